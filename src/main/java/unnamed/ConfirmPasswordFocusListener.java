/*
 * Shows the confirm-password eye button only while the confirm-password field has focus, and hides
 * it on any other focus change.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.R;

public class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
    final ForgetPasswordActivity activity;

    public ConfirmPasswordFocusListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Because of the id check, if this listener is attached to some other view, that view
        // gaining focus hides the button too.
        if (hasFocus && view.getId() == R.id.forget_pw_confirmpw_et) {
            ForgetPasswordActivity.getConfirmEyeButton(activity).setVisibility(View.VISIBLE);
        } else {
            ForgetPasswordActivity.getConfirmEyeButton(activity).setVisibility(View.INVISIBLE);
        }
    }
}
