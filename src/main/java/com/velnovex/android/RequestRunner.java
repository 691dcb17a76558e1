package com.velnovex.android;

final class RequestRunner implements Runnable {
	final QqLoginAction source;
	
	RequestRunner(QqLoginAction action) {
		source = action;
	}
	
	@Override
	public final void run() {
		source.activity.qqAuth.b(source.activity, source.scope, new TencentLoginListener(source.activity, (byte)0));
	}
}
