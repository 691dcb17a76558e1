/*
 * Handles clicks on the registration screen. The register button checks the entered account and,
 * if it passes, starts RegisterTask; the back image closes the screen. Checking stops at the first
 * failure, shows an alert and focuses the field at fault. The order is: empty username, empty
 * password, password shorter than six characters, confirmation mismatch, and finally a password
 * that is too simple.
 */
package com.telbetro.android;

import android.view.View;

import com.ralrano.android.helpers.AppUtils;
import com.velnovex.android.R;

final class RegisterClickListener implements View.OnClickListener {
	final WxxyZdtRegisterActivity activity;

	RegisterClickListener(WxxyZdtRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnRegeditAccount:// 注册帐号按钮
			activity.username = activity.usernameInput.getText().toString();
			activity.password = activity.passwordInput.getText().toString();
			activity.confirmPassword = activity.confirmPasswordInput.getText().toString();//拿到用户输入的用户名、密码和输入的密码确认框的值
			if ("".equals(activity.password) || "".equals(activity.username)) {//用户名或密码没输入的情况
				if ("".equals(activity.username)) {
					AppUtils.showAlert(activity, "示例商城", "请输入用户名");
					activity.usernameInput.requestFocus();//光标显示在相应的位置
				} else if ("".equals(activity.password)) {
					AppUtils.showAlert(activity, "示例商城", "请输入密码");
					activity.passwordInput.requestFocus();
				}

			} else if (activity.password.length() < 6) {//输入的密码小于6位
				AppUtils.showAlert(activity, "示例商城", "密码至少6位");
				activity.passwordInput.requestFocus();
			} else if (!activity.password.equals(activity.confirmPassword)) {//密码和确认框中密码不一致
				AppUtils.showAlert(activity, "示例商城", "两次输入的密码不一致");
				activity.confirmPasswordInput.requestFocus();
			} else {//其他情况下，提示界面和异步调用注册接口
				
				// By here the password has at least six characters, so reading its first character
				// cannot go out of range. isTheSame stays true only when every character equals
				// the first, e.g. "aaaaaa".
				String pswd = activity.password;
				boolean isTheSame=true;
				char ch1 = pswd.charAt(0);
				for(int i=0;i<pswd.length();i++){
					if(ch1!=pswd.charAt(i)){
						isTheSame=false;
						break;
					}
				}
				
				// pawdcheck stays true only when every character is a digit and each digit is one
				// more than the one before, e.g. "123456". "123457" fails at the last step (7-5=2)
				// and "654321" at the second (5-6=-1).
				boolean pawdcheck = true;
				int checktemp =0;
				for(int j=0;j<pswd.length();j++){
					
					char ch = pswd.charAt(j);
					if(!Character.isDigit(ch)){
						//判断是否全为数字的标准
						pawdcheck = false;
						
						break;
					}
					if(j>0){
						checktemp = (Integer.parseInt(String.valueOf(pswd.charAt(j)))-Integer.parseInt(String.valueOf(pswd.charAt(j-1))));
						if(checktemp!=1){
							//判断是否为顺序的标准
							 
							pawdcheck = false;
							break;
						}
					}
				}
				//判断输入的密码过于简单，重新输入
				if(pawdcheck||isTheSame){
					
					activity.passwordInput.requestFocus();
					AppUtils.showAlert(activity, "示例商城", "输入的密码过于简单,请重新输入");
				}else{
					
				activity.progressDialog = AppUtils.showLayoutDialog(activity);//显示提示界面
				activity.registerTask = new RegisterTask(activity);
				activity.registerTask.execute(new String[] { "regedit" });//异步调用注册接口
				}
			}

			break;
		// This last case has no break, and none is needed because no case follows it.
		case R.id.imageGoback:
			activity.finish();
		}
	}

}
