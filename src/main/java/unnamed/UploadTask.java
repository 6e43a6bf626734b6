/*
 * Loads the attachment list for SettingActivity, as AttachmentsTask does for MineActivity, and on
 * OK opens AttachmentListActivity with it; otherwise it shows the message part of ret.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.android.qqxd.loan.AttachmentListActivity;
import com.android.qqxd.loan.SettingActivity;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.network.Network_GetAttachments;

public class UploadTask extends AsyncTask<Void, Void, AttachmentsList> {
	final SettingActivity activity;

	public UploadTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		SettingActivity.getTimeChecker(activity).start();
		SettingActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}

	@Override
	protected AttachmentsList doInBackground(Void... params) {
		return new Network_GetAttachments().getAttachmentsList("get_attachments");
	}

	@Override
	protected void onPostExecute(AttachmentsList result) {
		super.onPostExecute(result);
		SettingActivity.getProgressDialogUtils(activity).pDialogHide();
		if (SettingActivity.getTimeChecker(activity).check()) {
			try {
				String[] retAndMsg = result.ret.split("::");
				if ("OK".equalsIgnoreCase(retAndMsg[0])) {
					activity.startActivity(new Intent(activity, AttachmentListActivity.class).putExtra("attachmentsList", result));
				} else {
					activity.showShortToast(retAndMsg[1]);
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.showShortToast("获取数据异常，请稍后再试!");
			}
		}
	}
}
