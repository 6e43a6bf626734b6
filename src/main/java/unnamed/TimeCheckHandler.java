/*
 * Handles message 901 for ApplyActivity: it hides the progress dialog, shows a poor-network toast
 * and cancels whichever of the screen's tasks has not finished, clearing the reference to it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.utils.BaseActivity;

public class TimeCheckHandler extends Handler {

	final ApplyActivity activity;

	public TimeCheckHandler(ApplyActivity activity) {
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
		ApplyActivity.getDialogUtils(activity).pDialogHide();
		Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT).show();
		if (running(ApplyActivity.getRefreshTask(activity))) {
			ApplyActivity.getRefreshTask(activity).cancel(true);
			ApplyActivity.setRefreshTask(activity, null);
		}
		if (running(ApplyActivity.getContentTask(activity))) {
			ApplyActivity.getContentTask(activity).cancel(true);
			ApplyActivity.setContentTask(activity, null);
		}
		if (running(ApplyActivity.getTokenTask(activity))) {
			ApplyActivity.getTokenTask(activity).cancel(true);
			ApplyActivity.setTokenTask(activity, null);
		}
		if (running(ApplyActivity.getUserTask(activity))) {
			ApplyActivity.getUserTask(activity).cancel(true);
			ApplyActivity.setUserTask(activity, null);
		}
		if (running(ApplyActivity.getWebTask(activity))) {
			ApplyActivity.getWebTask(activity).cancel(true);
			ApplyActivity.setWebTask(activity, null);
		}
	}
}
