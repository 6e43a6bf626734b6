/*
 * Handles message 901 for First_ID_Authen_One_Activity: it hides the progress dialog, shows a
 * poor-network toast and cancels the submit, ID-card and bank-card tasks that have not finished.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.utils.BaseActivity;

public class IdAuthenHandler extends Handler {

	final First_ID_Authen_One_Activity activity;

	public IdAuthenHandler(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	private static boolean running(AsyncTask<?, ?, ?> task) {
		return task != null && task.getStatus() != AsyncTask.Status.FINISHED;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 901) {
			return;
		}
		First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogHide();
		Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT).show();
		if (running(First_ID_Authen_One_Activity.getAuthenTaskHelper(activity))) {
			First_ID_Authen_One_Activity.getAuthenTaskHelper(activity).cancel(true);
			First_ID_Authen_One_Activity.setAuthenTaskHelper(activity, null);
		}
		if (running(First_ID_Authen_One_Activity.getIdCardTask(activity))) {
			First_ID_Authen_One_Activity.getIdCardTask(activity).cancel(true);
			First_ID_Authen_One_Activity.setIdCardTask(activity, null);
		}
		if (running(First_ID_Authen_One_Activity.getBankCardTask(activity))) {
			First_ID_Authen_One_Activity.getBankCardTask(activity).cancel(true);
			First_ID_Authen_One_Activity.setBankCardTask(activity, null);
		}
	}
}
