/*
 * Final step of the region picker. Tapping a district stores its name, then returns result code -1
 * (RESULT_OK) with two extras: "district" holds cityName plus the district name, and
 * "mDistrictName" holds the district alone. The screen then closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.CityThreeListActivity;
import com.android.qqxd.loan.entity.DistrictEntity;

public class CityThreeItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityThreeListActivity cityThreeListActivity;

	public CityThreeItemClickListener(CityThreeListActivity cityThreeListActivity) {
		super();
		this.cityThreeListActivity = cityThreeListActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityThreeListActivity.setSelectedCityName(cityThreeListActivity,((DistrictEntity) CityThreeListActivity.getDistrictList(cityThreeListActivity).get(position)).getDisName());
		String district = null;
		// The strings are joined with no separator, so cityName "AB" and district "C" give "ABC".
		district = (CityThreeListActivity.getCityName(cityThreeListActivity)+((DistrictEntity) CityThreeListActivity.getDistrictList(cityThreeListActivity).get(position)).getDisName());
		cityThreeListActivity.setResult(-1, (new Intent().putExtra("district", district).putExtra("mDistrictName", CityThreeListActivity.getSelectedCityName(cityThreeListActivity))));
		cityThreeListActivity.finish();
	}

}
