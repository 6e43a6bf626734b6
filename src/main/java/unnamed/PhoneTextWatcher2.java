/*
 * Watches the phone field of RegisterActivity: after each change it refreshes the
 * screen's submit button and the bold text of its fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.RegisterActivity;

public class PhoneTextWatcher2 implements TextWatcher {

	final RegisterActivity activity;

	public PhoneTextWatcher2(RegisterActivity a) {
		activity = a;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		RegisterActivity.refreshRegisterButton(activity);
		RegisterActivity.refreshEditFonts(activity);
	}
}
