/*
 * Watches the ID number (referral) field of ForgetPasswordActivity: after each change it refreshes the
 * screen's submit button and the bold text of its fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.ForgetPasswordActivity;

public class ReferralCodeWatcher implements TextWatcher {

	final ForgetPasswordActivity activity;

	public ReferralCodeWatcher(ForgetPasswordActivity a) {
		activity = a;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		ForgetPasswordActivity.refreshSubmitButton(activity);
		ForgetPasswordActivity.refreshBoldness(activity);
	}
}
