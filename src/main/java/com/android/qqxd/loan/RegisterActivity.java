/*
 * Runs the phone registration screen, with four input fields, an SMS code button, a password
 * visibility toggle and register and submit buttons. onCreate finds the views, creates the handler
 * and a TimeChecker, attaches listeners and sets the initial fonts and button background. Each
 * onResume starts and binds RegisterTimeService, and each onPause unbinds it. On pause the service
 * is stopped unless its countdown is running; if it is, the service is told the activity has left
 * and its handler is cleared. Listener, watcher and task classes in another package reach the
 * private state through the static accessors and call back through refreshRegisterButton,
 * refreshEditFonts and forwardReturnMsg.
 */
package com.android.qqxd.loan;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;

import com.android.qqxd.loan.others.AsyncGetSMSCodeTask;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.service.BaseTimeService;
import com.android.qqxd.loan.service.RegisterTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.ClearEditText;

import unnamed.ClearPhoneClickListener;
import unnamed.CodeTextWatcher;
import unnamed.ConfirmFocusListener;
import unnamed.ConfirmTextWatcher;
import unnamed.ObtainSmsClickListener;
import unnamed.PasswordFocusListener;
import unnamed.PasswordTextWatcher;
import unnamed.RegisterPhoneTextWatcher;
import unnamed.RegisterSubmitClickListener;
import unnamed.RegisterHandler;
import unnamed.RegisterTask;
import unnamed.ShowPasswordClickListener;
import unnamed.RegisterFinishClickListener;
import unnamed.RegisterServiceConnection;

public class RegisterActivity extends BaseActivity {
	/**
	 * Static so setObtainSmsButClickable can reach the button without an instance.
	 */
	private static Button obtainSmsButton = null;
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private ClearEditText phoneEdit = null, codeEdit = null,
			passwordEdit = null, confirmEdit = null;
	private ImageButton clearPhoneButton = null, showPasswordButton = null;
	private Button submitButton = null,registerButton = null;
	/**
	 * Taken from the phone field in initState; after that it changes only through setPhoneNumber.
	 */
	private String phoneNumber = "";
	private boolean phoneChecked = false, agreementChecked = false;
	/**
	 * Null until setTimeService stores a binder, and reset to null in onPause; onPause reads null
	 * as "service not connected yet".
	 */
	private BaseTimeService.MyBinder timeService = null;
	private ServiceConnection serviceConnection = null;
	private Handler mHandler = null;
	private AsyncGetSMSCodeTask smsCodeTask = null;// 获取手机短信验证码异步任务
	private TimeChecker timeChecker = null;
	// 判断是否可以执行获取短信验证码操作：true可以点击，false不可以点击
	// 判断是否可以执行注册提交操作：true可以点击，false不可以点击
	private boolean smsEnabled = true, submitEnabled = true;
	/**
	 * Cached trimmed field texts; updateRegisterButton and updateEditFonts overwrite all four
	 * before reading any of them.
	 */
	private String phoneText = "", codeText = "", passwordText = "",
			confirmText = "";

	// 注册异步任务
	private RegisterTask registerTask = null;
	private String  smsCode = null, password = null;
	// 计时等后台服务
	private Intent serviceIntent = null;

	/**
	 * 初始化数据
	 */
	private void initState() {
		// Must run after initView, because it reads phoneEdit.
		this.phoneNumber = this.phoneEdit.getText().toString().trim();
		this.mHandler = new RegisterHandler(this);
		// The TimeChecker posts to the shared TimeOutHandler.timeOutHandler, not to mHandler.
		this.timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
	}

	/**
	 * 刷新快速注册按钮样式
	 */
	private void updateRegisterButton() {
		this.phoneText = this.phoneEdit.getText().toString().trim();
		this.codeText = this.codeEdit.getText().toString().trim();
		this.passwordText = this.passwordEdit.getText().toString().trim();
		this.confirmText = this.confirmEdit.getText().toString().trim();
		// All four trimmed fields must be non-empty for this background, and input made only of
		// spaces counts as empty. Example: with phone, code and password filled but confirm blank,
		// the else branch runs.
		if ((this.phoneText.length() > 0) && (this.codeText.length() > 0)
				&& (this.passwordText.length() > 0)
				&& (this.confirmText.length() > 0))
			this.registerButton.setBackgroundResource(R.drawable.addressbook_jion_now);
		else {
			// Only this branch resets the label to account_regist; the filled branch changes just
			// the background.
			this.registerButton.setBackgroundResource(R.drawable.account_jion_now);
			this.registerButton.setText(R.string.account_regist);
		}
	}

	/**
	 * 刷新快速注册界面输入框字体的显示
	 */
	private void updateEditFonts() {
		this.phoneText = this.phoneEdit.getText().toString().trim();
		this.codeText = this.codeEdit.getText().toString().trim();
		this.passwordText = this.passwordEdit.getText().toString().trim();
		this.confirmText = this.confirmEdit.getText().toString().trim();
		// Each field is drawn fake-bold while it holds non-space text, and goes back to normal
		// weight with vertically centred gravity when empty.
		if (this.phoneText.length() > 0) {
			this.phoneEdit.getPaint().setFakeBoldText(true);
		} else {
			this.phoneEdit.setGravity(Gravity.CENTER_VERTICAL);
			this.phoneEdit.getPaint().setFakeBoldText(false);
		}
		if (this.codeText.length() > 0) {
			this.codeEdit.getPaint().setFakeBoldText(true);
		} else {
			this.codeEdit.setGravity(Gravity.CENTER_VERTICAL);
			this.codeEdit.getPaint().setFakeBoldText(false);
		}
		if (this.passwordText.length() > 0) {
			this.passwordEdit.getPaint().setFakeBoldText(true);
		} else {
			this.passwordEdit.setGravity(Gravity.CENTER_VERTICAL);
			this.passwordEdit.getPaint().setFakeBoldText(false);
		}
		if (this.confirmText.length() > 0)
			this.confirmEdit.getPaint().setFakeBoldText(true);
		else {
			this.confirmEdit.setGravity(Gravity.CENTER_VERTICAL);
			this.confirmEdit.getPaint().setFakeBoldText(false);
		}
	}

	/**
	 * Must run after initView, since it attaches to the views found there; each listener is built
	 * with this activity.
	 */
	private void addListener() {
		this.submitButton.setOnClickListener(new RegisterFinishClickListener(this));
		this.obtainSmsButton.setOnClickListener(new ObtainSmsClickListener(this));
		this.registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		this.clearPhoneButton.setOnClickListener(new ClearPhoneClickListener(this));
		this.showPasswordButton
				.setOnClickListener(new ShowPasswordClickListener(this));
		this.passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
		this.confirmEdit.setOnFocusChangeListener(new ConfirmFocusListener(this));
		this.phoneEdit.addTextChangedListener(new RegisterPhoneTextWatcher(this));
		this.codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		this.passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		this.confirmEdit.addTextChangedListener(new ConfirmTextWatcher(this));
	}

	/**
	 * 初始化 view
	 */
	private void initView() {
		this.phoneEdit = (ClearEditText) findViewById(R.id.et_phone);
		this.codeEdit = (ClearEditText) findViewById(R.id.et_code);
		this.passwordEdit = (ClearEditText) findViewById(R.id.et_password);
		this.confirmEdit = (ClearEditText) findViewById(R.id.et_confirm);
		this.obtainSmsButton = (Button) findViewById(R.id.btn_Obtain_SMS);
		this.registerButton = (Button) findViewById(R.id.btn_register);
		this.clearPhoneButton = (ImageButton) findViewById(R.id.btn_clearPhoneNum);
		this.showPasswordButton = (ImageButton) findViewById(R.id.ibt_password_bright);
		this.submitButton = (Button) findViewById(R.id.btn_submit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_regist);
		// Order matters: initView fills the view fields that initState, addListener and the two
		// refresh calls use.
		initView();
		initState();
		addListener();
		// Sets fonts and button background for the starting field contents before any typing.
		updateEditFonts();
		updateRegisterButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops RegisterTimeService even if onPause left its countdown running.
		stopService(serviceIntent);
		// Clears the static button only if it is still this instance's button, so a newer
		// instance's button is kept.
		if (obtainSmsButton == findViewById(R.id.btn_Obtain_SMS)) {
			obtainSmsButton = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtils.e("RegisterActivity", "RegisterActivity--onPause()");
		// Three cases: no binder yet leaves the service running; a connected idle service is
		// stopped; a connected counting service keeps running, is marked as having lost its
		// activity, and has its handler cleared.
		if (timeService == null) {
			// 服务尚未连接，保持服务运行
		} else if (!timeService.isTiming()) {
			stopService(serviceIntent);
		} else {
			timeService.setActivityIsExit(true);
			timeService.setActivityHandler(null);
		}

		// Unbinds on every pause, which relies on onResume binding a fresh connection each time,
		// so bind and unbind stay paired.
		this.unbindService(serviceConnection);// 解绑
		serviceConnection = null;
		timeService = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.e("RegisterActivity", "RegisterActivity--onResume()");
		// startService keeps the service alive after unbinding, while bindService with
		// BIND_AUTO_CREATE hands the binder to RegisterServiceConnection.
		serviceIntent = new Intent(RegisterActivity.this,
				RegisterTimeService.class);
		startService(serviceIntent);
		serviceConnection = new RegisterServiceConnection(this);
		bindService(serviceIntent, this.serviceConnection, Service.BIND_AUTO_CREATE);
	}

	@Override
	protected void specialRetrunMsg(String[] returnMsg) {
		super.specialRetrunMsg(returnMsg);
		// returnMsg[0] is a status and returnMsg[1] the text to show, so the array needs at least
		// two entries. OK in any letter case closes the screen after the toast; any other status
		// only shows the toast.
		if ("OK".equalsIgnoreCase(returnMsg[0])) {
			showShortToast(returnMsg[1]);
			RegisterActivity.this.finish();
		} else {
			showShortToast(returnMsg[1]);
		}
	}

	/**
	 * The static accessors below take the activity explicitly and read or write its private fields
	 * directly, with no checks, so callers must pass a live instance.
	 */
	public static ProgressDialogUtils getProgressDialogUtils(
			RegisterActivity activity) {
		return activity.pDialogUtils;
	}

	public static String getPhoneNumber(RegisterActivity activity) {
		return activity.phoneNumber;
	}

	public static void setPhoneNumber(RegisterActivity activity,
			String phoneNumber) {
		activity.phoneNumber = phoneNumber;
	}

	public static boolean isPhoneChecked(RegisterActivity activity) {
		return activity.phoneChecked;
	}

	public static void setPhoneChecked(RegisterActivity activity,
			boolean phoneChecked) {
		activity.phoneChecked = phoneChecked;
	}

	public static ClearEditText getPhoneEdit(RegisterActivity activity) {
		return activity.phoneEdit;
	}

	public static BaseTimeService.MyBinder getTimeService(RegisterActivity activity) {
		return activity.timeService;
	}

	public static void setTimeService(RegisterActivity activity,
			BaseTimeService.MyBinder timeService) {
		activity.timeService = timeService;
	}

	/**
	 * Static like its field, so it returns null after onDestroy has cleared the button.
	 */
	public static Button getObtainSmsButton() {
		return obtainSmsButton;
	}

	public static AsyncGetSMSCodeTask getSmsCodeTask(RegisterActivity activity) {
		return activity.smsCodeTask;
	}

	public static void setSmsCodeTask(RegisterActivity activity,
			AsyncGetSMSCodeTask task) {
		activity.smsCodeTask = task;
	}

	public static TimeChecker getTimeChecker(RegisterActivity activity) {
		return activity.timeChecker;
	}

	/**
	 * Returns mHandler, the RegisterHandler from initState, not the handler the TimeChecker posts
	 * to.
	 */
	public static Handler getTimeOutHandler(RegisterActivity activity) {
		return activity.mHandler;
	}

	public static boolean isSmsEnabled(RegisterActivity activity) {
		return activity.smsEnabled;
	}

	public static void setSmsEnabled(RegisterActivity activity,
			boolean smsEnabled) {
		activity.smsEnabled = smsEnabled;
	}

	public static String getPhoneText(RegisterActivity activity) {
		return activity.phoneText;
	}

	public static void setPhoneText(RegisterActivity activity, String phoneText) {
		activity.phoneText = phoneText;
	}

	public static ClearEditText getCodeEdit(RegisterActivity activity) {
		return activity.codeEdit;
	}

	public static ClearEditText getPasswordEdit(RegisterActivity activity) {
		return activity.passwordEdit;
	}

	public static ClearEditText getConfirmEdit(RegisterActivity activity) {
		return activity.confirmEdit;
	}

	public static ImageButton getClearPhoneButton(RegisterActivity activity) {
		return activity.clearPhoneButton;
	}

	public static ImageButton getShowPasswordButton(RegisterActivity activity) {
		return activity.showPasswordButton;
	}

	public static boolean isSubmitEnabled(RegisterActivity activity) {
		return activity.submitEnabled;
	}

	public static void setSubmitEnabled(RegisterActivity activity,
			boolean submitEnabled) {
		activity.submitEnabled = submitEnabled;
	}

	public static boolean isAgreementChecked(RegisterActivity activity) {
		return activity.agreementChecked;
	}

	public static void setAgreementChecked(RegisterActivity activity,
			boolean agreementChecked) {
		activity.agreementChecked = agreementChecked;
	}

	public static RegisterTask getRegisterTask(RegisterActivity activity) {
		return activity.registerTask;
	}

	public static void setRegisterTask(RegisterActivity activity,
			RegisterTask registerTask) {
		activity.registerTask = registerTask;
	}

	public static String getSmsCode(RegisterActivity activity) {
		return activity.smsCode;
	}

	public static void setSmsCode(RegisterActivity activity,
			String smsCode) {
		activity.smsCode = smsCode;
	}

	public static String getPassword(RegisterActivity activity) {
		return activity.password;
	}

	public static void setPassword(RegisterActivity activity, String password) {
		activity.password = password;
	}

	/**
	 * Lets outside classes hand a returned string to the inherited handleReturnMsg of a given
	 * instance.
	 */
	public static void forwardReturnMsg(RegisterActivity coreInfoActivity,
			String returnStr) {
		coreInfoActivity.handleReturnMsg(returnStr);
	}


	/**
	 * Does nothing when no button is held, for example after onDestroy cleared it; otherwise
	 * clickable, focusable and enabled all follow flag together.
	 */
	public static void setObtainSmsButClickable(boolean flag) {
		if (RegisterActivity.obtainSmsButton == null) {
			return;
		}
		RegisterActivity.obtainSmsButton.setClickable(flag);
		RegisterActivity.obtainSmsButton.setFocusable(flag);
		RegisterActivity.obtainSmsButton.setEnabled(flag);
	}

	/**
	 * These two expose the private refresh methods, so outside classes can redo the button and
	 * fonts after input changes.
	 */
	public static void refreshRegisterButton(RegisterActivity activity) {
		activity.updateRegisterButton();
	}

	public static void refreshEditFonts(RegisterActivity activity) {
		activity.updateEditFonts();
	}

}
