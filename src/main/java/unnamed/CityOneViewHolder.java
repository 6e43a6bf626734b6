/*
 * Holds one province row's itemText view alongside the CityOneListActivity it was created for.
 */
package unnamed;

import android.widget.TextView;

import com.android.qqxd.loan.CityOneListActivity;

public class CityOneViewHolder {

	final CityOneListActivity cityOneListActivity;

	
	CityOneViewHolder(CityOneListActivity cityOneListActivity) {
		super();
		this.cityOneListActivity = cityOneListActivity;
	}

	TextView itemText;
	
}
