/*
 * Each tap flips the screen's old-password flag read by getOldPwdValid and switches the button
 * between two image resources to match. The value returned by EdittextUtils.setVisiblePassword is
 * then stored as the screen's old password.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ChangePasswordOldPwdClearListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    public ChangePasswordOldPwdClearListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        if (ChangePasswordActivity.getOldPwdValid(this.activity)) {
            ChangePasswordActivity.getOldPwdClearButton(this.activity).setImageResource(2130837505);
            ChangePasswordActivity.setOldPwdValid(activity, false);
        } else {
            ChangePasswordActivity.getOldPwdClearButton(this.activity).setImageResource(2130837504);
            ChangePasswordActivity.setOldPwdValid(activity, true);
        }
        // setVisiblePassword gets the value from getOldPwdChanged and the old-password edit text,
        // not the flag just flipped above.
        ChangePasswordActivity.setOldPwdChanged(this.activity, EdittextUtils.setVisiblePassword(ChangePasswordActivity.getOldPwdChanged(this.activity), ChangePasswordActivity.getOldPwdEdit(this.activity)));
    }
}
