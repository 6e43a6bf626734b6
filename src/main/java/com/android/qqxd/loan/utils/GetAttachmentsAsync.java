/*
 * Fetches the attachment list in the background and, on success, opens AttachmentListActivity with
 * the result as an extra. onPreExecute stores a fresh TimeChecker and ProgressDialogUtils on the
 * shared PopupWindowUtils and shows the dialog on its context1, which
 * createPopupWindowForAfterLogin must already have set. onPostExecute hides that dialog and
 * handles the result only when the checker allows it.
 */
package com.android.qqxd.loan.utils;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.AttachmentListActivity;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.network.Network_GetAttachments;
import com.android.qqxd.loan.others.TimeOutHandler;

class GetAttachmentsAsync extends AsyncTask<Void, Void, AttachmentsList> {
	final PopupWindowUtils popupWindowUtils;
	
	GetAttachmentsAsync(PopupWindowUtils popupWindowUtils) {
		this.popupWindowUtils = popupWindowUtils;
	}

	@Override
	protected AttachmentsList doInBackground(Void... params) {
		Network_GetAttachments getAttachmentsInstance = new Network_GetAttachments();
		return getAttachmentsInstance.getAttachmentsList("get_attachments");
	}

	@Override
	protected void onPostExecute(AttachmentsList result) {
		super.onPostExecute(result);
		popupWindowUtils.pDialogUtils.pDialogHide();
		if (popupWindowUtils.timeChecker.check()) {
			try {
				// A reply such as "OK::..." opens the list, and any other first field shows the
				// second field as a toast. A null result, or a non-OK reply with no "::", throws
				// and lands in the catch below with a generic failure toast.
				String ret[] = result.ret.split("::");
				if ("OK".equalsIgnoreCase(ret[0])) {
					Intent intent = new Intent(popupWindowUtils.context1, AttachmentListActivity.class);
					intent.putExtra("attachmentsList", result);
					popupWindowUtils.context1.startActivity(intent);
				} else {
					Toast.makeText(popupWindowUtils.context1, ret[1],
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(popupWindowUtils.context1, "获取数据失败，请稍后再试!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		popupWindowUtils.timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		popupWindowUtils.pDialogUtils = new ProgressDialogUtils();
		popupWindowUtils.timeChecker.start();
		popupWindowUtils.pDialogUtils.pDialogShow(popupWindowUtils.context1, null);
	}
}
