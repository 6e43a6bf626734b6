package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.CityEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityTwoItemClickListener;

/**
 * 选择城市 (省份 ProID, proName)，结果加上 mCityName 交回省份页
 */
public class CityTwoListActivity extends BaseActivity {
	private List<CityEntity> cityList = new ArrayList<CityEntity>();
	private String proName = null;
	private String cityName = null;

	public static List<CityEntity> getCityList(CityTwoListActivity a) {
		return a.cityList;
	}

	public static String getProName(CityTwoListActivity a) {
		return a.proName;
	}

	public static void setCityName(CityTwoListActivity a, String cityName) {
		a.cityName = cityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		proName = getIntent().getStringExtra("proName");
		cityList = new OperateDistrictDB().getCityByProId(getIntent().getIntExtra("ProID", 0));
		List<String> names = new ArrayList<String>();
		for (CityEntity c : cityList) {
			names.add(c.getCityName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new CityTwoItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			data.putExtra("mCityName", cityName);
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
