/*
 * Middle step of the region picker: tapping a city records its name on CityTwoListActivity and
 * opens CityThreeListActivity with request code 1, passing the extras "CityID" and "cityName".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.CityThreeListActivity;
import com.android.qqxd.loan.CityTwoListActivity;
import com.android.qqxd.loan.entity.CityEntity;

public class CityTwoItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityTwoListActivity cityTwoListActivity;

	public CityTwoItemClickListener(CityTwoListActivity cityTwoListActivity) {
		super();
		this.cityTwoListActivity = cityTwoListActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
				CityTwoListActivity.setCityName(cityTwoListActivity,((CityEntity) CityTwoListActivity.getCityList(cityTwoListActivity).get(position)).getCityName());                               // 记录选择的城市名称
				// The "cityName" extra is the province name followed directly by the city name, so
				// proName "P" and city "C" give "PC"; setCityName above stores only the city part.
				cityTwoListActivity.startActivityForResult((new Intent()).setClass(cityTwoListActivity, CityThreeListActivity.class).putExtra("CityID", ((CityEntity) CityTwoListActivity.getCityList(cityTwoListActivity).get(position)).getCityID()).putExtra("cityName", (CityTwoListActivity.getProName(cityTwoListActivity)+ ((CityEntity) CityTwoListActivity.getCityList(cityTwoListActivity).get(position)).getCityName())), 1);

	}

}
