/*
 * Each click toggles how the new-phone edit shows its text, and keeps the button icon, the
 * phoneValid flag and the timing value in step.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ChangePhoneClearListener implements View.OnClickListener {

	final ChangePhone_Activity changePhoneActivity;

	
	public ChangePhoneClearListener(ChangePhone_Activity changePhoneActivity) {
		super();
		this.changePhoneActivity = changePhoneActivity;
	}


	public void onClick(View v) {
		// When phoneValid is true, the icon switches to the display image and the flag is cleared;
		// when false, the hide image is shown and the flag is set, so two clicks return to the
		// starting state.
		if (ChangePhone_Activity.getPhoneValid(changePhoneActivity))
		{
			(ChangePhone_Activity.getClearButton(changePhoneActivity)).setImageResource(R.drawable.button_display_password);
			ChangePhone_Activity.setPhoneValid(changePhoneActivity, false);
		}
		else
		{
			(ChangePhone_Activity.getClearButton(changePhoneActivity)).setImageResource(R.drawable.button_hide_password);
			ChangePhone_Activity.setPhoneValid(changePhoneActivity, true);
		}
		// The current timing value and the edit go to EdittextUtils.setVisiblePassword, and its
		// return value is stored back as timing for the next click.
		ChangePhone_Activity.setTiming(changePhoneActivity,EdittextUtils.setVisiblePassword(ChangePhone_Activity.getTiming(changePhoneActivity), ChangePhone_Activity.getNewPhoneEdit(changePhoneActivity)));

	}

}
