package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.CityEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityTwoItemClickListener;

/**
 * 选择城市（地区选择第二步），收到区县后加上 mCityName 交回上一步
 */
public class CityTwoListActivity extends BaseActivity implements View.OnClickListener {
	private List<CityEntity> cityList = null;
	private String proName = null;
	private String cityName = null;

	public static List<CityEntity> getCityList(CityTwoListActivity activity) {
		return activity.cityList;
	}

	public static String getProName(CityTwoListActivity activity) {
		return activity.proName;
	}

	public static void setCityName(CityTwoListActivity activity, String cityName) {
		activity.cityName = cityName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_two);
		proName = getIntent().getStringExtra("proName");
		cityList = new OperateDistrictDB().getCityByProId(getIntent().getIntExtra("ProID", 0));
		List<String> names = new ArrayList<String>();
		for (CityEntity city : cityList) {
			names.add(city.getCityName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_city, R.id.item_text, names));
		listView.setOnItemClickListener(new CityTwoItemClickListener(this));
		((Button) findViewById(R.id.city_back_btn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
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
