/*
 * Calls LocationUtils.tokenErrorMain with the login activity when the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.LoginActivity;
import com.android.qqxd.loan.utils.LocationUtils;

public class TokenErrorClickListener implements View.OnClickListener{
	
	final LoginActivity activity;
	
	public TokenErrorClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		LocationUtils.tokenErrorMain(activity);
	}
}
