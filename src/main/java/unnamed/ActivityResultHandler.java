/*
 * ApplyActivity's mHandler, reached through getActivityResultHandler. 0 (back from the urgent
 * screen, or a cancelled request) reloads the follow-up tab's request progress; 1 (back from a
 * web page, or the page's refresh button) reloads the student-loan web tab.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ActivityResultHandler extends Handler {

	final ApplyActivity activity;

	public ActivityResultHandler(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("网络无法连接，请稍后再试");
			return;
		}
		switch (msg.what) {
		case 0:
			RequestProcessTask processTask = new RequestProcessTask(activity);
			ApplyActivity.setTokenTask(activity, processTask);
			processTask.execute(new Void[0]);
			break;
		case 1:
			StudentLoanTask loanTask = new StudentLoanTask(activity);
			ApplyActivity.setWebTask(activity, loanTask);
			loanTask.execute(new Void[0]);
			break;
		default:
			break;
		}
	}
}
