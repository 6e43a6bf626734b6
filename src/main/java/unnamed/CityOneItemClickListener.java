/*
 * First step of the province, city and district picker. Tapping a province records its name on the
 * activity and opens CityTwoListActivity with request code 1. It passes the province id as "ProID"
 * and the name as "proName".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.CityOneListActivity;
import com.android.qqxd.loan.CityTwoListActivity;
import com.android.qqxd.loan.entity.ProvinceEntity;
import com.android.qqxd.loan.utils.LogUtils;

public class CityOneItemClickListener implements AdapterView.OnItemClickListener {

	final CityOneListActivity cityOneListActivity;

	
	public CityOneItemClickListener(CityOneListActivity cityOneListActivity) {
		super();
		this.cityOneListActivity = cityOneListActivity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is used directly as the index into getList, so the list rows must match that
		// list one to one, and each entry must be a ProvinceEntity or the cast fails.
		CityOneListActivity.setProName(cityOneListActivity, ((ProvinceEntity)CityOneListActivity.getList(cityOneListActivity).get(position)).getProName());                                       // 记录点击的省份名称
		LogUtils.i("CityOneListActivity", "ONE-->"+CityOneListActivity.getList(cityOneListActivity).get(position));
		cityOneListActivity.startActivityForResult((new Intent()).setClass(cityOneListActivity, CityTwoListActivity.class).putExtra("ProID", ((ProvinceEntity) CityOneListActivity.getList(cityOneListActivity).get(position)).getProID()).putExtra("proName", ((ProvinceEntity) CityOneListActivity.getList(cityOneListActivity).get(position)).getProName()), 1);

	}

}
