/*
 * On the UI thread, passes the request's activity and scope, plus a base LoginRegQQAuthListener
 * whose completion hook does nothing, to qqAuth.b.
 */
package com.velnovex.android;

final class LoginRegReAuthRunnable implements Runnable {
	final LoginRegReAuthRequest request;
	
	LoginRegReAuthRunnable(LoginRegReAuthRequest request) {
		this.request = request;
	}
	
	@Override
	public final void run() {
		request.activity.qqAuth.b(request.activity, request.scope, new LoginRegQQAuthListener(request.activity));
	}
}
