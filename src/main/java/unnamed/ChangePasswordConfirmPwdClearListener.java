/*
 * Each tap flips the screen's confirm-password flag read by getConfirmPwdValid and swaps the
 * button between two image resources to match. It then stores the result of
 * EdittextUtils.setVisiblePassword as the screen's confirm-password text.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ChangePasswordConfirmPwdClearListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    public ChangePasswordConfirmPwdClearListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        if (ChangePasswordActivity.getConfirmPwdValid(this.activity)) {
            ChangePasswordActivity.getConfirmPwdClearButton(this.activity).setImageResource(2130837505);
            ChangePasswordActivity.setConfirmPwdValid(this.activity, false);
        } else {
            ChangePasswordActivity.getConfirmPwdClearButton(this.activity).setImageResource(2130837504);
            ChangePasswordActivity.setConfirmPwdValid(this.activity, true);
        }
        // setVisiblePassword gets the value from getConfirmPwdChanged and the confirm-password
        // edit text, not the flag just flipped above.
        ChangePasswordActivity.setConfirmPwdChanged(this.activity, EdittextUtils.setVisiblePassword(ChangePasswordActivity.getConfirmPwdChanged(this.activity), ChangePasswordActivity.getConfirmPwdEdit(this.activity)));
    }
}
