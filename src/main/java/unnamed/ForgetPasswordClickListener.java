/*
 * Opens the forgotten-password screen, passing the trimmed phone-number text as the "telNum"
 * extra. That screen's result comes back to the login activity under the request code from
 * getRequestCodeForget.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.LoginActivity;

public class ForgetPasswordClickListener implements View.OnClickListener{
	
	final LoginActivity activity;

	public ForgetPasswordClickListener(LoginActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String telNum = LoginActivity.getTelEditText(activity).getText().toString().trim();
		Intent intent = new Intent(activity,ForgetPasswordActivity.class).putExtra("telNum",telNum);
		activity.startActivityForResult(intent, LoginActivity.getRequestCodeForget(activity));
	}
}
