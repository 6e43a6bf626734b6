/*
 * Login screen. It prefills the last phone number from the stored user record and restarts
 * location when the cached coordinates look unset. It restyles the fields and the login button
 * from their contents. Clicks, text changes and focus changes are handled by separate listener
 * classes that receive this activity, and a set of public static accessors exposes its private
 * fields and helpers. When the register or forgot-password screen returns, its phone and password
 * are written back into the fields. The location client is stopped in onStop.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.ClearEditText;
import com.android.qqxd.loan.view.NoticeDialog;
import com.baidu.location.LocationClient;

import unnamed.LoginMessageHandler;
import unnamed.FinishDialogListener;
import unnamed.NoOpDialogListener;
import unnamed.RegisterClickListener;
import unnamed.LoginClickListener;
import unnamed.ForgetPasswordClickListener;
import unnamed.FocusVisibilityListener;
import unnamed.PasswordVisibilityListener;
import unnamed.TelNumWatcher;
import unnamed.PwdWatcher;
import unnamed.TokenErrorClickListener;
import unnamed.LoginTask;

/**
 * 类功能说明：登录界面
 * <p>
 */
public class LoginActivity extends BaseActivity {
	/**
	 * 忘记密码 按钮
	 */
	private Button forgetButton = null;
	/**
	 * 注册文本框
	 */
	private TextView registerText = null;

	/**
	 * 登录按钮
	 */
	private Button loginButton = null;
	/**
	 * 用户名编辑框
	 */
	private ClearEditText telEditText = null;
	/**
	 * 密码编辑框
	 */
	private ClearEditText pwdEditText = null;
	/**
	 * 我们的规则蚊子
	 */
	private TextView agreementText = null;

	/**
	 * 清除输入编辑框 按钮
	 */
	private ImageButton clearButton = null;
	/**
	 * 是否正在请求中
	 */
	private boolean loginInProgress = false;
	/**
	 * 登录任务
	 */
	public LoginTask loginCallback = null;
	/**
	 * 进度框工具
	 */
	private ProgressDialogUtils progressDialog = new ProgressDialogUtils();
	/**
	 * 两次返回退出工具
	 */
	private TwoClickBackExit exit = null;

	/**
	 * 电话号码
	 */
	private String telNum = null;

	/**
	 * 密码
	 */
	private String pwd = null;
	/**
	 * 时间验证器
	 */
	private TimeChecker timeChecker = null;
	/**
	 * 定位客户端
	 */
	private LocationClient locationClient = null;




	/**
	 * Defaults to true; changed and read only through setNeedLocate and isNeedLocate.
	 */
	private boolean needLocate = true;

	public boolean boo_remember_password = true;

	/**
	 * Private and written only through setSavedPassword.
	 */
	private String savedPassword = null;

	/**
	 * These static get, set and call methods take the activity as an argument and reach its
	 * private members directly, with no logic of their own.
	 */
	public static ProgressDialogUtils getProgressDialog(LoginActivity loginActivity) {
		return loginActivity.progressDialog;
	}

	public static void setTelNum(LoginActivity loginActivity, String telNum) {
		loginActivity.telNum = telNum;
	}

	public static void setNeedLocate(LoginActivity loginActivity, boolean needLocate) {
		loginActivity.needLocate = needLocate;
	}

	/**
	 * Both Double.MIN_VALUE and an exact 0 in either coordinate count as "no fix" and trigger a
	 * new location request.
	 */
	private void initData() {
		// 缓存定位
		if (LocationUtils.latitude == Double.MIN_VALUE
				|| LocationUtils.longitude == Double.MIN_VALUE
				|| LocationUtils.latitude == 0 || LocationUtils.longitude == 0) {
			LogUtils.i("LoginActivity", "定位失败，重新定位");
			startLocation();
		}

		sharedPreferance = new SharedPreferanceUtils(this);

		userinfoDB = OperateUserinfoDB.getInstance();
		// When no user record exists, telNum stays null and the phone field is left empty.
		if (userinfoDB.isExist()) {
			telNum = userinfoDB.getUserinfo().getUid();
		}

		telEditText.setText(telNum);// 默认显示最近登录的手机号码
		// mHandler is set by a field initializer, which runs before onCreate, so it is already
		// non-null here even though it is declared lower in the class.
		timeChecker = new TimeChecker(mHandler, 10);
		// Focus moves to the password and the clear button is shown only when the restored number
		// is exactly 11 characters long.
		if (telNum != null && telNum.length() == 11) {
			pwdEditText.requestFocus();
			clearButton.setVisibility(View.VISIBLE);
		}
		// The optional "notice_biz" extra opens a notice dialog; a null or empty value is ignored.
		String bizNameString = getIntent().getStringExtra("notice_biz");
		if (bizNameString!=null&&bizNameString.length()>0) {
			NoticeDialog.showNoticeDialog(this, bizNameString);
		}
	}

	//登录按钮 状态
	private void updateLoginButton() {
		// Whitespace-only input counts as empty, because both values are trimmed before the length
		// check.
		String tel_num_input = telEditText.getText().toString().trim();
		String pwd_input = pwdEditText.getText().toString().trim();
		if (tel_num_input.length() > 0 && pwd_input.length() > 0) {
			loginButton.setBackgroundResource(R.drawable.button_2);
		} else {
			loginButton.setBackgroundResource(R.drawable.button_2_normal);
			loginButton.setText(2131427351);
			loginButton.setTextColor(Color.WHITE);
		}
	}

	/**
	 * 更新编辑框样式(更新字体样式和对齐方式)
	 */
	private void updateEditTextStyle() {
		// Text is drawn in fake bold only while a field holds non-blank text; the gravity is reset
		// only in the empty branch.
		String tel_num_input = telEditText.getText().toString().trim();
		String pwd_input = pwdEditText.getText().toString().trim();
		if (tel_num_input.length() > 0) {
			telEditText.getPaint().setFakeBoldText(true);
		} else {
			telEditText.setGravity(Gravity.CENTER_VERTICAL);
			telEditText.getPaint().setFakeBoldText(false);
		}
		if (pwd_input.length() > 0) {
			pwdEditText.getPaint().setFakeBoldText(true);
		} else {
			pwdEditText.setGravity(Gravity.CENTER_VERTICAL);
			pwdEditText.getPaint().setFakeBoldText(false);

		}

	}

	/**
	 * 收起软键盘
	 */
	private void hideSoftKeyboard() {
		// The window token comes from the currently focused view, so a view must have focus when
		// this is called.
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		if (inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	/**
	 * 给控件添加监听器
	 */
	private void addListener() {
		// Each listener is built with this activity, whose private state is reachable through the
		// static accessors above.
		registerText.setOnClickListener(new RegisterClickListener(this));

		loginButton.setOnClickListener(new LoginClickListener(this));

		agreementText.setOnClickListener(new ForgetPasswordClickListener(this));
		pwdEditText.setOnFocusChangeListener(new FocusVisibilityListener(this));

		clearButton.setOnClickListener(new PasswordVisibilityListener(this));
		telEditText.addTextChangedListener(new TelNumWatcher(this));

		pwdEditText.addTextChangedListener(new PwdWatcher(this));

		forgetButton.setOnClickListener(new TokenErrorClickListener(this));

	}

	// 定位
	private void startLocation() {
		// The client comes from the application object cast to LocationUtils. Any exception is
		// logged and swallowed, which can leave locationClient null; onStop checks for that.
		try {

			locationClient = ((LocationUtils) getApplication()).mLocationClient;
			LocationUtils.setLocationOption(this, locationClient);
			locationClient.start();
		} catch (Exception e) {
			LogUtils.i("LOGINACTIVITY--》", "定位异常");
		}

	}


	public static TimeChecker getTimeChecker(LoginActivity loginActivity) {
		return loginActivity.timeChecker;
	}

	public static void setPwd(LoginActivity loginActivity, String pwd) {
		loginActivity.pwd = pwd;
	}

	public static void setLoginInProgress(LoginActivity loginActivity, boolean loginInProgress) {
		loginActivity.loginInProgress = loginInProgress;
	}

	public static String getTelNum(LoginActivity loginActivity) {
		return loginActivity.telNum;
	}

	public static void setSavedPassword(LoginActivity loginActivity, String savedPassword) {
		loginActivity.savedPassword = savedPassword;
	}

	public static String getPwd(LoginActivity loginActivity) {
		return loginActivity.pwd;
	}

	/******************************************************************************************************************************************
	 * 												辅助工具
	 ******************************************************************************************************************************************/
	public static void callHideSoftKeyboard(LoginActivity loginActivity) {
		loginActivity.hideSoftKeyboard();
	}

	public static SharedPreferanceUtils getSharedPreferance(LoginActivity loginActivity) {
		return loginActivity.sharedPreferance;
	}

	public static int getRequestCodeRegister(LoginActivity loginActivity) {
		return loginActivity.requestCodeRegister;
	}

	public static ClearEditText getTelEditText(LoginActivity loginActivity) {
		return loginActivity.telEditText;
	}

	public static ClearEditText getPwdEditText(LoginActivity loginActivity) {
		return loginActivity.pwdEditText;
	}

	/**
	 * The views bound here are used by initData, so this method has to run first.
	 */
	private void initView() {
		rootLayout = (RelativeLayout) findViewById(R.id.login_root_layout);
		loginButton = (Button) findViewById(R.id.login_btn);

		forgetButton = (Button) findViewById(R.id.forget_pwd_btn);
		registerText = (TextView) findViewById(R.id.registerBtn);
		telEditText = (ClearEditText) findViewById(R.id.phone_number_et);
		pwdEditText = (ClearEditText) findViewById(R.id.password_et);
		agreementText = (TextView) findViewById(R.id.agreementBtn);
		clearButton = (ImageButton) findViewById(R.id.psw_clear_btn);
		sharedPreferance = new SharedPreferanceUtils(this);
	}

	public static int getRequestCodeForget(LoginActivity loginActivity) {
		return loginActivity.requestCodeForget;
	}

	public static ImageButton getClearButton(LoginActivity loginActivity) {
		return loginActivity.clearButton;
	}

	public static boolean isNeedLocate(LoginActivity loginActivity) {
		return loginActivity.needLocate;
	}

	public static boolean isLoginInProgress(LoginActivity loginActivity) {
		return loginActivity.loginInProgress;
	}

	public static void callUpdateLoginButton(LoginActivity loginActivity) {
		loginActivity.updateLoginButton();
	}

	public static void callUpdateEditTextStyle(LoginActivity loginActivity) {
		loginActivity.updateEditTextStyle();
	}





	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 注册或找回密码返回后回填账号和密码
		if (requestCode == requestCodeRegister && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			String keyTelNum = extras.getString("telNum");
			String keyPwd = extras.getString("pwd");
			telEditText.setText(keyTelNum);
			pwdEditText.setText(keyPwd);
		}
		if (requestCode == requestCodeForget && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			String keyTelNum = extras.getString("forget_telNum");
			String keyPwd = extras.getString("forget_pwd");
			telEditText.setText(keyTelNum);
			pwdEditText.setText(keyPwd);
		}
	}

	// 点击返回按钮
	@Override
	public void onBackPressed() {
		// Asks for confirmation; the positive button uses FinishDialogListener and the negative
		// one NoOpDialogListener.
		new AlertDialog.Builder(LoginActivity.this).setTitle("确认退出吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", new FinishDialogListener(this))
				.setNegativeButton("取消", new NoOpDialogListener(this)).show();
	}




	/**
	 * 自定义Handler
	 */
	private Handler mHandler = new LoginMessageHandler(this);

	/**
	 * 根布局
	 */
	private RelativeLayout rootLayout = null;







	/**
	 * 配置文件工具
	 */
	private SharedPreferanceUtils sharedPreferance = null;

	/**
	 * userinfom保存到数据库
	 */
	private OperateUserinfoDB userinfoDB;

	/**
	 * The two request codes must differ so that onActivityResult can tell the register return from
	 * the forgot-password return.
	 */
	private int requestCodeRegister = 0;
	private int requestCodeForget = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Listeners are attached after initData has prefilled the phone field, so the two explicit
		// update calls at the end set the initial style and button state for that text.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		initView();
		initData();
		addListener();
		updateEditTextStyle();
		updateLoginButton();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here. The startup thread is stopped when the shared activity list is
		// empty or StartActivity's timer is still set, and then the screen finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.e("LoginActivity", "LocationUtils.activityList.size()="
					+ LocationUtils.activityList.size());
			if (LocationUtils.activityList.size() == 0
					|| StartActivity.mTimer != null) {
				StartActivity.stopThread();
			}
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onStop() {
		super.onStop();
		// locationClient is null when no location was started, or when starting it failed.
		if (locationClient != null) {
			locationClient.stop();
		}

	}
}
