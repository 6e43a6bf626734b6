/*
 * Timeout handler of MessageCenterActivity: on 901 it hides the progress dialog, cancels the load,
 * history and send tasks that have not finished and ends the pull-down refresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.MessageCenterActivity;

public class CancelTasksHandler extends Handler {
    final MessageCenterActivity activity;

    public CancelTasksHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 901:
                MessageCenterActivity.getDialogUtils(activity).pDialogHide();
                MessageCenterActivity.cancelTasks(activity);
                MessageCenterActivity.getListView(activity).onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
