/*
 * Shows and hides the "loading" progress dialog of a request. Hiding is safe when nothing is shown
 * and when it is called twice.
 */
package com.android.qqxd.loan.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtils {
	private static final String TAG = "ProgressDialogUtils";
	private ProgressDialog pDialog;

	// message may be null, then a default text is shown
	public void pDialogShow(Context ctx, String message) {
		if (ctx == null) {
			return;
		}
		if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
			return;
		}
		try {
			pDialogHide();
			pDialog = new ProgressDialog(ctx);
			pDialog.setMessage(message == null ? "正在加载，请稍候..." : message);
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
		} catch (Exception e) {
			LogUtils.e(TAG, "pDialogShow: " + e.toString());
		}
	}

	public void pDialogHide() {
		try {
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "pDialogHide: " + e.toString());
		}
		pDialog = null;
	}
}
