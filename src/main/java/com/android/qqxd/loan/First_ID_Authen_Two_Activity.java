/*
 * Collects the second page of identity details: marriage, children, daily living radius, job,
 * occupation, workplace address, work unit and phone. The marriage, child, life-radius and job
 * fields cannot be typed into; tapping them opens a list dialog built from string-array resources.
 * Tapping the address field opens CityOneListActivity, and onActivityResult stores the chosen
 * province, city and district. Each of the eight fields has a FormInputWatcher, and
 * refreshFieldStyles re-reads them all to restyle the submit button. Submit re-reads the fields,
 * checks them in a fixed order and then starts IdAuthenSubmitTask; the public static accessors let
 * other classes reach this activity's private fields.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.NoticeDialog;

import unnamed.FormInputWatcher;
import unnamed.OptionSelectListener;
import unnamed.IndexSelectListener;
import unnamed.RangeSelectListener;
import unnamed.OccupationSelectListener;
import unnamed.IdAuthenSubmitTask;

/**
 * 一次认证过程中,信息提交的第二页<br>
 */
public class First_ID_Authen_Two_Activity extends BaseActivity implements OnClickListener{

	/**
	 * Item lists for the four selection dialogs, loaded from resources in initData; each one is
	 * passed as the item array to NoticeDialog.showListViewDialog in onClick.
	 */
	private String[] jobOptions;
	private String[] marriageOptions;
	private String[] childOptions;
	private String[] lifeRadiusOptions;
	
	/**
	 * The eight input fields stay null until initView runs, and refreshFieldStyles and the submit
	 * branch read all of them, so neither may run before onCreate has called initView.
	 */
	private EditText marriageField=null;
	private EditText childField=null;
	private EditText lifeRadiusField=null;
	private EditText jobField=null;
	private EditText phoneField=null;
	private EditText occupationField=null;
	private EditText addressField=null;
	private EditText unitField=null;
	
	private Button submitButton=null;
	private TextView hintView=null;
	private TextView statusView=null;
	private Button backButton;
	/**
	 * job and marriageStatus are refreshed from the fields on every restyle and on submit;
	 * province and district are set only in onActivityResult, so they stay null until a city has
	 * been picked.
	 */
	private String job,marriageStatus,province,district;
	
	/**
	 * 工作单位
	 */
	private String unit;
	/**
	 * 联系电话
	 */
	private String phone=null;
	private TextView addressLabel=null;
	/**
	 * 居住城市
	 */
	private String city;
	/**
	 * 是否有子女
	 */
	private String childStatus;
	/**
	 * 日常生活范围
	 */
	private String lifeRadius;
	/**
	 * 单位地址
	 */
	private String address;
	/**
	 * 行业
	 */
	private String occupation;
	/**
	 * Created in initData from TimeOutHandler.timeOutHandler and 10, and read elsewhere through
	 * getTimeChecker.
	 */
	private TimeChecker timeChecker;
	
	public int selectedPosition=0;
	public int selectedState=0;
	public String selectedText=null;
	
	/**
	 * Each static accessor below takes the activity instance and returns one of its private
	 * members, so code outside this class can read the form state.
	 */
	public static TimeChecker getTimeChecker(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.timeChecker;
	}

	
	/**
	 * 刷新字体样式
	 *
	 */
	private void refreshFieldStyles(){
		
		// Writing the trimmed values into the fields means the static getters return what is on
		// screen as of the latest restyle, even before submit is pressed.
		marriageStatus=marriageField.getText().toString().trim();
		childStatus=childField.getText().toString().trim();
		lifeRadius=lifeRadiusField.getText().toString().trim();
		job=jobField.getText().toString().trim();
		occupation=occupationField.getText().toString().trim();
		address=addressField.getText().toString().trim();
		unit=unitField.getText().toString().trim();
		phone=phoneField.getText().toString().trim();
		
		// The active look is shown only when all eight trimmed values are non-empty. For example,
		// with seven fields filled and the unit blank, the button gets the disabled drawable and
		// #fa715c text. Only the style changes, so the button can still be tapped, and the submit
		// branch checks the fields again.
		if(marriageStatus.length()>0&&childStatus.length()>0&&lifeRadius.length()>0&&job.length()>0
		&&occupation.length()>0&&address.length()>0&&unit.length()>0&&phone.length()>0){
			
			submitButton.setBackgroundResource(R.drawable.login_submit_ripple);
			submitButton.setTextColor(Color.parseColor("#ffffff"));
			
		}else{
			
			submitButton.setBackgroundResource(R.drawable.login_submit_disable);
			submitButton.setTextColor(Color.parseColor("#fa715c"));
			
		}
		
	}
	
	/**
	 * 隐藏软键盘
	 *
	 */
	private void HideKeyboard(){
		
		// The hide request is sent only while the input method reports itself active, and it uses
		// the window token of the view that currently has focus.
		InputMethodManager imm = (InputMethodManager) First_ID_Authen_Two_Activity.this.getSystemService(INPUT_METHOD_SERVICE);    
		if(imm.isActive()){    
		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken() , 0);    
		} 
	}
	
	/**
	 * Only the dialog-driven fields, the address field and the two buttons get click handling
	 * here; occupation, unit and phone are typed directly. All eight fields get a watcher, so
	 * editing any of them restyles the submit button.
	 */
	private void setClickListeners(){
		
		marriageField.setOnClickListener(this);
		childField.setOnClickListener(this);
		lifeRadiusField.setOnClickListener(this);
		jobField.setOnClickListener(this);
		addressField.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		/**
		 * 添加文本改变监听
		 */
		marriageField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		childField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		lifeRadiusField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		jobField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		addressField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		unitField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		phoneField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		occupationField.addTextChangedListener(new FormInputWatcher(First_ID_Authen_Two_Activity.this));
		
	}
	
	/**
	 * Created together with the activity and handed out through getPDialogUtils.
	 */
	private ProgressDialogUtils pDialogUtils=new ProgressDialogUtils();
	
	public static ProgressDialogUtils getPDialogUtils(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.pDialogUtils;
	}

	/**
	 * job字段
	 */	public static String getJob(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.job;
	}
	
	/**
	 * occupation 字段
	 */	public static String getOccupation(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.occupation;
	}

	public static String getProvince(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.province;
	}

	public static String getCity(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.city;
	}

	public static String getDistrict(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.district;
	}

	public static String getUnit(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.unit;
	}

	public static String getPhone(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.phone;
	}

	private void initData(){
		
		// Set up before anything else in initData, and only after setContentView has run.
		timeChecker=new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		/**
		 * 初始化提示选项源
		 */
		jobOptions=getResources().getStringArray(R.array.CompanySize);
		marriageOptions=getResources().getStringArray(R.array.marriage_status);
		childOptions=getResources().getStringArray(R.array.child_status);
		lifeRadiusOptions=getResources().getStringArray(R.array.life_radius);
		
		
		// addressLabel is looked up in initView, which is why onCreate must call initView before
		// initData.
		addressLabel.setText("单位地址");
		
	}
	private void initView(){
		
		// InputType.TYPE_NULL keeps the soft keyboard from editing these fields; their text is set
		// only by the selection dialogs or, for the address field, by the city picker result.
		marriageField=(EditText) findViewById(R.id.identification_marriage_et);
		marriageField.setInputType(InputType.TYPE_NULL);
		childField=(EditText) findViewById(R.id.identification_child_et);
		childField.setInputType(InputType.TYPE_NULL);
		lifeRadiusField=(EditText) findViewById(R.id.identification_liferadius_et);
		lifeRadiusField.setInputType(InputType.TYPE_NULL);
		jobField=(EditText) findViewById(R.id.first_id_authen_job_et);
		jobField.setInputType(InputType.TYPE_NULL);
		occupationField=(EditText) findViewById(R.id.identification_occupation_et);
		addressField=(EditText) findViewById(R.id.second_id_authen_address_et);
		addressField.setInputType(InputType.TYPE_NULL);
		unitField=(EditText) findViewById(R.id.first_id_authen_unit_et);
		phoneField=(EditText) findViewById(R.id.first_id_authen_phone_et);
		
		hintView=(TextView) findViewById(R.id.identification_occupation_hint_tv);
		addressLabel=(TextView) findViewById(R.id.first_id_authen_address_hint_tv);
		statusView=(TextView) findViewById(R.id.identification_status_hint_tv);
		submitButton=(Button) findViewById(R.id.id_submit_btn);
		backButton=(Button) findViewById(R.id.account_submit_two_back_btn);
		
	}

	/**
	 * Static entry point to the private refreshFieldStyles, so code outside the class can trigger
	 * a restyle.
	 */
	public static void refreshStyles(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		first_ID_Authen_Two_Activity.refreshFieldStyles();
	}

	public static EditText getMarriageField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.marriageField;
	}

	public static String[] getMarriageOptions(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.marriageOptions;
	}

	public static EditText getChildField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.childField;
	}

	public static String[] getChildOptions(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.childOptions;
	}

	public static EditText getLifeRadiusField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.lifeRadiusField;
	}

	public static String[] getLifeRadiusOptions(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.lifeRadiusOptions;
	}

	public static EditText getJobField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.jobField;
	}

	public static String[] getJobOptions(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.jobOptions;
	}

	public static TextView getHintView(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.hintView;
	}

	public static TextView getStatusView(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.statusView;
	}

	public static EditText getUnitField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.unitField;
	}

	public static EditText getPhoneField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.phoneField;
	}

	public static TextView getAddressLabel(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.addressLabel;
	}

	public static EditText getOccupationField(First_ID_Authen_Two_Activity first_ID_Authen_Two_Activity) {
		return first_ID_Authen_Two_Activity.occupationField;
	}
	
	/**
	 * Request code 1 matches the startActivityForResult call for CityOneListActivity. The data is
	 * null when the picker returns without one, for example when the user backs out, and then the
	 * earlier address and province, city and district values are kept.
	 */
	@Override	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		
		case 1:

			if(data!=null){
				// The "cityName" extra is the text shown in the address field, while the three
				// "m...Name" extras are kept separately for the submit task to read through the
				// getters.
				String isCityChecked=data.getExtras().getString("cityName");
				province=data.getExtras().getString("mProName");
				city=data.getExtras().getString("mCityName");
				district=data.getExtras().getString("mDistrictName");
				addressField.setText(isCityChecked);
			}
			break;

		}
	
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		/**
		 * 返回键
		 */
		case R.id.account_submit_two_back_btn:
			finish();
			break;
		case R.id.identification_marriage_et:
			
			// The keyboard is hidden first so it does not cover the list dialog that opens next.
			HideKeyboard();
			// Each selection dialog gets its own listener class, built with this activity, which
			// handles the chosen entry.
			NoticeDialog.showListViewDialog(First_ID_Authen_Two_Activity.this, "请选择婚姻情况", marriageOptions, new OptionSelectListener(First_ID_Authen_Two_Activity.this), null, true);
			
			break;
		case R.id.identification_child_et:
			
			HideKeyboard();
			NoticeDialog.showListViewDialog(First_ID_Authen_Two_Activity.this, "请选择子女情况", childOptions, new IndexSelectListener(First_ID_Authen_Two_Activity.this), null, true);
			break;
		case R.id.identification_liferadius_et:
			
			HideKeyboard();
			NoticeDialog.showListViewDialog(First_ID_Authen_Two_Activity.this, "请选择日常生活半径", lifeRadiusOptions, new RangeSelectListener(First_ID_Authen_Two_Activity.this), null, true);
			
			break;
		case R.id.first_id_authen_job_et:
			
			HideKeyboard();
			NoticeDialog.showListViewDialog(First_ID_Authen_Two_Activity.this, "请选择职务", jobOptions, new OccupationSelectListener(First_ID_Authen_Two_Activity.this), null, true);
			
			break;
		case R.id.second_id_authen_address_et:
			
			HideKeyboard();
			startActivityForResult(new Intent().setClass(First_ID_Authen_Two_Activity.this, CityOneListActivity.class), 1);
			break;
		case R.id.id_submit_btn:

			// The values are read again here because the last restyle may have run before the
			// user's most recent edit.
			marriageStatus=marriageField.getText().toString().trim();
			childStatus=childField.getText().toString().trim();
			lifeRadius=lifeRadiusField.getText().toString().trim();
			job=jobField.getText().toString().trim();
			occupation=occupationField.getText().toString().trim();
			address=addressField.getText().toString().trim();
			unit=unitField.getText().toString().trim();
			phone=phoneField.getText().toString().trim();
			
			// Checks run in order, and the first one that fails shows its toast and stops. For
			// example, if every field is filled but verifyTelNumFormat rejects the phone, the user
			// sees the phone message, and the network and token checks are skipped.
			if(marriageStatus==null||marriageStatus.equals("")||childStatus==null||childStatus.equals("")
				||lifeRadius==null||lifeRadius.equals("")||job==null||job.equals("")||occupation==null||occupation.equals("")
				||address==null||address.equals("")||unit==null||unit.equals("")||phone==null||phone.equals("")){
				
				showShortToast("您的信息填写不完整,请检查");
			}else if(!DataVerifyUtils.verifyTelNumFormat(phone)){
				
				showShortToast("请输入正确的电话号码");
				
			}else if(!HardwareStateCheck.isConect(First_ID_Authen_Two_Activity.this)){
				
				showShortToast("您的网络出错了，请检查网络连接");
				
			}else if(Constants.TOKEN==null||"".equals(Constants.TOKEN)){
				
				// An empty or null token is reported as a login timeout and passed to
				// LocationUtils.tokenError before anything is sent.
				showShortToast("登录超时,请重新登录");
				LocationUtils.tokenError(context);
				
			}else{
				
				// The running task is stored in the static TimeOutHandler.asyn so that class can
				// reach it.
				TimeOutHandler.asyn=new IdAuthenSubmitTask(First_ID_Authen_Two_Activity.this).execute();
				
			}
			
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.id_authen_two_layout);
		// Registers this screen in LocationUtils.activityList.
		LocationUtils.activityList.add(First_ID_Authen_Two_Activity.this);
		// The soft keyboard stays hidden when the screen opens; it appears only for the fields
		// that accept typing.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Order matters: views first, then resources and the label text, then the listeners that
		// reference those views.
		initView();
		initData();
		setClickListeners();
	}
}
