/*
 * Sends a contact picked from the phone book (the activity's pending contact) to the server on a background thread through
 * Network_FamilyInfo.contactSubmit. The reply "CODE::message", which may be null, is then passed
 * to FamilyInfoContactsActivity.forwardReturnMsg on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.FamilyInfoContactsActivity;
import com.android.qqxd.loan.network.Network_FamilyInfo;
import com.android.qqxd.loan.others.TimeOutHandler;

public class ContactSubmitTask extends AsyncTask<Void, Void, String> {

	final FamilyInfoContactsActivity activity;

	public ContactSubmitTask(FamilyInfoContactsActivity a) {
		activity = a;
	}

	@Override
	protected String doInBackground(Void... param) {
		return new Network_FamilyInfo().contactSubmit(FamilyInfoContactsActivity.getPendingContact(activity));
	}

	@Override
	protected void onPostExecute(String ret) {
		super.onPostExecute(ret);
		FamilyInfoContactsActivity.getProgressDialogUtils(activity).pDialogHide();
		FamilyInfoContactsActivity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		FamilyInfoContactsActivity.forwardReturnMsg(activity, ret);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// the activity stores this task before execute, so it is read back from there
		TimeOutHandler.asyn = FamilyInfoContactsActivity.getSaveTask(activity);
		TimeOutHandler.pDialogUtils = FamilyInfoContactsActivity.getProgressDialogUtils(activity);
		FamilyInfoContactsActivity.getTimeChecker(activity).start();
		FamilyInfoContactsActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}
}
