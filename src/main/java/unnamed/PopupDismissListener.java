/*
 * "Contact us" row of AppIndexActivity's menu popup: closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.android.qqxd.loan.AppIndexActivity;

public class PopupDismissListener implements View.OnClickListener {

	final AppIndexActivity activity;
	final PopupWindow popupWindow;

	public PopupDismissListener(AppIndexActivity activity, PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
