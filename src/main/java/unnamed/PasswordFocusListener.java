/*
 * Shows the clear-phone button only while the view with id et_password has focus. Any other
 * focus event, including another view using this listener, hides it with INVISIBLE, which keeps
 * its layout space.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.RegisterActivity;

public class PasswordFocusListener implements View.OnFocusChangeListener{
	
	final RegisterActivity activity;
	
	public PasswordFocusListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus && v.getId() == R.id.et_password)
        {
            RegisterActivity.getClearPhoneButton(activity).setVisibility(View.VISIBLE);
        }
        else
        {
            RegisterActivity.getClearPhoneButton(activity).setVisibility(View.INVISIBLE);
        }
	}
}
