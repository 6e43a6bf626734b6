package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.DistrictEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityThreeItemClickListener;

/**
 * 选择区县（地区选择第三步）
 */
public class CityThreeListActivity extends BaseActivity implements View.OnClickListener {
	private List<DistrictEntity> districtList = null;
	private String cityName = null;
	private String selectedCityName = null;

	public static List<DistrictEntity> getDistrictList(CityThreeListActivity activity) {
		return activity.districtList;
	}

	public static String getCityName(CityThreeListActivity activity) {
		return activity.cityName;
	}

	public static String getSelectedCityName(CityThreeListActivity activity) {
		return activity.selectedCityName;
	}

	public static void setSelectedCityName(CityThreeListActivity activity, String selectedCityName) {
		activity.selectedCityName = selectedCityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_three);
		cityName = getIntent().getStringExtra("cityName");
		districtList = new OperateDistrictDB().getdistrictByCityID(getIntent().getIntExtra("CityID", 0));
		List<String> names = new ArrayList<String>();
		for (DistrictEntity district : districtList) {
			names.add(district.getDisName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_city, R.id.item_text, names));
		listView.setOnItemClickListener(new CityThreeItemClickListener(this));
		((Button) findViewById(R.id.city_back_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
