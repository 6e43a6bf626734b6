/*
 * Closes ApplyActivity's custom message dialog when its button is tapped.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ApplyActivity;

public class CustomDialogButtonListener implements View.OnClickListener {

	final ApplyActivity activity;

	public CustomDialogButtonListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
