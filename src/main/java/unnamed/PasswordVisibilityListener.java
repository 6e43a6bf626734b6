/*
 * Each click flips the needLocate flag and switches the clear button between two image resources,
 * then toggles password visibility.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class PasswordVisibilityListener implements View.OnClickListener{
	
	final LoginActivity activity;

	public PasswordVisibilityListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (LoginActivity.isNeedLocate(activity)) {
			LoginActivity.getClearButton(activity).setImageResource(2130837505);
			LoginActivity.setNeedLocate(activity, false);
		} else {
			LoginActivity.getClearButton(activity).setImageResource(2130837504);
			LoginActivity.setNeedLocate(activity, true);
		}
		// Passes the current loginInProgress value and the password field to setVisiblePassword
		// and stores its return value back, so the next click starts from the new state.
		LoginActivity.setLoginInProgress(activity, EdittextUtils.setVisiblePassword(LoginActivity.isLoginInProgress(activity), LoginActivity.getPwdEditText(activity)));
	}
	
}
