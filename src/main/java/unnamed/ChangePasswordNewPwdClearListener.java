/*
 * Each tap flips the screen's new-password flag read by getNewPwdValid and swaps the button
 * between two image resources to match. It then stores the result of
 * EdittextUtils.setVisiblePassword as the screen's new-password text.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ChangePasswordNewPwdClearListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    public ChangePasswordNewPwdClearListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        if (ChangePasswordActivity.getNewPwdValid(this.activity)) {
            ChangePasswordActivity.getNewPwdClearButton(this.activity).setImageResource(2130837505);
            ChangePasswordActivity.setNewPwdValid(activity, false);
        } else {
            ChangePasswordActivity.getNewPwdClearButton(this.activity).setImageResource(2130837504);
            ChangePasswordActivity.setNewPwdValid(activity, true);
        }
        // setVisiblePassword gets the value from getNewPwdChanged and the new-password edit text,
        // not the flag just flipped above.
        ChangePasswordActivity.setNewPwdChanged(this.activity, EdittextUtils.setVisiblePassword(ChangePasswordActivity.getNewPwdChanged(this.activity), ChangePasswordActivity.getNewPwdEdit(this.activity)));
    }
}
