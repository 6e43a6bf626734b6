/*
 * Watches the fields of First_ID_Authen_Two_Activity and refreshes the screen's styles and submit
 * button after each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.First_ID_Authen_Two_Activity;

public class FormInputWatcher implements TextWatcher {

	final First_ID_Authen_Two_Activity activity;

	public FormInputWatcher(First_ID_Authen_Two_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		First_ID_Authen_Two_Activity.refreshStyles(activity);
	}
}
