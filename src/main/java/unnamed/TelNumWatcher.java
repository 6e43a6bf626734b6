/*
 * Watches the phone number field on LoginActivity or ForgetPasswordActivity: after each change it
 * refreshes that screen's submit button and the field styles.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.LoginActivity;

public class TelNumWatcher implements TextWatcher {

	final LoginActivity loginActivity;
	final ForgetPasswordActivity forgetActivity;

	public TelNumWatcher(LoginActivity activity) {
		this.loginActivity = activity;
		this.forgetActivity = null;
	}

	public TelNumWatcher(ForgetPasswordActivity activity) {
		this.loginActivity = null;
		this.forgetActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (loginActivity != null) {
			LoginActivity.callUpdateLoginButton(loginActivity);
			LoginActivity.callUpdateEditTextStyle(loginActivity);
		} else {
			ForgetPasswordActivity.refreshSubmitButton(forgetActivity);
			ForgetPasswordActivity.refreshBoldness(forgetActivity);
		}
	}
}
