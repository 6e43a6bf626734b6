/*
 * Fetches the attachment list in the background and gives it to the attachment screen's adapter.
 * Outside code must use the two-argument constructor, whose second argument is ignored.
 * onPreExecute starts the time checker and shows the dialog; onPostExecute hides the dialog and
 * updates the list only if the check passes.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.AttachmentListActivity;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.network.Network_GetAttachments;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

public class AttachmentListTask extends AsyncTask<Void, Void, AttachmentsList> {
    final AttachmentListActivity activity;

    private AttachmentListTask(AttachmentListActivity attachmentListActivity) {
        super();
        this.activity = attachmentListActivity;
    }

    public AttachmentListTask(AttachmentListActivity attachmentListActivity, AttachmentListTask attachmentListTask) {
        this(attachmentListActivity);
    }

    @Override
    protected AttachmentsList doInBackground(Void... arrayOfVoid) {
        return new Network_GetAttachments().getAttachmentsList("get_attachments");
    }

    @Override
    protected void onPostExecute(AttachmentsList result) {
        super.onPostExecute(result);
        AttachmentListActivity.getProgressDialogUtils(activity).pDialogHide();
        // This return comes before the try, so the finally block does not run and the adapter is
        // left untouched.
        if(!AttachmentListActivity.getTimeChecker(activity).check()) {
            return;
        }
        // Any exception lands in the catch and sets the error text, such as a null result or a
        // status without "::" whose ret[1] is out of range.
        try {
            String[] ret = result.ret.split("::");
            if ("OK".equalsIgnoreCase(ret[0])) {
                AttachmentListActivity.setAttachments(activity, result.attachments);
            } else if ("TOKEN_ERROR".equalsIgnoreCase(ret[0])) {
                this.activity.showShortToast(ret[1]);
                LocationUtils.tokenError(BaseActivity.context);
            } else {
                AttachmentListActivity.setAttachments(this.activity, null);
                AttachmentListActivity.getEmptyView(this.activity).setText(ret[1]);
                this.activity.showShortToast(ret[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AttachmentListActivity.getEmptyView(this.activity).setText("获取数据异常，请稍后再试!");
        } finally {
            // The adapter always receives whatever list the screen holds: the new list after OK,
            // null after an error status, and the earlier value after TOKEN_ERROR or an exception.
            AttachmentListActivity.getAttachmentAdapter(activity).setList(AttachmentListActivity.getAttachments(activity));
            AttachmentListActivity.getAttachmentAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AttachmentListActivity.getTimeChecker(activity).start();
        AttachmentListActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
    }
}
