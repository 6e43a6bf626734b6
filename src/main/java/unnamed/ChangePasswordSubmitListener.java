/*
 * Checks the change-password form on click and, if every check passes, stores both passwords on
 * the activity in hashed form and starts a ChangePasswordCallback task to send them. The checks
 * run in a fixed order: old password, new password, confirm password, new matching confirm,
 * network, then login token. The first check that fails shows a toast and stops the click.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MD5Utils;

public class ChangePasswordSubmitListener implements View.OnClickListener {

	final ChangePasswordActivity changePasswordActivity;



	public ChangePasswordSubmitListener(
			ChangePasswordActivity changePasswordActivity) {
		super();
		this.changePasswordActivity = changePasswordActivity;
	}

	public void onClick(View v) {
		String oldPwd = null;
		String newPwd = null;
		String confirmPwd = null;
		// The new and confirm fields are read only after the old password passes, so a bad old
		// password is reported first even when the other fields are also bad.
		oldPwd = (ChangePasswordActivity.getOldPwdEdit(changePasswordActivity)).getText().toString();
		if (DataVerifyUtils.verifyPassword(oldPwd)) {
			newPwd = (ChangePasswordActivity.getNewPwdEdit(changePasswordActivity)).getText().toString();
			confirmPwd = (ChangePasswordActivity.getConfirmPwdEdit(changePasswordActivity)).getText().toString();
			if (DataVerifyUtils.verifyPassword(newPwd)) {
				if (DataVerifyUtils.verifyPassword(confirmPwd)) {
					if (DataVerifyUtils.verifyTwicePassword(newPwd, confirmPwd)) {
						if (HardwareStateCheck.isConect(changePasswordActivity)) {

							// A null or empty Constants.TOKEN means there is no login session; the
							// user is told the login timed out, and tokenError gets
							// BaseActivity.context rather than this activity.
							if(Constants.TOKEN != null && Constants.TOKEN.length() > 0){
								// The MD5To32 results, not the typed text, are kept on the
								// activity, and they must be set before execute() because
								// doInBackground reads them back.
								ChangePasswordActivity.setOldPwd(changePasswordActivity, MD5Utils.MD5To32(oldPwd));
								ChangePasswordActivity.setNewPwd(changePasswordActivity, MD5Utils.MD5To32(newPwd));
								// The task is stored on the activity before it starts because its
								// onPreExecute reads it back through getCallback.
								ChangePasswordActivity.setCallback(changePasswordActivity, new ChangePasswordCallback(changePasswordActivity));
								(ChangePasswordActivity.getCallback(changePasswordActivity)).execute();
							}else{
								changePasswordActivity.showShortToast("登录超时,请重新登录");
								LocationUtils.tokenError(BaseActivity.context);
							}
						} else {
							changePasswordActivity.showShortToast("您的网络出错了，请检查网络连接");
						}
					} else {
						changePasswordActivity.showShortToast("两次密码输入不一致");
					}
				} else {
					changePasswordActivity.showShortToast("请正确输入6-15位确认密码");
				}
			} else {
				changePasswordActivity.showShortToast("请正确输入6-15位新密码");
			}
		} else {
			changePasswordActivity.showShortToast("请正确输入6-15位旧密码");
		}

	}

}
