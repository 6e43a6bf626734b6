/*
 * Handles message 901 (time out) for First_ID_Authen_One_Activity: hides the progress dialog,
 * shows a poor-network toast and cancels the submit, ID-card or bank-card task that has not
 * finished, clearing the activity's reference to it. Other messages are ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

public class IdAuthenHandler extends Handler {

	final First_ID_Authen_One_Activity activity;

	public IdAuthenHandler(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogHide();
			Toast.makeText(activity, "网络状况差，请重试", Toast.LENGTH_SHORT).show();
			if (First_ID_Authen_One_Activity.getAuthenTaskHelper(activity) != null && First_ID_Authen_One_Activity.getAuthenTaskHelper(activity).getStatus() != AsyncTask.Status.FINISHED) {
				First_ID_Authen_One_Activity.getAuthenTaskHelper(activity).cancel(true);
				First_ID_Authen_One_Activity.setAuthenTaskHelper(activity, null);
			}
			if (First_ID_Authen_One_Activity.getIdCardTask(activity) != null && First_ID_Authen_One_Activity.getIdCardTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				First_ID_Authen_One_Activity.getIdCardTask(activity).cancel(true);
				First_ID_Authen_One_Activity.setIdCardTask(activity, null);
			}
			if (First_ID_Authen_One_Activity.getBankCardTask(activity) != null && First_ID_Authen_One_Activity.getBankCardTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				First_ID_Authen_One_Activity.getBankCardTask(activity).cancel(true);
				First_ID_Authen_One_Activity.setBankCardTask(activity, null);
			}
			break;
		default:
			break;
		}
	}
}
