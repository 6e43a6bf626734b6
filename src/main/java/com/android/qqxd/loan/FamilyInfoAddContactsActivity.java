package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.qqxd.loan.utils.BaseActivity;

/**
 * 添加联系人：选择手动填写或从通讯录选择，完成后通知联系人列表刷新
 */
public class FamilyInfoAddContactsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcontacts_info);
		findViewById(R.id.addcontacts_handwrite).setOnClickListener(this);
		findViewById(R.id.addcontacts_phonebook).setOnClickListener(this);
		findViewById(R.id.addcontacts_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = getIntent().getBundleExtra("OtherPersonalInfoActivity");
		switch (v.getId()) {
		case R.id.addcontacts_handwrite:
			startActivityForResult(new Intent(this, FamilyInfoHandWriteActivity.class)
					.putExtra("OtherPersonalInfoActivity", bundle), 1);
			break;
		case R.id.addcontacts_phonebook:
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
