/*
 * JavaScript bridge behind the page's refresh button: refershWebview shows a no-network toast when
 * offline, and otherwise posts empty message 3 to the activity's mHandler for it to act on.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ApplyDetailsActivity$RefershJavaScriptInterface {

	final ApplyDetailsActivity activity;

	public ApplyDetailsActivity$RefershJavaScriptInterface(
			final ApplyDetailsActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void refershWebview() {
		if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("网络无法连接，请稍后再试");
		} else {
			activity.mHandler.sendEmptyMessage(3);
		}
	}
}
