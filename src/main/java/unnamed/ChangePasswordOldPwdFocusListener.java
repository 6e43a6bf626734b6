/*
 * Shows the old-password clear button only while the old-password field has focus. Losing focus, or
 * any other view using this listener, hides it as INVISIBLE, so the layout keeps its space.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.R;

public class ChangePasswordOldPwdFocusListener implements View.OnFocusChangeListener {
    final ChangePasswordActivity activity;

    public ChangePasswordOldPwdFocusListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if ((hasFocus) && (view.getId() == R.id.old_pwd_editText)) {
            ChangePasswordActivity.getOldPwdClearButton(this.activity).setVisibility(View.VISIBLE);
        } else {
            ChangePasswordActivity.getOldPwdClearButton(this.activity).setVisibility(View.INVISIBLE);
        }
    }
}
