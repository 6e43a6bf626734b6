package com.android.qqxd.loan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.qqxd.loan.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：列出手机联系人，选中后返回 NAME 与 NUM
 */
public class ContactsForMobileListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private final List<String> names = new ArrayList<String>();
	private final List<String> numbers = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				names.add(cursor.getString(0));
				numbers.add(cursor.getString(1));
			}
		} catch (Exception e) {
			showShortToast("无法读取通讯录，请在设置中允许访问联系人");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++) {
			rows.add(names.get(i) + "  " + numbers.get(i));
		}
		ListView listView = (ListView) findViewById(R.id.city_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(RESULT_OK, new Intent().putExtra("NAME", names.get(position))
				.putExtra("NUM", numbers.get(position).replace(" ", "").replace("-", "")));
		finish();
	}
}
