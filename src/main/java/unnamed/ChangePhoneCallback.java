/*
 * Sends the phone-change request on a background thread, in the same way as
 * ChangePasswordCallback. onPreExecute registers this task and the progress dialog with
 * TimeOutHandler, starts the time checker and shows the dialog. doInBackground sends verifyPhone,
 * newPhone and smsCode. onPostExecute clears the TimeOutHandler fields, hides the dialog, and
 * passes the result to the activity only when check() succeeds.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.network.Network_ChangePhone;
import com.android.qqxd.loan.others.TimeOutHandler;

public class ChangePhoneCallback extends AsyncTask<Void, Void, String> {
	
	final ChangePhone_Activity changePhoneActivity;

	ChangePhoneCallback(ChangePhone_Activity changePhoneActivity){
		super();
		this.changePhoneActivity = changePhoneActivity;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		Network_ChangePhone network = new Network_ChangePhone();
		return network.ChangePhone(ChangePhone_Activity.getVerifyPhone(changePhoneActivity), ChangePhone_Activity.getNewPhone(changePhoneActivity), ChangePhone_Activity.getSmsCode(changePhoneActivity));
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		(ChangePhone_Activity.getProgressDialogUtils(changePhoneActivity)).pDialogHide();
		// A false check() drops the result, so the user sees the dialog close with no outcome.
		if ((ChangePhone_Activity.getTimeChecker(changePhoneActivity)).check())
		{
			ChangePhone_Activity.callHandleReturnMsg(changePhoneActivity, result);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		TimeOutHandler.asyn = ChangePhone_Activity.getCallback(changePhoneActivity);
		TimeOutHandler.pDialogUtils = ChangePhone_Activity.getProgressDialogUtils(changePhoneActivity);
		(ChangePhone_Activity.getTimeChecker(changePhoneActivity)).start();
		(ChangePhone_Activity.getProgressDialogUtils(changePhoneActivity)).pDialogShow(changePhoneActivity, null);
	}

}
