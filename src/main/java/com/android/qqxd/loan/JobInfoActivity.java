/*
 * Shows the job details of the stored user record, read from the OperateUserinfoDB singleton, and
 * labels the fields for a school when the role is "学生". The next button passes that record to
 * WorkInfoActivity with request code 2. When that screen returns RESULT_OK, the display is read
 * again from the database. onCreate binds the views before loading data, because showUserinfo
 * writes straight into them.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

public class JobInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView socialRoleText = null;
	private TextView companyText = null;
	private TextView companyAddressText = null;
	private TextView companyPhoneText = null;
	private Button backButton = null;
	private Button nextButton = null;
	private OperateUserinfoDB userinfoDB = null;
	private TextView organizationNameLabel=null;
	private TextView organizationAddressLabel=null;
	//公司所在地
	private TextView companyRegionText=null;
	//企业电话标签
	private TextView organizationPhoneLabel=null;
	
	/**
	 * The record read by the most recent showUserinfo call; it is the one handed to the next
	 * screen.
	 */
	private Userinfo userinfo;

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_btn);
		socialRoleText = (TextView) findViewById(R.id.socialrole_tv);
		companyText = (TextView) findViewById(R.id.company_tv);
		companyAddressText = (TextView) findViewById(R.id.company_address_tv);
		companyPhoneText = (TextView) findViewById(R.id.company_contactphone_tv);
		nextButton = (Button) findViewById(R.id.nextBtn);
		//单位名称标签
		organizationNameLabel=(TextView) findViewById(R.id.tv_label_company);
		//单位地址标签
		organizationAddressLabel=(TextView) findViewById(R.id.tv_label_company_address);
		//企业电话标签
		organizationPhoneLabel=(TextView)findViewById(R.id.tv_label_company_contactphone);
		//公司所在地
		companyRegionText=(TextView)findViewById(R.id.company_region_tv);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	private void initData() {
		userinfoDB = OperateUserinfoDB.getInstance();
		showUserinfo();
	}

	/**
	 * Reads the record again on every call, so the same method both fills the screen and refreshes
	 * it after a return.
	 */
	private void showUserinfo() {
		userinfo = userinfoDB.getUserinfo();
		// 现个人行业
		socialRoleText.setText(userinfo.getSocialrole());
		// 单位名称
		companyText.setText(userinfo.getCompany());
		
		String province=nullToEmpty(userinfo.getCompany_province());
		String city=nullToEmpty(userinfo.getCompany_city());
		// The province is dropped when it equals the city, e.g. "北京" + "北京" + "朝阳" shows as
		// "北京朝阳". nullToEmpty lets equals run even when a part is missing.
		province=province.equals(city)?"":province;
		//单位地址
		companyAddressText.setText(userinfo.getCompany_address());
		//公司所在地
		companyRegionText.setText(province+city+nullToEmpty(userinfo.getCompany_district()));
		
		companyPhoneText.setText(userinfo.getCompany_contactphone());
		// The label choice reads the text back after trimming, so a role with surrounding spaces
		// still matches; any other value, including empty, gets the 单位 labels.
		String social=socialRoleText.getText().toString().trim();
		if(social!=null&&!social.equals("")&&social.equals("学生")){
			organizationNameLabel.setText("学校名称");
			organizationAddressLabel.setText("学校地址");
			organizationPhoneLabel.setText("学校电话");
		}else{
			organizationNameLabel.setText("单位名称");
			organizationAddressLabel.setText("单位地址");
			organizationPhoneLabel.setText("单位电话");
		}
	}
	/**
	 * Keeps missing region parts from turning into "null" when they are concatenated.
	 */
	private String nullToEmpty(String val){
		return (val==null)?"":val;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 matches the startActivityForResult in onClick; a cancel or any other code leaves
		// the display as it is.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			showUserinfo();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_jobinfo);
		LocationUtils.activityList.add(this);
		// initViews must come before initData, since showUserinfo sets text on these views.
		initViews();
		initData();
		setListeners();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.nextBtn:
			// Sends the record from the last showUserinfo call, not a fresh read.
			Intent intent2 = new Intent(JobInfoActivity.this,
					WorkInfoActivity.class).putExtra("userinfo", userinfo);
			startActivityForResult(intent2, 2);
			break;
		}
	}
}
