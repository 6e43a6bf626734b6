/*
 * Shows the login screen's clear button only while the phone-number field has focus. Focus moving
 * to any other view, or being lost, hides it with INVISIBLE, which keeps its layout space.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.R;

public class FocusVisibilityListener implements View.OnFocusChangeListener{

	final LoginActivity activity;

	public FocusVisibilityListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus && view.getId() == R.id.tel_num_edt) {
			LoginActivity.getClearButton(activity).setVisibility(View.VISIBLE);
		} else {
			LoginActivity.getClearButton(activity).setVisibility(View.INVISIBLE);
		}
	}
	
}
