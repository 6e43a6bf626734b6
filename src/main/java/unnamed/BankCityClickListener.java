/*
 * Bank city field of First_ID_AuthenActivity: hides the keyboard and opens CityOneListActivity
 * under request code 17476; the activity reads "cityName" back into the field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.CityOneListActivity;
import com.android.qqxd.loan.First_ID_AuthenActivity;

public class BankCityClickListener implements View.OnClickListener {

	final First_ID_AuthenActivity activity;

	public BankCityClickListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		First_ID_AuthenActivity.hideSoftInputFor(activity);
		activity.startActivityForResult(new Intent(activity, CityOneListActivity.class), 17476);
	}
}
