/*
 * Text watcher of First_ID_Authen_Two_Activity: after a change it refreshes the form's styles
 * through First_ID_Authen_Two_Activity.refreshStyles.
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

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		First_ID_Authen_Two_Activity.refreshStyles(activity);
	}
}
