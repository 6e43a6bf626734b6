/*
 * Opens the registration screen for a result, which comes back to the login activity under the
 * request code from getRequestCodeRegister.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.RegisterActivity;

public class RegisterClickListener implements View.OnClickListener{
	
	final LoginActivity activity;

	public RegisterClickListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, RegisterActivity.class), LoginActivity.getRequestCodeRegister(activity));
	}
}
