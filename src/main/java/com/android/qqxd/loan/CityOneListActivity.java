package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.ProvinceEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityOneItemClickListener;

/**
 * 选择省份，然后城市、区县；返回 cityName (省市区)、mProName、mCityName、mDistrictName
 */
public class CityOneListActivity extends BaseActivity {
	private List<ProvinceEntity> list = new ArrayList<ProvinceEntity>();
	private String proName = null;

	public static List<ProvinceEntity> getList(CityOneListActivity a) {
		return a.list;
	}

	public static void setProName(CityOneListActivity a, String proName) {
		a.proName = proName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		list = new OperateDistrictDB().getProvince();
		List<String> names = new ArrayList<String>();
		for (ProvinceEntity p : list) {
			names.add(p.getProName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new CityOneItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			data.putExtra("mProName", proName);
			data.putExtra("cityName", data.getStringExtra("district"));
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
