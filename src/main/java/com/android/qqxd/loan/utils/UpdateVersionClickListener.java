/*
 * Handles the version-update row: it hides that row's red dot and stores "0" as the
 * has-new-version preference, so the next popup build also hides the dot. It then opens this app's
 * store page through a chooser. It relies on sharedPreferance already having been created by
 * createPopupWindowForAfterLogin.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.qqxd.loan.constants.Constants;

class UpdateVersionClickListener implements OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	private final ImageView updateRedDotView;
	final PopupWindowUtils popupWindowUtils;
	UpdateVersionClickListener(PopupWindowUtils popupWindowUtils,ImageView updateRedDotView,
			Context context, PopupWindow popupWindow) {
		this.popupWindowUtils = popupWindowUtils;
		this.updateRedDotView = updateRedDotView;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		updateRedDotView.setVisibility(View.GONE);
		Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 1;
		popupWindowUtils.sharedPreferance.setHasNewVersion("0");
		Intent openMarketIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.android.qqxd.loan"));
		openMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The chooser lets the user pick among the installed apps that handle the market URI.
		context.startActivity(Intent.createChooser(openMarketIntent, "选择市场更新版本"));
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
