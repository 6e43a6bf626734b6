/*
 * Click listener that creates a new PopupWindowUtils on every click and opens its after-login
 * popup anchored at MineActivity's top layout.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.MineActivity;
import com.android.qqxd.loan.utils.PopupWindowUtils;

public class MinePopupClickListener implements View.OnClickListener {
	final MineActivity activity;

	public MinePopupClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupWindowUtils pop = new PopupWindowUtils();
		pop.createPopupWindowForAfterLogin(activity,
				MineActivity.getTopLayout(activity));
	}

}
