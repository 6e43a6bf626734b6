/*
 * Opens the recommended-applications screen from the popup, first hiding the red dot on that row
 * and clearing the global flag. Clearing POPUPWINDOW_APP_RED_DOT_FLAG keeps the dot hidden the
 * next time PopupWindowUtils builds the popup, even within its display hours.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.qqxd.loan.RecommendedApplicationActivity;
import com.android.qqxd.loan.constants.Constants;

class RecommendedAppClickListener implements OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	private final ImageView redDotView;
	final PopupWindowUtils popupWindowUtils;
	RecommendedAppClickListener(PopupWindowUtils popupWindowUtils,ImageView redDotView, Context context,
			PopupWindow popupWindow) {
		this.popupWindowUtils = popupWindowUtils;
		this.redDotView = redDotView;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		redDotView.setVisibility(View.GONE);
		Constants.POPUPWINDOW_APP_RED_DOT_FLAG = 0;
		context.startActivity(new Intent(context,
				RecommendedApplicationActivity.class));
		// Closes the popup directly rather than through dissmissPopupWindow, with the same
		// isShowing guard.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
