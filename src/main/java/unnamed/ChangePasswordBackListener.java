/*
 * Finishes the change-password screen on tap; this listener sets no result and reads none of the
 * fields.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;

public class ChangePasswordBackListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    public ChangePasswordBackListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
