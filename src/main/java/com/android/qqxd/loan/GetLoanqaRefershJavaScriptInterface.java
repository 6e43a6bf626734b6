/*
 * Bridge object that page JavaScript calls on a WebView background thread. When the device is
 * offline it shows a toast. Otherwise it sends message 3, which moves the work to the activity's
 * handler.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

final class GetLoanqaRefershJavaScriptInterface {
	final GetLoanqaActivity activity;

	GetLoanqaRefershJavaScriptInterface(GetLoanqaActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void refershWebview() {

		if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
		} else {
			activity.handler.sendEmptyMessage(3);
		}

	}
}
