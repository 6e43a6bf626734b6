/*
 * Shows the new-password clear button while the new-password field has focus, and hides
 * it on every other focus change.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.R;

public class ChangePasswordNewPwdFocusListener implements View.OnFocusChangeListener {

	final ChangePasswordActivity changePasswordActivity;

	public ChangePasswordNewPwdFocusListener(
			ChangePasswordActivity changePasswordActivity) {
		super();
		this.changePasswordActivity = changePasswordActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus, or focus gained by any other view this listener is attached to, hides the
		// button; INVISIBLE keeps the button's space in the layout.
		if (hasFocus == true && v.getId() == R.id.new_pwd_editText) {
			
			(ChangePasswordActivity.getNewPwdClearButton(changePasswordActivity)).setVisibility(View.VISIBLE);          // 设置得到焦点的时候  显示功能按钮
		} else {
			(ChangePasswordActivity.getNewPwdClearButton(changePasswordActivity)).setVisibility(View.INVISIBLE);
		}
	}

}
