/*
 * Offers the share text from the stored user info, through a system chooser, to any app that
 * accepts plain text, then closes the popup via the shared PopupWindowUtils. The text is read from
 * OperateUserinfoDB on each tap.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.android.qqxd.loan.data.OperateUserinfoDB;

class ShareClickListener implements OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	final PopupWindowUtils popupWindowUtils;
	ShareClickListener(PopupWindowUtils popupWindowUtils,Context context, PopupWindow popupWindow) {
		this.popupWindowUtils = popupWindowUtils;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		shareIntent.putExtra(Intent.EXTRA_TEXT, OperateUserinfoDB.getInstance().getUserinfo().getShare());
		// Wrapping the intent in a chooser shows the picker every time instead of going straight
		// to a default handler.
		context.startActivity(Intent.createChooser(shareIntent, "分享“示例应用”"));
		popupWindowUtils.dissmissPopupWindow(popupWindow);
	}
}
