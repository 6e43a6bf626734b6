/*
 * Sends the contact typed in on FamilyInfoHandWriteActivity (contact_submit) in the background and
 * hands the reply's ret to the screen, which saves the contact locally on OK.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.FamilyInfoHandWriteActivity;
import com.android.qqxd.loan.network.Network_FamilyInfo;
import com.android.qqxd.loan.others.TimeOutHandler;

public class HandWriteContactSubmitTask extends AsyncTask<Void, Void, String> {

	final FamilyInfoHandWriteActivity activity;

	public HandWriteContactSubmitTask(FamilyInfoHandWriteActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		TimeOutHandler.asyn = FamilyInfoHandWriteActivity.getSaveTask(activity);
		TimeOutHandler.pDialogUtils = FamilyInfoHandWriteActivity.getProgressDialogUtils(activity);
		FamilyInfoHandWriteActivity.getTimeChecker(activity).start();
		FamilyInfoHandWriteActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}

	@Override
	protected String doInBackground(Void... params) {
		return new Network_FamilyInfo().contactSubmit(FamilyInfoHandWriteActivity.getPendingContact(activity));
	}

	@Override
	protected void onPostExecute(String result) {
		FamilyInfoHandWriteActivity.getProgressDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (!FamilyInfoHandWriteActivity.getTimeChecker(activity).check()) {
			return;
		}
		// the reply's ret, or null when the request failed
		FamilyInfoHandWriteActivity.forwardReturnMsg(activity, result);
	}
}
