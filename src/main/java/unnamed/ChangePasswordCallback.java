/*
 * Runs the password-change request off the main thread and hands the reply back to the activity.
 * onPreExecute registers this task and the activity's progress dialog in TimeOutHandler's static
 * fields, starts the time checker and shows the dialog. doInBackground sends the hashed passwords
 * stored by ChangePasswordSubmitListener. onPostExecute hides the dialog, clears those static
 * fields, and passes the result on only if the time checker's check() passes.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.network.Network_ChangePassword;
import com.android.qqxd.loan.others.TimeOutHandler;

public class ChangePasswordCallback extends AsyncTask<Void, Void, String> {
	
	final ChangePasswordActivity changePasswordActivity;

	ChangePasswordCallback(ChangePasswordActivity changePasswordActivity){
		super();
		this.changePasswordActivity = changePasswordActivity;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		Network_ChangePassword network = new Network_ChangePassword();
		// Both values are read from the activity at run time, so setOldPwd and setNewPwd must be
		// called before execute().
		return network.pwd_modify(ChangePasswordActivity.getOldPwd(changePasswordActivity), ChangePasswordActivity.getNewPwd(changePasswordActivity));
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		(ChangePasswordActivity.getProgressDialogUtils(changePasswordActivity)).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		// When check() returns false, the result is dropped after the dialog has already been
		// hidden.
		if ((ChangePasswordActivity.getTimeChecker(changePasswordActivity)).check()) {
			ChangePasswordActivity.callHandleReturnMsg(changePasswordActivity, result);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = ChangePasswordActivity.getCallback(changePasswordActivity);                // 超时处理
		TimeOutHandler.pDialogUtils = ChangePasswordActivity.getProgressDialogUtils(changePasswordActivity);
		(ChangePasswordActivity.getTimeChecker(changePasswordActivity)).start();
		(ChangePasswordActivity.getProgressDialogUtils(changePasswordActivity)).pDialogShow(changePasswordActivity, null);
	}

}
