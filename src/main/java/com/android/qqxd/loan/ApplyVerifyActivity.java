/*
 * Shows a loan summary passed in the intent and lets the user agree to the contract and submit.
 * onCreate registers the activity; then initView finds the views and makes the protocol title a
 * clickable span. initData loads the summary HTML and reads the contract and id, and addListener
 * wires the clicks. Tapping agree starts ApplyVerifySubmitTask only when dialogContract.isAgree is
 * set, the device is online and a token exists. A reply passed to specialRetrunMsg with status OK
 * sends message 1 with obj "tabAccount" to MainActivity's handler and closes this screen.
 */
package com.android.qqxd.loan;

import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.DialogContract;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ApplyVerifySubmitTask;
import unnamed.ContractClickableSpan;

public class ApplyVerifyActivity extends BaseActivity implements View.OnClickListener {

	private Button agreeButton = null;// 立刻签约按钮
	private Button protocolButton = null; // 合同
	private WebView webView = null; // 小贷详细信息展示
	private Button backButton = null;// 点击回退
	private String summary = null; // 小贷详细信息
	private String contract = null; // 小贷贷款合同
	private String id = null; // 小贷 uid

	private DialogContract dialogContract = null; // 合同显示
	private TimeChecker timeChecker = null;// 定制一个时间片,用于超时处理
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();

	/**
	 * Package-private so the script bridge can assign a fresh task; outside helpers read it
	 * through getLoadTask.
	 */
	ApplyVerifySubmitTask loadTask = null;

	// 自定义协议名称
	private String protocolTitle = "《示例金融微额借贷协议》";
	/**
	 * The checkbox flag flips on every click and chooses the image shown. Submitting still also
	 * requires dialogContract.isAgree.
	 */
	private boolean unchecked = true;
	private ImageView checkBox = null;

	// 供外部任务和回调访问的方法
	public static TimeChecker getTimeChecker(ApplyVerifyActivity activity) {
		return activity.timeChecker;
	}

	/**
	 * Forwards a reply string to the inherited handleReturnMsg for outside helpers.
	 */
	public static void callHandleReturnMsg(ApplyVerifyActivity activity, String returnMsg) {
		activity.handleReturnMsg(returnMsg);
	}

	public static ApplyVerifySubmitTask getLoadTask(ApplyVerifyActivity activity) {
		return activity.loadTask;
	}

	public static ProgressDialogUtils getProgressDialogUtils(ApplyVerifyActivity activity) {
		return activity.pDialogUtils;
	}

	public static String getId(ApplyVerifyActivity activity) {
		return activity.id;
	}

	public static DialogContract getDialogContract(ApplyVerifyActivity activity) {
		return activity.dialogContract;
	}

	public static Button getProtocolButton(ApplyVerifyActivity activity) {
		return activity.protocolButton;
	}

	public static String getContract(ApplyVerifyActivity activity) {
		return activity.contract;
	}

	/**
	 * 头部与协议点击的链接部分
	 * 
	 */
	private void initView() {
		// 初始化view
		webView = (WebView) findViewById(R.id.progress_details_webview_id);
		// 初始化checkbox
		checkBox = (ImageView) findViewById(R.id.activity_apply_verify_checkBox_id);

		// 初始化button
		protocolButton = (Button) findViewById(R.id.activity_apply_verify_protocol_id);
		// The span covers the whole title, from 0 to its length (12 characters here), and is
		// appended after any text the button already holds. LinkMovementMethod is what lets the
		// span receive taps.
		SpannableString spannableString = new SpannableString(protocolTitle);
		// 设置部分字符串的跳转
		spannableString.setSpan(new ContractClickableSpan(this), 0, protocolTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolButton.append(spannableString);
		protocolButton.setMovementMethod(LinkMovementMethod.getInstance());

		agreeButton = (Button) findViewById(R.id.activity_apply_verify_agree_button_id);
		backButton = (Button) findViewById(R.id.item_dialog_webview_close_id);
	}

	private void initData() {
		dialogContract = new DialogContract();// 用于保存是否已经同意借贷协议,以后的调用自动判断

		summary = this.getIntent().getStringExtra("summary");
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.addJavascriptInterface(new ApplyVerifyActivity$RefershJavaScriptInterface(this), "loan");
		// loadData shows the summary with no base URL. The "loan" bridge is added just above, so
		// the page sees it on this load.
		webView.loadData(summary, "text/html;charset=UTF-8", null);
		contract = this.getIntent().getStringExtra("contract");
		id = this.getIntent().getStringExtra("id");

		// Unlike the other screens' timers, this one reports to the shared
		// TimeOutHandler.timeOutHandler and not to a handler of this activity.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
	}

	/**
	 * 添加监听器
	 */
	private void addListener() {
		agreeButton.setOnClickListener(this);
		protocolButton.setOnClickListener(this);
		checkBox.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 是否已同意借贷协议
	 * @param isAgree
	 */
	public void isAgree(boolean isAgree) {
		// Besides changing the image, it sets whether the agree button takes clicks and swaps the
		// button's background.
		if (isAgree) {
			checkBox.setImageResource(R.drawable.check_box_true);
			agreeButton.setClickable(true);
			agreeButton
					.setBackgroundResource(R.drawable.apply_next_button_bg_selector);
		} else {
			checkBox.setImageResource(R.drawable.check_box_false);
			agreeButton.setClickable(false);
			agreeButton
					.setBackgroundResource(R.drawable.apply_next_menu_2_button_bg);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_apply_verify_checkBox_id:
			// The image follows the flag's value before the flip. With unchecked true, the box is
			// drawn empty and the button disabled, then the flag becomes false, so the next click
			// draws it ticked.
			if (!unchecked) {
				isAgree(true);
			} else {
				isAgree(false);
			}
			// Same as unchecked = !unchecked.
			unchecked = !unchecked ? true : false;
			break;
		case R.id.activity_apply_verify_agree_button_id:
			// Three checks run in order: contract agreement, network, then a non-empty token. A
			// missing token shows a timeout toast and hands off to LocationUtils.tokenError.
			if (dialogContract.isAgree) {
				if (HardwareStateCheck.isConect(this)) {// 如果有网络服务
					if (!(Constants.TOKEN == null || Constants.TOKEN.length()<=0)) {
						loadTask = new ApplyVerifySubmitTask(this);
						loadTask.execute();
					} else { // Token超时
						showShortToast("登录超时,请重新登录");
						LocationUtils.tokenError(ApplyVerifyActivity.this);
					}
				} else {// 断网
					showShortToast("网络无法连接，请稍后再试");
					// When offline, the summary view is replaced by the packaged no_web.html page.
					webView.setVisibility(View.VISIBLE);
					webView.loadUrl("file:///android_asset/no_web.html");
				}
			} else {// 请先同意借贷协议
				showShortToast("请先同意《示例金融微额借贷协议》");
			}
			break;
		// backButton uses the close id from the shared dialog layout, and it ends the activity.
		case R.id.item_dialog_webview_close_id:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_verify);
		LocationUtils.activityList.add(this);
		initView();
		initData();
		addListener();
	}

	@Override
	protected void specialRetrunMsg(String[] returnMsg) {
		super.specialRetrunMsg(returnMsg);
		// returnMsg needs at least two entries: a status in [0] and a message in [1] that is shown
		// for both outcomes. A null status is not "OK", so it takes the else branch.
		if ("OK".equals(returnMsg[0])) {
			showShortToast(returnMsg[1]);
			// On success, MainActivity.handler gets message 1 with obj "tabAccount" before this
			// screen finishes.
			Message msg1 = MainActivity.handler.obtainMessage();
			msg1.what = 1;
			msg1.obj = "tabAccount";
			MainActivity.handler.sendMessage(msg1);
			finish();
		} else {// 其他异常
			showShortToast(returnMsg[1]);
		}
	}
}
