/*
 * Runs the password-reset screen: it takes a phone number, an SMS code, an optional referral code
 * and a new password entered twice. The SMS button starts AsyncGetSMSCodeTask with the time
 * service's binder and a TimeChecker. ForgetPasswordTimeService is started and bound in onResume
 * and unbound in onPause. Submit validates the form, hashes the password with MD5, starts
 * ResetPasswordTask and disables the SMS button. The reply arrives in specialRetrunMsg. smsButton
 * is static so setObtainSmsButClickable works without an instance, and onDestroy clears it only
 * when it still points to this screen's button.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.qqxd.loan.others.AsyncGetSMSCodeTask;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.service.BaseTimeService.MyBinder;
import com.android.qqxd.loan.service.ForgetPasswordTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DataVerifyUtils;
import com.android.qqxd.loan.utils.EdittextUtils;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ForgetPasswordHandler;
import unnamed.NewPasswordFocusListener;
import unnamed.ConfirmPasswordFocusListener;
import unnamed.TelNumWatcher;
import unnamed.SmsCodeWatcher;
import unnamed.ReferralCodeWatcher;
import unnamed.NewPasswordWatcher;
import unnamed.ConfirmPasswordWatcher;
import unnamed.TimeServiceConnection;
import unnamed.ResetPasswordTask;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivity implements OnClickListener{
	
	/**手机号*/
	private EditText telField=null;
	/**推荐码*/
	private EditText referralField=null;
	/**短信验证码*/
	private EditText smsCodeField=null;
	/**新密码*/
	private EditText newPwdField=null;
	/**确认密码*/
	private EditText confirmPwdField=null;
	/**重设密码按钮*/
	private Button submitButton=null;
	/**获取短信验证码*/
	private static Button smsButton=null;
	/**手机号*/
	private String telNum=null;
	/**新密码可视*/
	private ImageButton newPwdEyeButton=null;
	/**确认密码可视*/
	private ImageButton confirmEyeButton=null;
	/**密码是否为可视*/
	private boolean isCheck=true;
	/**密码是否可视*/
	private boolean isChecked=false;
	/**确认密码是否为可视*/
	private boolean isConfirmCheck=true;
	/**确认密码是否可视*/
	private boolean isConfirmChecked=false;
	/**返回键*/
	private Button backButton=null;
	
	/**
	 * 获取短信验证码
	 */
	private AsyncGetSMSCodeTask smsTask;
	
	/**
	 * The static accessors below let other classes read and set this activity's private state.
	 */
	public static TimeChecker getTimeChecker(
			ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.timeChecker;
	}

	/**
	 * Stores the binder the time service hands back; onPause resets it to null after unbinding.
	 */
	public static void setTimeBinder(ForgetPasswordActivity forgetPasswordActivity,
			MyBinder timeBinder) {
		forgetPasswordActivity.timeBinder = timeBinder;
	}

	/**
	 * Passes a reply string to handleReturnMsg, which this activity inherits from BaseActivity.
	 */
	public static void dispatchReturnMsg(ForgetPasswordActivity forgetPasswordActivity,
			String returnADs) {
		forgetPasswordActivity.handleReturnMsg(returnADs);
	}

	/**
	 * 用来绑定服务，实现返回键等计时
	 */
	private MyBinder timeBinder=null;
	/**
	 * 用来连接timeBinder服务
	 */
	private ServiceConnection timeConnection=null;
	
	private Handler mHandler=null;
	/**
	 * 计时工具
	 */
	private TimeChecker timeChecker=null;

	/**
	 * 进度条对话框
	 */
	private ProgressDialogUtils pDialogUtils=new ProgressDialogUtils();
	/**
	 * 进行新密码请求
	 */
	private ResetPasswordTask resetTask=null;
	/**
	 * Every listener below is built with this activity, so the fields must already be found by
	 * initView before this runs.
	 */
	private void addListener() {
		
		backButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		newPwdEyeButton.setOnClickListener(this);
		confirmEyeButton.setOnClickListener(this);
		newPwdField.setOnFocusChangeListener(new NewPasswordFocusListener(ForgetPasswordActivity.this));
		confirmPwdField.setOnFocusChangeListener(new ConfirmPasswordFocusListener(ForgetPasswordActivity.this));
		/**
		 * 为输入框添加文本监听，包括输入内容变化的监听，
		 * 上下文以及焦点改变的监听
		 */
		telField.addTextChangedListener(new TelNumWatcher(ForgetPasswordActivity.this));
		smsCodeField.addTextChangedListener(new SmsCodeWatcher(ForgetPasswordActivity.this));
		referralField.addTextChangedListener(new ReferralCodeWatcher(ForgetPasswordActivity.this));
		newPwdField.addTextChangedListener(new NewPasswordWatcher(ForgetPasswordActivity.this));
		confirmPwdField.addTextChangedListener(new ConfirmPasswordWatcher(ForgetPasswordActivity.this));
	}

	public static ProgressDialogUtils getPDialogUtils(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.pDialogUtils;
	}

	public static ResetPasswordTask getResetTask(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.resetTask;
	}

	/**
	 * TelNum字段
	 */	public static String getTelNum(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.telNum;
	}
	
	/*getSmsCode字段
	*/

	public static String getSmsCode(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.smsCode;
	}

	/*getReferralCode字段
	*/

	public static String getReferralCode(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.referralCode;
	}

	/*getMd5Password字段
	*/

	public static String getMd5Password(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.md5Password;
	}

	/**
	 * 短信验证码
	 */
	private String smsCode=null;
	/**
	 * 推荐码
	 */
	private String referralCode=null;
	/**
	 * MD5加密后的密码
	 */
	private String md5Password=null;
	/**
	 * Looks up all views. smsButton is static, so this overwrites any button a previous instance
	 * left there.
	 */
	private void initView() {
		
		telField=(EditText) findViewById(R.id.forget_pw_tel_et);
		referralField=(EditText) findViewById(R.id.forget_pw_referral_et);
		smsCodeField=(EditText) findViewById(R.id.forget_pw_sms_et);
		newPwdField=(EditText) findViewById(R.id.forget_pw_newpassword_et);
		confirmPwdField=(EditText) findViewById(R.id.forget_pw_confirmpw_et);
		submitButton=(Button) findViewById(R.id.forget_pw_submit_btn);
		smsButton=(Button) findViewById(R.id.forget_pw_sms_btn);
		newPwdEyeButton=(ImageButton) findViewById(R.id.imagePassword);
		confirmEyeButton=(ImageButton) findViewById(R.id.confirm_imagePassword);
		backButton=(Button) findViewById(R.id.forget_pwd_account_back_btn);
	
	}

	public static ImageButton getNewPwdEyeButton(
			ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.newPwdEyeButton;
	}

	public static ImageButton getConfirmEyeButton(
			ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.confirmEyeButton;
	}

	/**
	 * Requires the launching intent to carry a "telNum" extra, because toString is called on it
	 * directly. The handler and the timer are created here, before addListener and before onResume
	 * binds the service.
	 */
	private void initFromIntent() {
		telField.setText(getIntent().getStringExtra("telNum").toString().trim());
		mHandler=new ForgetPasswordHandler(ForgetPasswordActivity.this);
		timeChecker=new TimeChecker(TimeOutHandler.timeOutHandler,10);
	}

	/**
	 * 刷新修改密码按钮
	 */
	private void refreshPasswordButton(){
		
		String phone=telField.getText().toString().trim();
		String smsCode=smsCodeField.getText().toString().trim();
		String referralCode=referralField.getText().toString().trim();
		String newPassword=newPwdField.getText().toString().trim();
		String confirmPassword=confirmPwdField.getText().toString();
		if(referralCode.length()==0){
			
			if(phone.length()>0&&smsCode.length()>0&&newPassword.length()>0&&confirmPassword.length()>0){
				
				submitButton.setBackgroundResource(R.drawable.login_submit_ripple);
				
			}else{
				
				submitButton.setBackgroundResource(R.drawable.login_submit_disable);
				// Only the disabled branch resets the button text to submit_hint2; the enabled
				// branch changes the background alone.
				submitButton.setText(R.string.submit_hint2);
				
			}
			
		}else{
			
			if(phone.length()>0&&smsCode.length()>0&&referralCode.length()>0&&newPassword.length()>0&&confirmPassword.length()>0){
				
				submitButton.setBackgroundResource(R.drawable.login_submit_ripple);
				
			}else{
				
				submitButton.setBackgroundResource(R.drawable.login_submit_disable);
				submitButton.setText(R.string.submit_hint2);
				
			}
		}
	}

	/**
	 * 更改字体
	 *
	 */
	private void updateFieldBoldness() {
		
		String phone=telField.getText().toString().trim();
		String smsCode=smsCodeField.getText().toString().trim();
		String referralCode=referralField.getText().toString().trim();
		String newPassword=newPwdField.getText().toString().trim();
		
		if(phone.length()>0){
		
			telField.getPaint().setFakeBoldText(true);
			
		}else{
			
			telField.setGravity(Gravity.CENTER_VERTICAL);
			telField.getPaint().setFakeBoldText(false);
			
		}
		
		if(smsCode.length()>0){
		
			smsCodeField.getPaint().setFakeBoldText(true);
			
		}else{
			
			smsCodeField.setGravity(Gravity.CENTER_VERTICAL);
			smsCodeField.getPaint().setFakeBoldText(false);
			
		}
		
		if(referralCode.length()>0){
		
			referralField.getPaint().setFakeBoldText(true);
			
		}else{
			
			referralField.setGravity(Gravity.CENTER_VERTICAL);
			referralField.getPaint().setFakeBoldText(false);
			
		}
		
		if(newPassword.length()>0){
		
			newPwdField.getPaint().setFakeBoldText(true);
			
		}else{
			
			newPwdField.setGravity(Gravity.CENTER_VERTICAL);
			newPwdField.getPaint().setFakeBoldText(false);
			
		}
		
	}

	/**
	 * Returns the static button, which is null once onDestroy has cleared it.
	 */
	public static Button getSmsButton() {
		return smsButton;
	}

	public static void refreshBoldness(ForgetPasswordActivity forgetPasswordActivity) {
		forgetPasswordActivity.updateFieldBoldness();
	}

	public static void refreshSubmitButton(ForgetPasswordActivity forgetPasswordActivity) {
		forgetPasswordActivity.refreshPasswordButton();
	}

	/**
	 * 设置获取短信验证码按钮是否可用
	 * @param flag 是否可用的标识
	 */
	public static void setObtainSmsButClickable(boolean flag){
		// The guard makes calls after onDestroy, when the button has been cleared, do nothing.
		if(smsButton==null){
			return;
		}
		smsButton.setClickable(flag);
		smsButton.setFocusable(flag);
		smsButton.setEnabled(flag);
	}
	
	public static MyBinder getTimeBinder(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.timeBinder;
	}

	public static Handler getHandler(ForgetPasswordActivity forgetPasswordActivity) {
		return forgetPasswordActivity.mHandler;
	}

	/**
	 * Set in onResume and used by onPause and onDestroy to stop the service.
	 */
	private Intent serviceIntent=null;
	
	/**
	 * 下面是控件单击响应事件
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		/**
		 * 返回键
		 */
		case R.id.forget_pwd_account_back_btn:
			finish();
			break;
		case R.id.imagePassword:
			
			//密码是否可视
			if (isCheck) {
				newPwdEyeButton.setImageResource(R.drawable.login_eye_password_enable_icon_press);
				isCheck = false;

			} else {
				newPwdEyeButton.setImageResource(R.drawable.login_eye_password_icon);
				isCheck = true;

			}
			isChecked = EdittextUtils.setVisiblePassword(isChecked, newPwdField);
			
			break;
			//获取短信验证码
		case R.id.forget_pw_sms_btn:
			
			// The raw text is kept untrimmed in telNum, and the submit branch reuses it if it is
			// set.
			telNum=telField.getText().toString();
			
			if(!DataVerifyUtils.verifyTelNum(telNum)){
				
				showShortToast("请先正确输入11位手机号码");
				
			}else if(!HardwareStateCheck.isConect(ForgetPasswordActivity.this)){
				
				showShortToast("您的网络出错了，请检查网络连接");
				
			}else{
				// The previous task reference, which is null on the first tap, is passed in before
				// smsTask is replaced by the new task.
				smsTask=new AsyncGetSMSCodeTask(ForgetPasswordActivity.this,timeBinder, timeChecker,
							telNum,smsTask,2,0);
				smsTask.execute();
			}
			
			break;
			
		case R.id.forget_pw_submit_btn:
			
			//短信验证码
			smsCode=smsCodeField.getText().toString();
			//新密码
			String newPwd=newPwdField.getText().toString();
//			检查提交信息是否符合要求
			if(smsCode==null||"".equals(smsCode)){
				
				showShortToast("请输入短信验证码");
				
			}else if(newPwd==null||!DataVerifyUtils.verifyPassword(newPwd)){
				
				showShortToast("请输入6-15位密码");
				
			}else{
				
				String rPwd=confirmPwdField.getText().toString();
				
				if(rPwd==null||!DataVerifyUtils.verifyPassword(rPwd)){
					
					showShortToast("请输入6-15位密码");
					
				}else if(!DataVerifyUtils.verifyTwicePassword(newPwd, rPwd)){
				
					showShortToast("输入的新密码不一致");
					
				}else{
					//推荐码非强制填写
					referralCode=referralField.getText().toString();
					// telNum is null if the SMS button was never pressed, so the number is read
					// from the field instead.
					if(telNum==null){
						telNum=telField.getText().toString();
					}
					if(telNum==null||!DataVerifyUtils.verifyTelNum(telNum)){
						
						showShortToast("请先正确输入11位手机号码");
						
					}else if(!HardwareStateCheck.isConect(ForgetPasswordActivity.this)){
						
						showShortToast("您的网络出错了，请检查网络连接");
						
					}else{
						
						// Only the MD5 hash is kept for the reset task, which reads it through
						// getMd5Password.
						md5Password=MD5Utils.MD5To32(newPwd);
						resetTask=new ResetPasswordTask(ForgetPasswordActivity.this);
						resetTask.execute();
//						设置获取验证码按钮不可用
						setObtainSmsButClickable(false);
						
					}
					
				}
				
				
			}
			
			break;

		case R.id.confirm_imagePassword:
			
			// This is the same toggle as the new-password eye, but with its own flags for the
			// confirmation field.
			if (isConfirmCheck) {
				confirmEyeButton.setImageResource(R.drawable.login_eye_password_enable_icon_press);
				isConfirmCheck = false;

			} else {
				confirmEyeButton.setImageResource(R.drawable.login_eye_password_icon);
				isConfirmCheck = true;

			}
			isConfirmChecked = EdittextUtils.setVisiblePassword(isConfirmChecked, confirmPwdField);
			
			break;
		
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password_layout);
		
		initView();
		initFromIntent();
		addListener();
		/**
		 * 刷新字体
		 */
		updateFieldBoldness();
		/**
		 *  刷新当前提交按钮状态
		 */
		refreshPasswordButton();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the service that onResume started, using the intent kept from that call.
		stopService(serviceIntent);
		// The static field is cleared only if it still holds this screen's button, so a newer
		// instance's button is left in place.
		if(smsButton==findViewById(R.id.forget_pw_sms_btn)){
			smsButton=null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While the service is timing, it keeps running, is told the activity has left and loses
		// its handler. Without a running timer, the service is stopped. Unbinding then always
		// happens, and onResume binds again.
		if(timeBinder!=null&&timeBinder.isTiming()){
			timeBinder.setActivityIsExit(true);
			timeBinder.setActivityHandler(null);
		}else if(timeBinder!=null){
			stopService(serviceIntent);
		}
		
		unbindService(timeConnection);
		timeConnection=null;
		timeBinder=null;
	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The service is started before it is bound, so it outlives the binding when onPause
		// unbinds.
		serviceIntent=new Intent(ForgetPasswordActivity.this,ForgetPasswordTimeService.class);
		Activity activity=ForgetPasswordActivity.this;
		activity.startService(serviceIntent);
		timeConnection=new TimeServiceConnection(ForgetPasswordActivity.this);
		bindService(serviceIntent,timeConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void specialRetrunMsg(String[] returnADs){
		super.specialRetrunMsg(returnADs);
		// returnADs[0] holds the status and returnADs[1] the message. On "OK", the phone number
		// and the plain new password are returned to the caller as the result; any other status
		// only shows the message and keeps the screen open.
		if("OK".equalsIgnoreCase(returnADs[0])){
			
			setResult(RESULT_OK, new Intent().putExtra("forget_telNum", telNum).putExtra("forget_pwd", newPwdField.getText().toString()));
			showShortToast(returnADs[1]);
			finish();
			
		}else{
			
			showShortToast(returnADs[1]);
			
		}
	}
	
}
