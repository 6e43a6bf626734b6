package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.qqxd.loan.data.OperateDistrictDB;
import com.android.qqxd.loan.entity.ProvinceEntity;
import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityOneItemClickListener;

/**
 * 选择省份（地区选择第一步），选好区县后把结果交回调用者：
 * cityName（省+市+区县）、mProName、mCityName、mDistrictName
 */
public class CityOneListActivity extends BaseActivity implements View.OnClickListener {
	private List<ProvinceEntity> list = null;
	private String proName = null;

	public static List<ProvinceEntity> getList(CityOneListActivity activity) {
		return activity.list;
	}

	public static void setProName(CityOneListActivity activity, String proName) {
		activity.proName = proName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_one);
		list = new OperateDistrictDB().getProvince();
		List<String> names = new ArrayList<String>();
		for (ProvinceEntity province : list) {
			names.add(province.getProName());
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_city, R.id.item_text, names));
		listView.setOnItemClickListener(new CityOneItemClickListener(this));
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
			data.putExtra("cityName", data.getStringExtra("district"));
			data.putExtra("mProName", proName);
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
