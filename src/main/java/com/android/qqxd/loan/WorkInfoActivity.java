/*
 * Edits the user's work or school details and sends them to the server. loadUserInfo fills the
 * form from a serialized Userinfo passed in the starting intent, and switches labels and hints to
 * school wording when the job type is the student entry. The province, city and district come back
 * from CityOneListActivity through onActivityResult. The job type is chosen from a list dialog
 * whose listener writes back through setSocialrole. On submit, the fields are checked and
 * SubmitWorkInfoTask is started; the task reads the values through the static getters, and the
 * server reply ends in specialRetrunMsg.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.NoticeDialog;

import unnamed.JobTypeSelectListener;
import unnamed.SubmitWorkInfoTask;

/**
 * Handles its own clicks for back, job type, location and submit in a single onClick.
 */
public class WorkInfoActivity extends BaseActivity implements
		OnClickListener {

	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	
	private Button backButton;
	private EditText jobTypeEdit;
	private EditText companyNameEdit;
	private EditText addressEdit;
	private EditText locationEdit;
	private Button submitButton;
	private EditText phoneEdit;
	
	/**
	 * Options for the job type dialog, loaded from a string array resource in loadUserInfo.
	 */
	private String[] jobTypes;
	
	/** 請求超時  */
	private TimeChecker timeChecker;
	
	/** 工作類型 */
	private String socialrole = "";
	
	/** 省 */
	private String companyProvince = "";
	/** 市 */
	private String companyCity = "";
	/** 县、区 */
	private String companyDistrict = "";
	/** 联系电话 */
	private String contactPhone = "";
	
	/** 单位名称 */
	private String company = "";
	/** 单位地址 */
	private String address = "";
	
	/** 提交修改后的信息异步任务  */
    private SubmitWorkInfoTask submitTask = null;
    /**
     * Labels whose text switches between work and school wording depending on the job type.
     */
    private TextView jobLabel =null;
    private TextView companyLabel =null;
    private TextView addressLabel =null;
    private TextView phoneLabel =null;
    private String companyArea = null;
    
	/**
	 * bindViews must run before loadUserInfo, because loadUserInfo writes into the views and
	 * labels.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903104);
		LocationUtils.activityList.add(WorkInfoActivity.this);
		//绑定控件
		bindViews();
	    //加载信息
		loadUserInfo();
		//绑定监听器
		bindListeners();
	}
	
	private void bindViews(){
		backButton = (Button)findViewById(R.id.backbtn);
		jobTypeEdit = (EditText)findViewById(R.id.jobtype);
		companyNameEdit = (EditText)findViewById(R.id.company);
		addressEdit = (EditText)findViewById(R.id.address);
		locationEdit = (EditText)findViewById(R.id.location);
		// TYPE_NULL blocks typing, so the location only changes through the city picker result.
		locationEdit.setInputType(InputType.TYPE_NULL);
		submitButton = (Button)findViewById(2131296320);
		phoneEdit = (EditText)findViewById(R.id.phone);
		
		jobLabel = (TextView)findViewById(R.id.textView1);
		companyLabel = (TextView)findViewById(R.id.textView3);
		addressLabel = (TextView)findViewById(R.id.textView5);
		phoneLabel = (TextView)findViewById(R.id.textView7);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
		jobTypeEdit.setOnClickListener(this);
		addressEdit.setOnClickListener(this);
		locationEdit.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	@SuppressLint("ResourceAsColor")
	private void loadUserInfo(){	
		
		jobTypes = this.getResources().getStringArray(2131099651);
		// With no "userinfo" extra, every field keeps its empty default and the labels fall back
		// to work wording.
		Userinfo user =(Userinfo) this.getIntent().getSerializableExtra("userinfo");
		if(user!=null){
			socialrole = nullToEmpty(user.getSocialrole());
			company = user.getCompany();
			companyProvince = nullToEmpty(user.getCompany_province());
			companyCity = nullToEmpty(user.getCompany_city());
			companyDistrict = nullToEmpty(user.getCompany_district());
			address = nullToEmpty(user.getCompany_address());
			contactPhone = user.getCompany_contactphone();
			// When province and city are equal, the city is left out: province "A", city "A" and
			// district "B" display as "AB", while city "C" displays "ACB".
			if(companyProvince.equals(companyCity)){
				locationEdit.setText(companyProvince+companyDistrict);
			}else{
				locationEdit.setText(companyProvince+companyCity+companyDistrict);
			}
			jobTypeEdit.setText(socialrole);
			companyNameEdit.setText(company);
			addressEdit.setText(address);
			phoneEdit.setText(contactPhone);
		}
		// Fetched by the submit task through getTimeChecker.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler,10);
		
		// Decided from the text shown in the field after trim: only an exact match with the
		// student entry selects school wording, and anything else, including empty, uses work
		// wording.
		String jobStr = jobTypeEdit.getText().toString().trim();
		if(jobStr==null||jobStr.equals("")||!jobStr.equals("学生")){
			companyLabel.setText("单位名称");
			companyNameEdit.setHint("请填写单位名称");
			addressLabel.setText("单位地址");
			addressEdit.setHint("请输入单位地址");
			phoneLabel.setText("单位电话");
			phoneEdit.setHint("请填写单位电话");
			addressEdit.setHintTextColor(getResources().getColor(2131165193));
		}else{
			companyLabel.setText("学校名称");
			companyNameEdit.setHint("请填写学校名称");
			addressLabel.setText("学校地址");
			addressEdit.setHint("请输入学校地址");
			phoneLabel.setText("学校电话");
			phoneEdit.setHint("请填写学校电话");
			addressEdit.setHintTextColor(getResources().getColor(2131165193));
		}
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; the submit case uses the same numeric id that
		// bindViews looked up for submitButton.
		switch(v.getId()){
		case R.id.backbtn:
			finish();
			break;
		case R.id.jobtype:
			//职业类型
			showJobTypeSelect();
			break;
		case R.id.location:
			// Request code 1 is passed, but onActivityResult handles the result without checking
			// the code.
			startActivityForResult(new Intent().setClass(this, CityOneListActivity.class), 1);
			break;
		case 2131296320:
			//提交
			if(Constants.TOKEN!=null&&Constants.TOKEN.length()>0){
				if(HardwareStateCheck.isConect(WorkInfoActivity.this)){
		    		//获取职业信息
		    		company = companyNameEdit.getText().toString();
		    		address = addressEdit.getText().toString();
		    		contactPhone = phoneEdit.getText().toString();
					// socialrole, province, city and district are not text fields; they come from
					// the job dialog, the intent or the city picker, so an empty value means no
					// choice was made.
					if("".equals(company) || "".equals(address) || "".equals(contactPhone)
							|| "".equals(socialrole) || "".equals(companyProvince) || "".equals(companyCity) || "".equals(companyDistrict) || "".equals(companyArea)){
						showShortToast("请输入完整信息");
						return;
					}
					//验证单位电话号码的格式
					if(!DataVerifyUtils.verifyTelNumFormat(contactPhone)){
						showShortToast("请输入正确的电话号码");
						return;
					}
		    		// A new task is created on every valid submit, and getSubmitTask returns the
		    		// latest one.
		    		submitTask = new SubmitWorkInfoTask(WorkInfoActivity.this);
				    submitTask.execute(new Void[0]);
		    	
		    	}else{
		    		//网络不通提示语句
		    		showShortToast("您的网络出错了，请检查网络连接");
		    	}	
			}else{
				// Without a token, the user is told the login has timed out and
				// LocationUtils.tokenError is called.
				showShortToast("登录超时,请重新登录");
				LocationUtils.tokenError(WorkInfoActivity.this);
			}
	    	break;
		}
		
		
		
	}
	
	/**
	 * Selection is delivered to JobTypeSelectListener, which can update socialrole and the labels
	 * through the static accessors.
	 */
	private void showJobTypeSelect() {
		//选择职业类型
	    NoticeDialog.showListViewDialog(WorkInfoActivity.this,"请选择职务", jobTypes, new JobTypeSelectListener(WorkInfoActivity.this), null, true);
	}

	/**
	 * activity返回判断方法
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Every result that carries data is taken as a location pick, so province, city and
		// district are all overwritten together with the shown text.
		if(data!=null){
			//获取选择的地区
			String cityName = data.getExtras().getString("cityName");
			companyProvince = data.getExtras().getString("mProName");
			companyCity = data.getExtras().getString("mCityName");
			companyDistrict = data.getExtras().getString("mDistrictName");
			locationEdit.setText(cityName);
		}
	}
	
	/**
	 * @param str
	 * @return
	 * 当字符串为null的时候，转为空串“”
	 */
	private String nullToEmpty(String str) {
		// Used while loading, so that later equals calls and the location concatenation never see
		// null.
		if(str==null){
			str = "";
		}
		return str;
	}

	/**
	 * 重写父类的specialRetrunMsg方法，处理后台返回给客户端的信息
	 */
	@Override
	protected void specialRetrunMsg(final String[] strings) {
		super.specialRetrunMsg(strings);
    	// strings[0] is the status, compared without case, and strings[1] is the message shown
    	// either way. On "OK" the activity returns RESULT_OK and closes; otherwise it stays open
    	// so the user can correct the input.
    	if("OK".equalsIgnoreCase(strings[0])){
    		//工作信息修改成功
        	showShortToast(strings[1]);
        	setResult(RESULT_OK);
        	finish();
    	}else{
    		//返回错误信息
    		showShortToast(strings[1]);
    	}
		
	}

	/**
	 * Static accessors give SubmitWorkInfoTask and JobTypeSelectListener access to private fields
	 * and views.
	 */
	public static SubmitWorkInfoTask getSubmitTask(WorkInfoActivity activity) {
		return activity.submitTask;
	}

	/**
	 * Lets the task pass the server's reply to the inherited handleReturnMsg on this activity.
	 */
	public static void deliverReturnMsg(WorkInfoActivity activity, String msg) {
		activity.handleReturnMsg(msg);
	}

	public static ProgressDialogUtils getProgressDialogUtils(WorkInfoActivity activity) {
		return activity.pDialogUtils;
	}

	/**
	 * Called when a job type is chosen, so the value submitted later is the dialog's choice rather
	 * than text typed into jobTypeEdit.
	 */
	public static void setSocialrole(WorkInfoActivity activity, String socialrole) {
		activity.socialrole = socialrole;
	}

	public static TimeChecker getTimeChecker(WorkInfoActivity activity) {
		return activity.timeChecker;
	}

	public static String getSocialrole(WorkInfoActivity activity) {
		return activity.socialrole;
	}

	public static String getCompany(WorkInfoActivity activity) {
		return activity.company;
	}

	public static String getCompanyProvince(WorkInfoActivity activity) {
		return activity.companyProvince;
	}

	public static String getCompanyCity(WorkInfoActivity activity) {
		return activity.companyCity;
	}

	public static String getCompanyDistrict(WorkInfoActivity activity) {
		return activity.companyDistrict;
	}

	public static String getAddress(WorkInfoActivity activity) {
		return activity.address;
	}

	public static String getContactPhone(WorkInfoActivity activity) {
		return activity.contactPhone;
	}

	public static EditText getJobTypeEdit(WorkInfoActivity activity) {
		return activity.jobTypeEdit;
	}

	public static String[] getJobTypes(WorkInfoActivity activity) {
		return activity.jobTypes;
	}

	public static TextView getCompanyLabel(WorkInfoActivity activity) {
		return activity.companyLabel;
	}

	public static EditText getCompanyNameEdit(WorkInfoActivity activity) {
		return activity.companyNameEdit;
	}

	public static TextView getAddressLabel(WorkInfoActivity activity) {
		return activity.addressLabel;
	}

	public static TextView getPhoneLabel(WorkInfoActivity activity) {
		return activity.phoneLabel;
	}

	public static EditText getPhoneEdit(WorkInfoActivity activity) {
		return activity.phoneEdit;
	}

	public static EditText getAddressEdit(WorkInfoActivity activity) {
		return activity.addressEdit;
	}
}
