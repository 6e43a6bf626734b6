/*
 * Writes the date picked in Submit_Mon_otherActivity's date dialog into its date field, as
 * yyyy-MM-dd; OtherSubmitClickListener sends it as the remit date.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.qqxd.loan.Submit_Mon_otherActivity;

public class RemitDateSetListener implements DatePickerDialog.OnDateSetListener {

	final Submit_Mon_otherActivity activity;

	public RemitDateSetListener(Submit_Mon_otherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Submit_Mon_otherActivity.getDateEdit(activity).setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}
}
