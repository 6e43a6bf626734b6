/*
 * Text watcher on the relationship field of First_ID_Authen_One_Activity: after a change it
 * refreshes the next button through First_ID_Authen_One_Activity.refreshNextButton.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;

public class PhoneTextWatcher implements TextWatcher {

	final First_ID_Authen_One_Activity activity;

	public PhoneTextWatcher(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		First_ID_Authen_One_Activity.refreshNextButton(activity);
	}
}
