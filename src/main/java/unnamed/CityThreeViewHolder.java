/*
 * Holds one district row's itemText view alongside the CityThreeListActivity it was created for.
 */
package unnamed;

import android.widget.TextView;

import com.android.qqxd.loan.CityThreeListActivity;

public class CityThreeViewHolder {
	
	final CityThreeListActivity cityThreeListActivity;

	CityThreeViewHolder(CityThreeListActivity cityThreeListActivity) {
		super();
		this.cityThreeListActivity = cityThreeListActivity;
	}

	TextView itemText;

}
