/*
 * Carries a third-party user's id and name to the login activity and, when run, starts the login
 * task there.
 */
package com.telbetro.android;

/**
 * 第三方平台回调不在主线程: 在主线程中启动第三方登录任务
 */
final class PlatformLoginRunnable implements Runnable {
    final WxxyZdtLoginActivity activity;
    private final String userId;
    private final String userName;

    PlatformLoginRunnable(WxxyZdtLoginActivity activity, String userId, String userName) {
        this.activity = activity;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final void run() {
        activity.loginTask = new LoginTask(activity);
        // Parameters in order: the action "otherlogin", the user id, the user name, then the
        // activity's loginType.
        activity.loginTask.execute(new String[] { "otherlogin", userId, userName, activity.loginType });
    }
}
