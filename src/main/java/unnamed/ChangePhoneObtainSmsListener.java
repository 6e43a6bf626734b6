/*
 * Requests an SMS verification code for the number typed on the change-phone screen. On click it
 * copies the phone field into the activity's newPhone, checks the number and the network, then
 * builds and starts an AsyncGetSMSCodeTask. If either check fails, it shows a toast instead.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.others.AsyncGetSMSCodeTask;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ChangePhoneObtainSmsListener implements View.OnClickListener {

	final ChangePhone_Activity changePhoneActivity;

	
	public ChangePhoneObtainSmsListener(ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}


	public void onClick(View v) {
		// newPhone is stored even when it fails the check, so ChangePhoneConfirmListener later
		// validates whatever was last typed here.
		ChangePhone_Activity.setNewPhone(changePhoneActivity,(ChangePhone_Activity.getPhoneEdit(changePhoneActivity)).getText().toString());
		if (DataVerifyUtils.verifyTelNum(ChangePhone_Activity.getNewPhone(changePhoneActivity)))                                        // 手机合法性验证
		{
			if (HardwareStateCheck.isConect(changePhoneActivity))
			{
				// Java evaluates the arguments before the setter runs, so the new task is handed
				// the smsCodeTask stored earlier, not itself.
				ChangePhone_Activity.setSmsCodeTask(changePhoneActivity, new AsyncGetSMSCodeTask(changePhoneActivity, ChangePhone_Activity.getTimeBinder(changePhoneActivity), ChangePhone_Activity.getTimeChecker(changePhoneActivity), (ChangePhone_Activity.getNewPhone(changePhoneActivity)), ChangePhone_Activity.getSmsCodeTask(changePhoneActivity), 3, 1));
				(ChangePhone_Activity.getSmsCodeTask(changePhoneActivity)).execute();
			}else{
				changePhoneActivity.showShortToast("您的网络出错了，请检查网络连接");
			}
		}else{
			changePhoneActivity.showShortToast("请正确输入11位手机号"); 
		}
	
	}


}
