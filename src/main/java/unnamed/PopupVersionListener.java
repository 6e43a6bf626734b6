/*
 * "Version update" row of AppIndexActivity's menu popup: hides the red dot, clears the new-version
 * mark, offers the markets to update in and closes the popup.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.constants.Constants;

public class PopupVersionListener implements View.OnClickListener {

	final AppIndexActivity activity;
	final ImageView redDotView;
	final PopupWindow popupWindow;

	public PopupVersionListener(AppIndexActivity activity, ImageView redDotView, PopupWindow popupWindow) {
		this.activity = activity;
		this.redDotView = redDotView;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		redDotView.setVisibility(View.GONE);
		Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 0;
		AppIndexActivity.getSharedPreferance(activity).setHasNewVersion("0");
		Intent openMarketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.qqxd.loan"));
		activity.startActivity(Intent.createChooser(openMarketIntent, "选择市场更新版本"));
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
