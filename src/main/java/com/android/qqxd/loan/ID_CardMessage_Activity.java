/*
 * Fills an identity screen with the stored user's name and number, and shows the verified icon
 * only when the verification flag equals 1. The data is read once in onCreate from
 * OperateUserinfoDB, after the views are looked up. The button gets a FinishClickListener bound to
 * this activity.
 */
package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import unnamed.FinishClickListener;

public class ID_CardMessage_Activity extends BaseActivity {
	private TextView nameView = null;
	private TextView numberView = null;
	private Button nextButton = null;
	private TextView verifiedIcon = null;

	private void addListener() {
		nextButton.setOnClickListener(new FinishClickListener(this));
	}

	private void initData() {
		Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
		// With no stored user, all three views keep their layout defaults.
		if (userinfo != null) {
			String name = userinfo.getCitizen_name();
			String number = userinfo.getCitizenno();
			// A null or empty name, and likewise a null or empty number below, leaves the text
			// blank.
			if (name != null && !name.equals("")) {
				nameView.setText(name);
			} else {
				nameView.setText("");
			}
			if (number != null && !number.equals("")) {
				numberView.setText(number);
			} else {
				numberView.setText("");
			}
			// Any flag value other than 1 hides the icon.
			if (userinfo.getCitizenno_verified() == 1) {
				verifiedIcon.setVisibility(View.VISIBLE);
			} else {
				verifiedIcon.setVisibility(View.GONE);
			}
		}

	}

	private void initView() {
		nameView = (TextView) findViewById(R.id.id_card_name_txt);
		numberView = (TextView) findViewById(R.id.id_card_number_txt);
		verifiedIcon = (TextView) findViewById(R.id.id_card_raz_icon);
		nextButton = (Button) findViewById(R.id.id_card_submit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c_identify);
		LocationUtils.activityList.add(this);
		initView();
		initData();
		addListener();
	}
}
