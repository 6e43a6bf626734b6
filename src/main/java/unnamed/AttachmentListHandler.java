/*
 * Handles the timeout message 901 for the attachment list screen: it hides the progress dialog,
 * cancels the stored load task if it has not finished and clears the reference, then empties the
 * list and puts a data-error text in the empty view.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.AttachmentListActivity;

public class AttachmentListHandler extends Handler {

    final AttachmentListActivity activity;

    public AttachmentListHandler(AttachmentListActivity attachmentListActivity) {
        super();
        this.activity = attachmentListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 901:
                AttachmentListActivity.getProgressDialogUtils(activity).pDialogHide();
                if ((AttachmentListActivity.getLoadTask(this.activity) != null) && (AttachmentListActivity.getLoadTask(this.activity).getStatus() != AsyncTask.Status.FINISHED)) {
                    AttachmentListActivity.getLoadTask(activity).cancel(true);
                    AttachmentListActivity.setLoadTask(activity, null);
                }
                // The list is reset even when no task was pending, so any 901 leaves the screen in
                // the error state.
                AttachmentListActivity.setAttachments(this.activity, null);
                AttachmentListActivity.getEmptyView(this.activity).setText("获取数据异常，请稍后再试!");
                AttachmentListActivity.getAttachmentAdapter(activity).notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
