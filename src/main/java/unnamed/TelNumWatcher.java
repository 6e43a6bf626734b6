/*
 * Watches the phone field of LoginActivity or of ForgetPasswordActivity, whichever built it: after
 * each change it refreshes that screen's submit button and the bold text of its fields.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.LoginActivity;

public class TelNumWatcher implements TextWatcher {

	final LoginActivity loginActivity;
	final ForgetPasswordActivity forgetActivity;

	public TelNumWatcher(LoginActivity a) {
		loginActivity = a;
		forgetActivity = null;
	}

	public TelNumWatcher(ForgetPasswordActivity a) {
		loginActivity = null;
		forgetActivity = a;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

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
