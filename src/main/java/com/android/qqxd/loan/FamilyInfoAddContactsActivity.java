package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.qqxd.loan.utils.BaseActivity;

/**
 * 添加家庭联系人：手动填写或从手机通讯录选择，保存后把 RESULT_OK 交回联系人列表
 */
public class FamilyInfoAddContactsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcontacts_info);
		findViewById(R.id.add_contacts_hand_write_btn).setOnClickListener(this);
		findViewById(R.id.add_contacts_phone_book_btn).setOnClickListener(this);
		findViewById(R.id.add_contacts_back_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = getIntent().getBundleExtra("OtherPersonalInfoActivity");
		switch (v.getId()) {
		case R.id.add_contacts_hand_write_btn:
			startActivityForResult(new Intent(this, FamilyInfoHandWriteActivity.class)
					.putExtra("OtherPersonalInfoActivity", bundle), 1);
			break;
		case R.id.add_contacts_phone_book_btn:
			startActivityForResult(new Intent(this, ContactsForMobileListActivity.class)
					.putExtra("OtherPersonalInfoActivity", bundle), 2);
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
