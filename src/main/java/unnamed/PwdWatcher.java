/*
 * Watches the password field of LoginActivity: after each change it refreshes the
 * screen's submit button and the bold text of its fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.LoginActivity;

public class PwdWatcher implements TextWatcher {

	final LoginActivity activity;

	public PwdWatcher(LoginActivity a) {
		activity = a;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		LoginActivity.callUpdateLoginButton(activity);
		LoginActivity.callUpdateEditTextStyle(activity);
	}
}
