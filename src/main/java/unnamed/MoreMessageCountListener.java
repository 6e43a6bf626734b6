/*
 * Shows the message count as a badge on MoreActivity's mView_messagecenter. A count other than
 * null, empty or "0" styles the view with the messageback drawable and shows the number; otherwise
 * the view is set to GONE.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.android.qqxd.loan.MainActivity$MessageCountListerer;
import com.android.qqxd.loan.MoreActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.constants.Constants;

public class MoreMessageCountListener
		implements
			MainActivity$MessageCountListerer {
	final MoreActivity activity;

	public MoreMessageCountListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setMessageCount(String count) {
		// The count is compared as text, so "00" or " 0" still shows a badge.
		if (count != null && !count.equals("0") && !count.equals("")) {
			Drawable d = activity.getResources().getDrawable(
					R.drawable.messageback);
			// Both branches set the same values, so the screen-size test does not change the
			// result.
			if (Constants.ANDROID_HEIGHT > 1280 && Constants.ANDROID_WIDTH > 720) {
				activity.mView_messagecenter.setBackgroundDrawable(d);
				activity.mView_messagecenter.setGravity(Gravity.CENTER);
				activity.mView_messagecenter.setTextSize(9);
				// Width and height come from the drawable's intrinsic size, so the badge is the
				// size of its background image.
				activity.mView_messagecenter.setWidth(d.getIntrinsicWidth());
				activity.mView_messagecenter.setHeight(d.getIntrinsicHeight());
				activity.mView_messagecenter.setText(count);
				activity.mView_messagecenter.setVisibility(View.VISIBLE);
			} else {
				activity.mView_messagecenter.setBackgroundDrawable(d);
				activity.mView_messagecenter.setGravity(Gravity.CENTER);
				activity.mView_messagecenter.setTextSize(9);
				activity.mView_messagecenter.setWidth(d.getIntrinsicWidth());
				activity.mView_messagecenter.setHeight(d.getIntrinsicHeight());
				activity.mView_messagecenter.setText(count);
				activity.mView_messagecenter.setVisibility(View.VISIBLE);
			}
		} else {
			// GONE rather than INVISIBLE, so the hidden badge takes up no layout space.
			activity.mView_messagecenter.setVisibility(View.GONE);
		}
	}
}
