/*
 * Tap handler for the loan-success row, which PopupWindowUtils shows only when the user's
 * is_loan_success value is 1.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

// Opens the app's market page and closes the popup
class OpenMarketClickListener implements OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	final PopupWindowUtils popupWindowUtils;
	OpenMarketClickListener(PopupWindowUtils popupWindowUtils,Context context, PopupWindow popupWindow) {
		this.popupWindowUtils = popupWindowUtils;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// The market URI names this app's own package, so the store opens its details page.
		Intent openClientIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.android.qqxd.loan"));
		// NEW_TASK lets the start succeed even when the context is not an activity.
		openClientIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(openClientIntent);
		popupWindowUtils.dissmissPopupWindow(popupWindow);
	}
}
