/*
 * Submits the phone change after checking, in order, the login token, the stored newPhone, a
 * non-empty SMS code, the password in the new-phone edit, and the network. The first failed check
 * shows a toast. On success it stores the MD5To32 of the password as verifyPhone and starts a
 * ChangePhoneCallback, which reads verifyPhone, newPhone and smsCode from the activity.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MD5Utils;

public class ChangePhoneConfirmListener implements View.OnClickListener {

	final ChangePhone_Activity changePhoneActivity;

	public ChangePhoneConfirmListener(
			ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}


	public void onClick(View v) {
		// The token is checked first, so an expired session is reported before any input errors;
		// here tokenError receives this activity.
		if(Constants.TOKEN != null && Constants.TOKEN.length() > 0){
			// newPhone comes from the last obtain-code click in ChangePhoneObtainSmsListener, not
			// from reading the phone field again here.
			if (DataVerifyUtils.verifyTelNum(ChangePhone_Activity.getNewPhone(changePhoneActivity)))
			{
				ChangePhone_Activity.setSmsCode(changePhoneActivity, (ChangePhone_Activity.getSmsCodeEdit(changePhoneActivity)).getText().toString());                           // 获取输入的验证码
				if (ChangePhone_Activity.getSmsCode(changePhoneActivity) != null && (ChangePhone_Activity.getSmsCode(changePhoneActivity)).length() > 0)
				{
					String pwd = null;
					pwd = (ChangePhone_Activity.getNewPhoneEdit(changePhoneActivity)).getText().toString();                              // 获取输入的密码
					if (DataVerifyUtils.verifyPassword(pwd))
					{
						if (HardwareStateCheck.isConect(changePhoneActivity)) 
						{
							ChangePhone_Activity.setVerifyPhone(changePhoneActivity, MD5Utils.MD5To32(pwd));
							// The task is stored before execute() because onPreExecute fetches it
							// back through getCallback.
							ChangePhone_Activity.setCallback(changePhoneActivity, new ChangePhoneCallback(changePhoneActivity));
							(ChangePhone_Activity.getCallback(changePhoneActivity)).execute();
						}else{
							changePhoneActivity.showShortToast("您的网络出错了，请检查网络连接");
						}
					}else{
						changePhoneActivity.showShortToast("请输入6-15位密码"); 
					}
				}else{
					changePhoneActivity.showShortToast("请输入短信验证码"); 
				}
			}else{
				changePhoneActivity.showShortToast("请正确输入11位手机号");
			}
		}else{
			changePhoneActivity.showShortToast("登录超时,请重新登录");
			LocationUtils.tokenError(changePhoneActivity);
		}


	}

}
