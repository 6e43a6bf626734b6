/*
 * Checks the registration form in order (phone, SMS code, password, confirmation) and stops at the
 * first failure with a toast. When online, it then starts a RegisterTask and sets an OK result
 * that carries the phone number and password.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.MD5Utils;

public class RegisterSubmitClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	public RegisterSubmitClickListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		// The text checked here is stored with setPhoneText, but RegisterTask and the result
		// intent read getPhoneNumber, the value stored when the SMS code was requested.
		RegisterActivity.setPhoneText(activity, RegisterActivity.getPhoneEdit(activity).getText().toString().trim());
        if (RegisterActivity.getPhoneText(activity) == null || "".equals(RegisterActivity.getPhoneText(activity)))
        {
            activity.showShortToast("手机号不能为空");
            return;
        }
        // The SMS code field is stored with setPassword, and RegisterTask sends it as its second
        // argument.
        RegisterActivity.setPassword(activity, RegisterActivity.getCodeEdit(activity).getText().toString());
        if (RegisterActivity.getPassword(activity) == null || "".equals(RegisterActivity.getPassword(activity)))
        {
            activity.showShortToast("请输入短信验证码");
            return;
        }
        String pwd = RegisterActivity.getPasswordEdit(activity).getText().toString() ;
        if (pwd == null || !DataVerifyUtils.verifyPassword(pwd))
        {
            activity.showShortToast("请输入6-15位密码");
            return;
        }
        String consfirmWord = RegisterActivity.getConfirmEdit(activity).getText().toString();
        if (consfirmWord == null || !DataVerifyUtils.verifyTwicePassword(pwd, consfirmWord))
        {
            activity.showShortToast("两次密码输入不一致");
            return;
        }
        if(HardwareStateCheck.isConect(activity))
        {
        	// MD5To32 of the password is stored with setSmsCode before execute, because
        	// doInBackground reads it as the third argument.
        	RegisterActivity.setSmsCode(activity, MD5Utils.MD5To32(pwd));
        	RegisterActivity.setRegisterTask(activity, new RegisterTask(activity));
        	RegisterActivity.getRegisterTask(activity).execute();

            // The result is set as soon as the task starts, before its reply arrives, and holds
            // the plain password.
            Intent intent = new Intent().putExtra("telNum", RegisterActivity.getPhoneNumber(activity)).putExtra("pwd", pwd);
            activity.setResult(Activity.RESULT_OK, intent);
        }else{
            activity.showShortToast("您的网络出错了，请检查网络连接");
        }

	}
}
