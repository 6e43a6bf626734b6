/*
 * Watches the ID number field on ForgetPasswordActivity: after each change it refreshes the screen's submit button and the
 * field styles.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.ForgetPasswordActivity;

public class ReferralCodeWatcher implements TextWatcher {

	final ForgetPasswordActivity activity;

	public ReferralCodeWatcher(ForgetPasswordActivity activity) {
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
		ForgetPasswordActivity.refreshSubmitButton(activity);
		ForgetPasswordActivity.refreshBoldness(activity);
	}
}
