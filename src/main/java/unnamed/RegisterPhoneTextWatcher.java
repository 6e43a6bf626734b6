/*
 * Watches the phone number field on RegisterActivity: after each change it refreshes the screen's submit button and the
 * field styles.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.RegisterActivity;

public class RegisterPhoneTextWatcher implements TextWatcher {

	final RegisterActivity activity;

	public RegisterPhoneTextWatcher(RegisterActivity activity) {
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
		RegisterActivity.refreshRegisterButton(activity);
		RegisterActivity.refreshEditFonts(activity);
	}
}
