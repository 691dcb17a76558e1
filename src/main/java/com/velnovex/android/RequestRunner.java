package com.velnovex.android;

final class RequestRunner implements Runnable {
	final QqLoginAction source;
	
	RequestRunner(QqLoginAction paramLoginAction) {
		source = paramLoginAction;
	}
	
	@Override
	public final void run() {
		source.activity.qqAuth.b(source.activity, source.scope, new TencentLoginListener(source.activity, (byte)0));
	}
}
