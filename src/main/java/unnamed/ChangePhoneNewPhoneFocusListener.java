/*
 * Shows the change-phone clear button while the password field has focus, and hides it on
 * every other focus change.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.R;

public class ChangePhoneNewPhoneFocusListener implements View.OnFocusChangeListener {

	final ChangePhone_Activity changePhoneActivity;

	public ChangePhoneNewPhoneFocusListener(
			ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// Hiding uses INVISIBLE, so the button keeps its place in the layout.
		if (hasFocus == true && v.getId() == R.id.change_phone2_PhoneNumber)
		{
			(ChangePhone_Activity.getClearButton(changePhoneActivity)).setVisibility(View.VISIBLE);
		}
		else
		{
			(ChangePhone_Activity.getClearButton(changePhoneActivity)).setVisibility(View.INVISIBLE);
		}
	}

}
