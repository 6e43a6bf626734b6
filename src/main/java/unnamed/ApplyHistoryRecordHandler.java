/*
 * Handles the history screen's failure messages. Message 0 shows a network toast, replaces the
 * list with the empty text set to a network-error notice, and cancels any load task that has not
 * finished. Message 901 shows the same toast and then sends 0 through the activity's
 * msgListHandler.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;

public class ApplyHistoryRecordHandler extends Handler {
	final ApplyHistoryRecordActivity activity;

	public ApplyHistoryRecordHandler(ApplyHistoryRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showShortToast("网络无法连接，请稍后再试");
			ApplyHistoryRecordActivity.getEmptyText(activity)
					.setText("网络异常");
			ApplyHistoryRecordActivity.getEmptyText(activity).setVisibility(View.VISIBLE);
			ApplyHistoryRecordActivity.getRecordList(activity).setVisibility(View.GONE);
			// cancel(true) may interrupt the running request; the reference is then cleared so the
			// next refresh builds a new task.
			if (ApplyHistoryRecordActivity.getLoadTask(activity) != null
					&& ApplyHistoryRecordActivity.getLoadTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				ApplyHistoryRecordActivity.getLoadTask(activity).cancel(true);
				ApplyHistoryRecordActivity.setLoadTask(activity, null);
			}
			break;
		case 901:
			activity.showShortToast("网络无法连接，请稍后再试");

			// Re-sending 0 lets the list-hiding and cancel steps run from the case 0 code.
			activity.msgListHandler.sendEmptyMessage(0);
			break;
		}
	}
}
