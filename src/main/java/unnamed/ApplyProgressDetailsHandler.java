/*
 * Turns messages posted to the details screen into main-thread actions: showing the contract,
 * starting the detail download, or giving up on a download that took too long. The current load
 * task lives in the activity and is read and replaced through its static accessors, so the task
 * stored there is the one later checked and cancelled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.ApplyProgressDetailsActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ApplyProgressDetailsHandler extends Handler {

    final ApplyProgressDetailsActivity activity;

    public ApplyProgressDetailsHandler(ApplyProgressDetailsActivity applyProgressDetailsActivity) {
        super();
        this.activity = applyProgressDetailsActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                this.activity.showContract();
                break;
            case 3:
                // With no connection, no task is created and no message is shown, so the screen
                // stays as it was.
                if (HardwareStateCheck.isConect(this.activity)) {
                    ApplyProgressDetailsActivity.setLoadTask(this.activity, new LoanRecordDetailTask(this.activity));
                    ApplyProgressDetailsActivity.getLoadTask(this.activity).execute(new Void[0]);
                }
                break;
            case 901:
                ApplyProgressDetailsActivity.getProgressDialogUtils(this.activity).pDialogHide();
                this.activity.showShortToast("网络状况差，请重试");
                // For 901 the dialog is hidden and the "poor network, retry" toast always appears.
                // The screen is closed only when a task is stored and not yet FINISHED, so a
                // finished or absent task leaves it open.
                if ((ApplyProgressDetailsActivity.getLoadTask(this.activity) != null) && (ApplyProgressDetailsActivity.getLoadTask(this.activity).getStatus() != AsyncTask.Status.FINISHED)) {
                    ApplyProgressDetailsActivity.getLoadTask(this.activity).cancel(true);
                    ApplyProgressDetailsActivity.setLoadTask(this.activity, null);
                    this.activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
