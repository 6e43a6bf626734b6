/*
 * Closes the change-phone screen when its back control is clicked, finishing the activity without
 * setting a result.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePhone_Activity;

public class ChangePhoneBackListener implements View.OnClickListener {

	final ChangePhone_Activity changePhoneActivity;

	public ChangePhoneBackListener(ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}

	public void onClick(View v) {
		changePhoneActivity.finish();

	}

}
