package com.android.qqxd.loan;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.DistrictEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityThreeItemClickListener;

/**
 * 选择区县 (城市 CityID, cityName)，返回 district 与 mDistrictName
 */
public class CityThreeListActivity extends BaseActivity {
	private List<DistrictEntity> districtList = new ArrayList<DistrictEntity>();
	private String cityName = null;
	private String selectedCityName = null;

	public static List<DistrictEntity> getDistrictList(CityThreeListActivity a) {
		return a.districtList;
	}

	public static String getCityName(CityThreeListActivity a) {
		return a.cityName;
	}

	public static String getSelectedCityName(CityThreeListActivity a) {
		return a.selectedCityName;
	}

	public static void setSelectedCityName(CityThreeListActivity a, String name) {
		a.selectedCityName = name;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		cityName = getIntent().getStringExtra("cityName");
		districtList = new OperateDistrictDB().getdistrictByCityID(getIntent().getIntExtra("CityID", 0));
		List<String> names = new ArrayList<String>();
		for (DistrictEntity d : districtList) {
			names.add(d.getDisName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new CityThreeItemClickListener(this));
	}
}
