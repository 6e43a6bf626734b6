/*
 * Loads the attachments list in the background. If timeChecker.check() passes and the status part
 * of ret is OK in any letter case, it opens AttachmentListActivity with the list as the
 * attachmentsList extra. Otherwise it shows the message part of ret as a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.android.qqxd.loan.AttachmentListActivity;
import com.android.qqxd.loan.MineActivity;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.network.Network_GetAttachments;

public class AttachmentsTask extends AsyncTask<Void, Void, AttachmentsList> {
	final MineActivity activity;

	public AttachmentsTask(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	protected AttachmentsList doInBackground(Void... params) {
		Network_GetAttachments getAttachments = new Network_GetAttachments();
		return getAttachments.getAttachmentsList("get_attachments");
	}

	@Override
	protected void onPostExecute(AttachmentsList result) {
		super.onPostExecute(result);
		MineActivity.getPDialogUtils(activity).pDialogHide();
		if (MineActivity.getTimeChecker(activity).check()) {
			// The broad catch also handles a null result and a non-OK ret without "::"; both end
			// in the generic failure toast.
			try {
				String[] retAndMsg = result.ret.split("::");
				// equalsIgnoreCase means "ok::x" is accepted as well as "OK::x".
				if ("OK".equalsIgnoreCase(retAndMsg[0])) {
					activity.startActivity(new Intent(activity,
							AttachmentListActivity.class).putExtra(
							"attachmentsList", result));
				} else {
					activity.showShortToast(retAndMsg[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.showShortToast("获取数据异常，请稍后再试!");
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		MineActivity.getTimeChecker(activity).start();
		MineActivity.getPDialogUtils(activity).pDialogShow(activity, null);
	}

}
