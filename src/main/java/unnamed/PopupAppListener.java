/*
 * "App lab" row of AppIndexActivity's menu popup: hides the red dot, clears its flag, opens
 * RecommendedApplicationActivity and closes the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.RecommendedApplicationActivity;
import com.android.qqxd.loan.constants.Constants;

public class PopupAppListener implements View.OnClickListener {

	final AppIndexActivity activity;
	final ImageView redDotView;
	final PopupWindow popupWindow;

	public PopupAppListener(AppIndexActivity activity, ImageView redDotView, PopupWindow popupWindow) {
		this.activity = activity;
		this.redDotView = redDotView;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		redDotView.setVisibility(View.GONE);
		Constants.POPUPWINDOW_APP_RED_DOT_FLAG = 0;
		activity.startActivity(new Intent(activity, RecommendedApplicationActivity.class));
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
