/*
 * Each click toggles the activity's submit-enabled flag and swaps the show-password button between
 * two image resources, keeping image and flag in step. It then passes isAgreementChecked and the
 * confirm field to EdittextUtils.setVisiblePassword and stores the result with setAgreementChecked.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.utils.EdittextUtils;

public class ShowPasswordClickListener implements View.OnClickListener{

	final RegisterActivity activity;
	
	public ShowPasswordClickListener(RegisterActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		if (RegisterActivity.isSubmitEnabled(activity))
        {
            RegisterActivity.getShowPasswordButton(activity).setImageResource(2130837505);
            RegisterActivity.setSubmitEnabled(activity, false);
        }
        else
        {
            RegisterActivity.getShowPasswordButton(activity).setImageResource(2130837504);
            RegisterActivity.setSubmitEnabled(activity, true);
        }
        // The visibility call reads isAgreementChecked, not the flag toggled above.
        RegisterActivity.setAgreementChecked(activity, EdittextUtils.setVisiblePassword(RegisterActivity.isAgreementChecked(activity), RegisterActivity.getConfirmEdit(activity)));

	}
}
