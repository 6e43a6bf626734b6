/*
 * Sends a contact written by hand (the activity's pending contact) to the server on a background thread through
 * Network_FamilyInfo.contactSubmit. The reply "CODE::message", which may be null, is then passed
 * to FamilyInfoHandWriteActivity.forwardReturnMsg on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.FamilyInfoHandWriteActivity;
import com.android.qqxd.loan.network.Network_FamilyInfo;
import com.android.qqxd.loan.others.TimeOutHandler;

public class HandWriteContactSubmitTask extends AsyncTask<Void, Void, String> {

	final FamilyInfoHandWriteActivity activity;

	public HandWriteContactSubmitTask(FamilyInfoHandWriteActivity a) {
		activity = a;
	}

	@Override
	protected String doInBackground(Void... param) {
		return new Network_FamilyInfo().contactSubmit(FamilyInfoHandWriteActivity.getPendingContact(activity));
	}

	@Override
	protected void onPostExecute(String ret) {
		super.onPostExecute(ret);
		FamilyInfoHandWriteActivity.getProgressDialogUtils(activity).pDialogHide();
		FamilyInfoHandWriteActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		FamilyInfoHandWriteActivity.forwardReturnMsg(activity, ret);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// the activity stores this task before execute, so it is read back from there
		TimeOutHandler.asyn = FamilyInfoHandWriteActivity.getSaveTask(activity);
		TimeOutHandler.pDialogUtils = FamilyInfoHandWriteActivity.getProgressDialogUtils(activity);
		FamilyInfoHandWriteActivity.getTimeChecker(activity).start();
		FamilyInfoHandWriteActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}
}
