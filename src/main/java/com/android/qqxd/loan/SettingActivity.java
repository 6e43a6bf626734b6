/*
 * Runs the settings screen: it shows verification icons for ID number, ID photo and bank card,
 * shows an update red dot, and routes taps to account and profile screens. On resume, if canUpdata
 * is set, it goes through initData, which starts a UserinfoTask when a network and a token exist;
 * otherwise it draws the icons from the Userinfo stored in OperateUserinfoDB. Profile taps read
 * first_submit_status from that local record and send the user to the unfinished authentication
 * step or to the item's own screen. The public static accessors let code holding a SettingActivity
 * reference read or replace its private tasks, dialog helper, timer and views.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;

import java.util.Calendar;

import unnamed.SettingClickListener;
import unnamed.SettingHandler;
import unnamed.UploadTask;
import unnamed.UserinfoTask;

/**
 * 设置页面activity
 */
public class SettingActivity extends BaseActivity {
	/**
	 * Created in onCreate, so pressAgainExit must not run before onCreate has finished.
	 */
	private TwoClickBackExit exit = null;
	/**
	 * 图标的小图
	 */
	private ImageView idNoIcon = null, photoIcon = null, bankCardIcon = null;
	/**
	 * 标题
	 */
	private TextView titleText = null;
	/**
	 * 小红点
	 */
	private Button redDotButton = null;
	/**
	 * Built in the constructor rather than onCreate, so it already exists when onCreate passes it
	 * to TimeChecker.
	 */
	public Handler mSettingHandler = null;
	/**
	 * Only written through setUserinfo and only read through getUserinfo2; showVerifyStatus takes
	 * its own parameter instead of this field.
	 */
	private Userinfo userinfo;
	/**
	 * Built in onCreate from mSettingHandler and 10; onPause calls check() on it only when it is
	 * cancelling an unfinished UserinfoTask.
	 */
	private TimeChecker timeChecker = null;
	/**
	 * Created with the instance and never reassigned, so onPause and getProgressDialogUtils always
	 * get the same object.
	 */
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private UserinfoTask userinfoTask = null;
	private UploadTask uploadTask = null;
	private RelativeLayout containerLayout = null;
	private SharedPreferanceUtils sharedPreferance = null;
	/**
	 * Static, so one value is shared by every SettingActivity instance; nothing in this class
	 * assigns it, and when true onResume goes through initData instead of loading local data.
	 */
	public static boolean canUpdata = false;

	public SettingActivity() {
		mSettingHandler = new SettingHandler(this);
	}

	/**
	 * Has three outcomes: with a network and a non-empty token it starts a new UserinfoTask and
	 * keeps the reference so onPause can cancel it; with a network but a null or empty token it
	 * shows a toast and calls LocationUtils.tokenError; without a network it draws the icons from
	 * the local record.
	 */
	private void initData() {
		if (HardwareStateCheck.isConect(this)) { // 网络是否可用
			if(Constants.TOKEN != null && !"".equals(Constants.TOKEN)){ // Constants.TOKEN是否可用
				userinfoTask = new UserinfoTask(this);
				userinfoTask.execute();
			} else {
				showShortToast("登录超时,请重新登录");
				// 返回登录页面
				LocationUtils.tokenError(BaseActivity.context);
			}
		} else { // 网络不可用 ，就在本地加载数据
			loadUserinfoStatus();
		}
	}

	private void initView() {
		containerLayout = (RelativeLayout) findViewById(R.id.id_verify_container);

		idNoIcon = (ImageView) findViewById(R.id.id_verify_idno_icon);
		photoIcon = (ImageView) findViewById(R.id.id_verify_photo_icon);
		bankCardIcon = (ImageView) findViewById(R.id.id_verify_bankcard_icon);
		redDotButton = (Button) findViewById(R.id.id_setting_reddot);
		//基本资料顶部标题
		titleText = (TextView) findViewById(R.id.id_verify_title_infos);
	}

	/**
	 * Maps each flag value 1, 0 or -1 to a drawable, and any other value leaves that icon as it
	 * was. For example, idno=0, photo=1, bankcard=0 gives a red fillet for ID, instead_icon for
	 * photo, and a hidden bank icon.
	 */
	private void showVerifyStatus(Userinfo userinfo) {
		int idno = userinfo.getCitizenno_verified();
		int photo = userinfo.getCitizenphoto_verified();
		int bankcard = userinfo.getBankcard_verified();
		
		if (idno == 1) {
			idNoIcon.setBackgroundResource(R.drawable.instead_icon);
		}else if(idno == 0){
			idNoIcon.setBackgroundResource(R.drawable.btn_red_fillet);
		}else if(idno == -1){
			idNoIcon.setBackgroundResource(R.drawable.setting_jinji_yanzheng_icon);
		}
		if (photo == 1) {
			photoIcon.setBackgroundResource(R.drawable.instead_icon);
		}else if(photo == 0){
			photoIcon.setBackgroundResource(R.drawable.btn_red_fillet);
		}else if(photo == -1){
			photoIcon.setBackgroundResource(R.drawable.setting_jinji_yanzheng_icon);
		}
		// The bank icon is shown again for 1 and -1 because a previous 0 may have set it to GONE.
		if (bankcard == 1) {
			bankCardIcon.setVisibility(View.VISIBLE);
			bankCardIcon.setBackgroundResource(R.drawable.instead_icon);
		}else if(bankcard == 0){
			bankCardIcon.setVisibility(View.GONE);
		}else if(bankcard == -1){
			bankCardIcon.setVisibility(View.VISIBLE);
			bankCardIcon.setBackgroundResource(R.drawable.setting_jinji_yanzheng_icon);
		}
	}

	private void addListener() {
		redDotButton.setOnClickListener(new SettingClickListener(this));
	}

	/**
	 * Uses the icon views, so initView must have run first.
	 */
	private void loadUserinfoStatus() {
		Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
		if (null != userinfo) {
			showVerifyStatus(userinfo);
		} else {
			// 本地没有用户信息时全部显示为未认证
			idNoIcon.setBackgroundResource(R.drawable.btn_red_fillet);
			photoIcon.setBackgroundResource(R.drawable.btn_red_fillet);
			bankCardIcon.setBackgroundResource(R.drawable.btn_red_fillet);
		}
	}

	/**
	 * Returns 0 when no local record exists; 0 matches none of the 1 to 4 branches in
	 * onButtonClickListener, so such a tap opens nothing.
	 */
	private int getFirstSubmitStatus() {
		Userinfo info = OperateUserinfoDB.getInstance().getUserinfo();
		return info != null ? info.getFirst_submit_status() : 0;
	}

	/**
	 * <b>function:</b> 单次back退出，两次back退出确认
	 */
	private void pressAgainExit() {
		// The first press shows a toast and starts the one-second window; a press while isExit is
		// true calls LocationUtils.exitAllActivity.
		if (exit.isExit()) {
			LocationUtils.exitAllActivity();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次将退出程序", Toast.LENGTH_SHORT)
					.show();
			exit.doExitInOneSecond();
		}
	}
	
	/**
	 * View的点击事件控制
	 * 主要控制,身份信息、照片信息、工作信息、申请资料、银行卡信息、家庭联系人信息申请信息条目信息的点击事件
	 */
	public void onButtonClickListener(View view) {
		// Any branch that assigns this leaves it to the null check after the switch; it stays null
		// when the status matches none of the handled values.
		Intent intent = null;
		switch (view.getId()) {
		//上传资料的点击事件
		case R.id.btn_upload:
			// Statuses 1, 2 and 3 each show a toast and open the matching authentication step, so
			// status 2 opens First_ID_Authen_Two_Activity; status 4 uploads instead of opening a
			// screen.
			int status = getFirstSubmitStatus();
			if(status == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			} else if(status == 4) {
				// The status 4 path never assigns intent. An empty token here only shows a toast
				// and does not call tokenError, and no network returns before any task is built.
				if (Constants.TOKEN != null
						&& !"".equals(Constants.TOKEN)) {
					//如果没有网络的话。给出提示
					if(HardwareStateCheck.isConect(this)==false){
						showShortToast("您的网络出错了，请检查网络连接");
						return;
					}
					if (Constants.TOKEN != null
							&& !"".equals(Constants.TOKEN)) {
						uploadTask = new UploadTask(this);
						uploadTask.execute();
					} else {
						showShortToast("登录超时，请重新登录");
						// 返回登录页面
						LocationUtils.tokenError(BaseActivity.context);
					}
				} else {
					showShortToast("登录超时,请重新登录");
				}
			}
			break;
		//修改密码的点击事件
		case R.id.id_setting_update_password:
			intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
		//切换账号的点击事件
		case R.id.id_setting_logout_account:
			//重新登录的时候把记住的token清空
			SharedPreferanceUtils preferanceUtils = new SharedPreferanceUtils(
					SettingActivity.this);
			// Clears the remembered token with an empty string before the login screen opens.
			preferanceUtils.setRememberToken("");
			StartActivity.stopThread();
			// 切换账号必跳转到登录页
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			// Removes this screen from the back stack, so pressing back on the login screen will
			// not return here.
			finish();
			break;
		//更换手机的点击事件
		case R.id.id_setting_update_phone:
			intent = new Intent(this, ChangePhone_Activity.class);
			startActivity(intent);
			break;
			// 身份信息的点击事件
		case R.id.id_verify_by_id_container:
			// Uses the same 1 to 3 routing as the other profile items; only status 4 reaches
			// ID_CardMessage_Activity.
			int status_id = getFirstSubmitStatus();
			if(status_id == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status_id == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status_id == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			}else if (status_id == 4) {
				intent = new Intent(SettingActivity.this,
						ID_CardMessage_Activity.class);
			}	
			break;
			//照片信息的点击事件
		case R.id.id_verify_by_photo_container:
			// Same routing; status 4 opens TakeIDCard_MakePIcActivity.
			int status_photo = getFirstSubmitStatus();
			if(status_photo == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status_photo == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status_photo == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			} else if (status_photo == 4) {
				intent = new Intent(SettingActivity.this,
						TakeIDCard_MakePIcActivity.class);
			}
			
			break;
			//银行卡信息的点击事件
		case R.id.id_verify_by_bank_container:
			// Same routing; status 4 opens BankCardInfoActivity.
			int status_bank = getFirstSubmitStatus();
			if(status_bank == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status_bank == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status_bank == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			}else if (status_bank == 4) {
				intent = new Intent(SettingActivity.this,
						BankCardInfoActivity.class);
			}
			break;
		//家庭联系人信息的点击事件
		case R.id.id_verify_by_contactinfo_container:
			// Same routing; status 4 opens HouseholdContactsInfoActivity.
			int status_household = getFirstSubmitStatus();
			if(status_household == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status_household == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status_household == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			}else if (status_household == 4) {
				intent = new Intent(SettingActivity.this,
						HouseholdContactsInfoActivity.class);
			}
			
			break;
		//工作信息的点击事件	
		case R.id.id_verify_by_work_container:
			// Same routing; status 4 opens JobInfoActivity.
			int status_work = getFirstSubmitStatus();
			if(status_work == 1){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_One_Activity.class);
			}else if(status_work == 2){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Two_Activity.class);
			}else if(status_work == 3){
				Toast.makeText(SettingActivity.this, "您尚未完成身份认证", Toast.LENGTH_SHORT)
				.show();
				intent = new Intent(SettingActivity.this,
						First_ID_Authen_Three_Activity.class);
			}else if (status_work == 4) {
				intent = new Intent(SettingActivity.this,
						JobInfoActivity.class);
			}
			break;

		default:
			break;
		}
		// A null intent means the branch opened nothing.
		if (null != intent) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		// 添加active到activitylist里面统一管理
		LocationUtils.activityList.add(this);
		exit = new TwoClickBackExit();
		// Must come before the title text is set and before addListener, because both use views it
		// looks up.
		initView();
		// 添加标题后面的文字-用户名
		if(OperateUserinfoDB.getInstance().getUserinfo() != null && OperateUserinfoDB.getInstance().getUserinfo().getCitizen_name() !=null && !"".equals(OperateUserinfoDB.getInstance().getUserinfo().getCitizen_name())){
			titleText.setText("设置 - " + OperateUserinfoDB.getInstance().getUserinfo().getCitizen_name());
		}
		sharedPreferance = new SharedPreferanceUtils(this);
		addListener();
		// Needs mSettingHandler, which the constructor has already built.
		timeChecker = new TimeChecker(mSettingHandler, 10);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isConsumed = false;
		// Back is always consumed here, so the default finish never runs; only pressAgainExit can
		// leave the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			/*
			 * 单次back退出，两次back退出确认
			 */
			isConsumed = true;
			pressAgainExit();
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}

	/**
	 * 页面暂停时取消未完成的任务并隐藏进度框
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Cancels only a task that exists and has not finished, calling check() first. The field
		// is cleared because an AsyncTask can execute only once, so the next initData must build a
		// new task.
		if (userinfoTask != null
				&& userinfoTask.getStatus() != AsyncTask.Status.FINISHED) {
			timeChecker.check();
			userinfoTask.cancel(true);
			userinfoTask = null;
		}
		if (pDialogUtils != null) {
			pDialogUtils.pDialogHide();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Gives a value from 0 to 23 in the device's local time.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// 检查版本更新
		String has = sharedPreferance.getHasNewVersion();
		// 在规定的时间内或有新版本时才可能显示小红点
		if(hour == 10 || hour == 11 || hour == 18 || hour == 19 || hour == 20 || hour == 21 || hour== 22 || has.equals("1")){
			// 有红点标记时显示更新小红点
			if(Constants.POPUPWINDOW_APP_RED_DOT_FLAG == 1 || Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG == 1){
				redDotButton.setBackgroundResource(R.drawable.app_update_icon);
			} else { // 没有红点标记
				redDotButton.setBackgroundResource(R.drawable.none_icon);
			}
		} else { // 不在规定的时间内且没有新版本
			redDotButton.setBackgroundResource(R.drawable.none_icon);
		}

		/**
		 * 需要时从服务器刷新用户信息，否则加载本地数据
		 */
		if (canUpdata == true) {
			initData();
		} else {
			loadUserinfoStatus();
		}
	}

	/**
	 * This accessor and those below take the activity as an argument and read or replace its
	 * private fields directly, with no checks.
	 */
	public static ProgressDialogUtils getProgressDialogUtils(SettingActivity settingActivity) {
		return settingActivity.pDialogUtils;
	}

	public static void setUserinfo(SettingActivity settingActivity,
			Userinfo userinfo) {
		settingActivity.userinfo = userinfo;
	}

	public static void setUserinfoTask(SettingActivity settingActivity,
			UserinfoTask userinfoTask) {
		settingActivity.userinfoTask = userinfoTask;
	}

	public static void setUploadTask(SettingActivity settingActivity,
			UploadTask uploadTask) {
		settingActivity.uploadTask = uploadTask;
	}

	/**
	 * Returns null after onPause has cancelled an unfinished task, and before any task has been
	 * created.
	 */
	public static UserinfoTask getUserinfoTask(SettingActivity settingActivity) {
		return settingActivity.userinfoTask;
	}

	/**
	 * Updates the icon views, so it must be called on the UI thread.
	 */
	public static void setVerifyStatus(SettingActivity settingActivity,
			Userinfo userinfo) {
		settingActivity.showVerifyStatus(userinfo);
	}

	/**
	 * Reads the local database and updates the views, so it must be called on the UI thread after
	 * onCreate.
	 */
	public static void reloadStatus(SettingActivity settingActivity) {
		settingActivity.loadUserinfoStatus();
	}

	public static UploadTask getUploadTask(SettingActivity settingActivity) {
		return settingActivity.uploadTask;
	}

	public static TimeChecker getTimeChecker(SettingActivity settingActivity) {
		return settingActivity.timeChecker;
	}

	public static Userinfo getUserinfo2(SettingActivity settingActivity) {
		return settingActivity.userinfo;
	}

	/**
	 * containerLayout is assigned in initView and is used nowhere else in this class.
	 */
	public static RelativeLayout getContainerLayout(SettingActivity settingActivity) {
		return settingActivity.containerLayout;
	}

}
