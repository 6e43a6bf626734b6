/*
 * Click listener of SettingActivity's red-dot button, as MinePopupClickListener: opens the
 * after-login popup anchored at the screen's container layout.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.SettingActivity;
import com.android.qqxd.loan.utils.PopupWindowUtils;

public class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	public SettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new PopupWindowUtils().createPopupWindowForAfterLogin(activity, SettingActivity.getContainerLayout(activity));
	}
}
