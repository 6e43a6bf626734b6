/*
 * Handles message 901 for MineActivity. It hides the progress dialog, shows a poor-network toast,
 * and cancels any user-info or submit task that has not finished, clearing the activity's
 * reference to it. Every other message code is ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.android.qqxd.loan.MineActivity;
import com.android.qqxd.loan.utils.BaseActivity;

public class MineHandler extends Handler {

	final MineActivity activity;

	public MineHandler(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 901:
			MineActivity.getPDialogUtils(activity).pDialogHide();
			Toast.makeText(BaseActivity.context, "网络状况差，请重试", Toast.LENGTH_SHORT)
					.show();
			// A task already FINISHED is left alone; only a pending or running one is cancelled
			// with interruption and its reference set to null.
			if (MineActivity.getUserInfoTask(activity) != null && MineActivity.getUserInfoTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				MineActivity.getUserInfoTask(activity).cancel(true);
				MineActivity.setUserInfoTask(activity, null);
			}
			if (MineActivity.getSubmitTask(activity) != null && MineActivity.getSubmitTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				MineActivity.getSubmitTask(activity).cancel(true);
				MineActivity.setSubmitTask(activity, null);
			}

			break;
		default:
			break;
		}
	}

}
