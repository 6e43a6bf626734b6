/*
 * Holds one city row's itemText view alongside the CityTwoListActivity it was created for.
 */
package unnamed;

import android.widget.TextView;

import com.android.qqxd.loan.CityTwoListActivity;

public class CityTwoViewHolder {
	
	final CityTwoListActivity cityTwoListActivity;

	
	CityTwoViewHolder(CityTwoListActivity cityTwoListActivity) {
		super();
		this.cityTwoListActivity = cityTwoListActivity;
	}

	TextView itemText;

}
