/*
 * Checks the login form and starts a LoginTask; each failed check shows a toast and returns before
 * any task is created.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.MD5Utils;

public class LoginClickListener implements View.OnClickListener{

	final LoginActivity activity;

	public LoginClickListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!HardwareStateCheck.isConect(activity)){
			activity.showShortToast("您的网络出错了，请检查网络连接");
			return;
		}
		LoginActivity.setTelNum(activity, LoginActivity.getTelEditText(activity).getText().toString().trim());
		LoginActivity.setPwd(activity, LoginActivity.getPwdEditText(activity).getText().toString().trim());
		if (!DataVerifyUtils.verifyTelNum(LoginActivity.getTelNum(activity))) {
			activity.showShortToast("请正确输入11位手机号");
			return;
		}
		if (!DataVerifyUtils.verifyPassword(LoginActivity.getPwd(activity))) {
			activity.showShortToast("请正确输入6-14位密码");
			return;
		}
		// From here on the activity holds the MD5To32 result instead of the typed password, and
		// LoginTask reads it from there.
		LoginActivity.setPwd(activity, MD5Utils.MD5To32(LoginActivity.getPwd(activity)));
		// The stored flag is the inverse of the field: "1" when boo_remember_password is false,
		// "0" when it is true.
		if(!activity.boo_remember_password){
			LoginActivity.setSavedPassword(activity, "1");
		}else{
			LoginActivity.setSavedPassword(activity, "0");
		}
		// Kept on the activity so that LoginMessageHandler can cancel it on a 901 message.
		activity.loginCallback = new LoginTask(activity);
		activity.loginCallback.execute(new Void[0]);
	}
	
	
}
