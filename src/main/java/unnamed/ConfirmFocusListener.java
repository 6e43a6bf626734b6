/*
 * Shows the show-password button only while the view with id et_confirm has focus. Every other
 * focus event hides it with INVISIBLE, so the layout does not shift.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.RegisterActivity;

public class ConfirmFocusListener implements View.OnFocusChangeListener{
	
	final RegisterActivity activity;
	
	public ConfirmFocusListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus && v.getId() == R.id.et_confirm)
        {
            RegisterActivity.getShowPasswordButton(activity).setVisibility(View.VISIBLE);
        }
        else
        {
            RegisterActivity.getShowPasswordButton(activity).setVisibility(View.INVISIBLE);
        }
	}
}
