/*
 * Watches the password field on LoginActivity: after each change it refreshes the screen's submit button and the
 * field styles.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.LoginActivity;

public class PwdWatcher implements TextWatcher {

	final LoginActivity activity;

	public PwdWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		LoginActivity.callUpdateLoginButton(activity);
		LoginActivity.callUpdateEditTextStyle(activity);
	}
}
