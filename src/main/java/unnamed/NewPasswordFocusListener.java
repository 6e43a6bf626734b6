/*
 * Shows the new-password eye button only while the new-password field has focus, and hides it on
 * any other focus change.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.R;

public class NewPasswordFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordActivity activity;

    public NewPasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Because of the id check, if this listener is attached to some other view, that view
        // gaining focus hides the button too.
        if (hasFocus && view.getId() == R.id.forget_pw_newpassword_et) {
            ForgetPasswordActivity.getNewPwdEyeButton(activity).setVisibility(View.VISIBLE);
        } else {
            ForgetPasswordActivity.getNewPwdEyeButton(activity).setVisibility(View.INVISIBLE);
        }
    }
}
