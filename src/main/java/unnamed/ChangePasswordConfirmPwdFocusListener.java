/*
 * Shows the confirm-password clear button only while the confirm-password field holds
 * focus, and hides it otherwise.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePasswordActivity;
import com.android.qqxd.loan.R;

public class ChangePasswordConfirmPwdFocusListener implements View.OnFocusChangeListener {

	final ChangePasswordActivity changePasswordActivity;

	public ChangePasswordConfirmPwdFocusListener(
			ChangePasswordActivity changePasswordActivity) {
		super();
		this.changePasswordActivity = changePasswordActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// Because of the id check, attaching this listener to another view can only hide the
		// button, never show it.
		if (hasFocus == true && v.getId() == R.id.confirm_pwd_editText) {
			
			(ChangePasswordActivity.getConfirmPwdClearButton(changePasswordActivity)).setVisibility(View.VISIBLE);          // 设置得到焦点的时候  显示功能按钮
		} else {
			(ChangePasswordActivity.getConfirmPwdClearButton(changePasswordActivity)).setVisibility(View.INVISIBLE);
		}
	}

}
