/*
 * Each click toggles the activity's sms-enabled flag and swaps the clear-phone button between two
 * image resources, keeping image and flag in step. It then passes isPhoneChecked and the password
 * field to EdittextUtils.setVisiblePassword and stores the result with setPhoneChecked.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ClearPhoneClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	public ClearPhoneClickListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		if (RegisterActivity.isSmsEnabled(activity))
        {
            RegisterActivity.getClearPhoneButton(activity).setImageResource(2130837505);
            RegisterActivity.setSmsEnabled(activity, false);
        }
        else
        {
            RegisterActivity.getClearPhoneButton(activity).setImageResource(2130837504);
            RegisterActivity.setSmsEnabled(activity, true);
        }
        // The visibility call reads isPhoneChecked, not the flag toggled above.
        RegisterActivity.setPhoneChecked(activity, EdittextUtils.setVisiblePassword(RegisterActivity.isPhoneChecked(activity), RegisterActivity.getPasswordEdit(activity)));

	}
}
