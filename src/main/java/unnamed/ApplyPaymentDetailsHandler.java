/*
 * Dispatches messages for the payment details screen. Message 1 shows the contract, and 3 starts a
 * new load task when a connection exists. Message 901 hides the dialog, switches the web view to
 * the bundled no_web.html page and shows a network toast. If the load task is still unfinished, it
 * also cancels the task, clears it and closes the activity.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.ApplyPaymentDetailsActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ApplyPaymentDetailsHandler extends Handler{
	
	final ApplyPaymentDetailsActivity activity;

	public ApplyPaymentDetailsHandler(ApplyPaymentDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.showContract();
			break;
		case 3:
			// With no connection, message 3 does nothing.
			if (HardwareStateCheck.isConect(activity)) {
				ApplyPaymentDetailsActivity.setLoadTask(activity, new ApplyPaymentDetailsLoadTask(activity));
				ApplyPaymentDetailsActivity.getLoadTask(activity).execute();
			}
			break;
		case 901:
			ApplyPaymentDetailsActivity.getProgressDialogUtils(activity).pDialogHide();
			ApplyPaymentDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
			ApplyPaymentDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
			activity.showShortToast("网络无法连接，请稍后再试");
			// Finishing is inside this check, so an absent or finished task leaves the error page
			// on screen with the activity open.
			if (ApplyPaymentDetailsActivity.getLoadTask(activity) != null && ApplyPaymentDetailsActivity.getLoadTask(activity).getStatus() != AsyncTask.Status.FINISHED) {
				ApplyPaymentDetailsActivity.getLoadTask(activity).cancel(true);
				ApplyPaymentDetailsActivity.setLoadTask(activity, null);
				activity.finish();
			}
			break;
		}
	}

}
