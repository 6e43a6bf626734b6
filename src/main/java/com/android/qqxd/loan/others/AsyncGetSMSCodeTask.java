/*
 * Asks the server for an SMS verification code in the background and shows the outcome on screen.
 * onPreExecute registers lastTask and this task's dialog in TimeOutHandler's static fields, starts
 * timeChecker and shows the dialog. doInBackground makes the network call. onPostExecute hides the
 * dialog, clears that registration, calls timeChecker.check and shows the reply. timeChecker and
 * timerBinder are used without null checks, so both must be ready before execute.
 */
package com.android.qqxd.loan.others;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.qqxd.loan.ChangePhone_Activity;
import com.android.qqxd.loan.ForgetPasswordActivity;
import com.android.qqxd.loan.RegisterActivity;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.service.BaseTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

/**
 * 这个AsyncTask 是用来请求服务器发送短信验证码的
 * 回调方法中包含浮动通知显示和计时器开始触发
 * 
 * 备注：请在使用之前先初始化 计时器
 */
public class AsyncGetSMSCodeTask extends AsyncTask<Void, Void, String>{
	
	//Options
	private int smsType = 0;
	private int mRegisterSmscodeFlag = 0;
	//持有计时器服务的binder引用
	private BaseTimeService.MyBinder timerBinder;
	//定时器
	private TimeChecker timeChecker;
	//界面上下文
	private Context context;
	//手机号码
	private String phoneNumber;
	//执行期间登记到TimeOutHandler的任务
	private AsyncGetSMSCodeTask lastTask;
	//请求短信验证码时候的提示框
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	
	/**
	 * @param context：界面的上下文
	 * @param timerBinder：持有计时器服务的binder引用
	 * @param timeChecker：定时器
	 * @param phoneNumber：手机号码
	 * @param lastTask：执行期间登记到TimeOutHandler的任务
	 * @param smsType：1 注册，2 找回密码，3 更换手机号
	 * @param registerSmscodeFlag：传给Network_getSMSCode的标志
	 */
	public AsyncGetSMSCodeTask(Context context,
			BaseTimeService.MyBinder timerBinder,
			TimeChecker timeChecker,
			String phoneNumber,
			AsyncGetSMSCodeTask lastTask,
			int smsType,
			int registerSmscodeFlag){
		this.timerBinder = timerBinder;
		this.timeChecker = timeChecker;
		this.context = context;
		this.phoneNumber = phoneNumber;
		this.lastTask = lastTask;
		this.smsType = smsType;
		this.mRegisterSmscodeFlag = registerSmscodeFlag;
	}

	@Override
	protected String doInBackground(Void... params) {
		// The returned string, which may be null, is passed to onPostExecute on the UI thread.
		return new Network_getSMSCode(mRegisterSmscodeFlag).getSMSCode(phoneNumber);

	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		//关闭进度条
		pDialogUtils.pDialogHide();
		// Undoes the registration made in onPreExecute, so the static fields stop pointing at this
		// finished request.
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		
		//检查定时器
		timeChecker.check();

		// A reply such as "OK::sent" splits into "OK" and "sent". The second part is always
		// toasted, and only an "OK" first part goes on to the timer and button handling. A null
		// result shows nothing at all.
		if(result != null){  //有返回值的时候
			
			//取得返回结果
			String[] resultStrings = result.split("::");
			if (resultStrings.length < 2) {
				resultStrings = new String[] { resultStrings[0], "" };
			}
			
			//根据返回结果进行相应的UI处理
			if("OK".equals(resultStrings[0])){
				//浮动提示
				Toast.makeText(BaseActivity.context,resultStrings[1], Toast.LENGTH_SHORT).show();

				//开启定时器
				if(!(phoneNumber.equals(""))){
					// No countdown is started when phoneNumber is empty, though the toast has
					// already been shown.
					timerBinder.startTimer();
				}
				//跟UI进行交互
				if(smsType == 1){
					// smsType picks which screen's obtain-code button is disabled; any value other
					// than 1, 2 or 3 changes no button.
					RegisterActivity.setObtainSmsButClickable(false);
				}else if(smsType == 2){
					ForgetPasswordActivity.setObtainSmsButClickable(false);
				}else if(smsType == 3){
					ChangePhone_Activity.setObtainSmsButClickable(false);
				}
			}else{
				//浮动提示
				Toast.makeText(BaseActivity.context,resultStrings[1], Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		//登记当前任务和提示框，供超时处理使用
		TimeOutHandler.asyn = lastTask;
		TimeOutHandler.pDialogUtils = this.pDialogUtils;
		
		//开始计时
		timeChecker.start();
		
		//显示提示框
		pDialogUtils.pDialogShow(context, null);

	}
}
