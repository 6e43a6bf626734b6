/*
 * Screen that shows one loan application's details in a WebView and lets the user pick a repayment
 * option. onCreate finds the views, reads the application fields from the intent and starts
 * ApplyDetailsLoadTask, then wires the buttons. When offline it shows a bundled error page, and
 * without a token it goes to the token-error flow. Two JavaScript bridges report back through
 * mHandler, and the repayment buttons start GotoRepayTask. The static get/set methods take the
 * activity as an argument and expose its private fields, such as the WebView, panels, tasks and
 * three line texts, to other classes; showContract displays the stored contract HTML in a dialog.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ApplyDetailsHandler;
import unnamed.DialogCancelListener;
import unnamed.GotoRepayTask;
import unnamed.ApplyDetailsLoadTask;

/**
 * Silences the lint warning raised by setJavaScriptEnabled(true) in initViews.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ApplyDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton = null;
	private WebView webView = null;
	private String id = null;
	private String detailUrl = null;
	private String contractHtml = null;
	private TimeChecker timeChecker = null;

	/**
	 * Copied from the "money" extra; like seq and agreementId, it stays null when the intent has
	 * no extras.
	 */
	private String loanMoney = null;
	/**
	 * Read from the "state" extra; the three repayment buttons start a task only when it equals
	 * "1", ignoring case.
	 */
	private String state = null;

	private ApplyDetailsLoadTask loadTask = null;
	private GotoRepayTask actionTask = null;
	/**
	 * Static, so every instance of this activity shares one ProgressDialogUtils, reached without
	 * an instance through getProgressDialogUtils.
	 */
	private static ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	/**
	 * Contract dialog from showContract; kept so that a later call can see whether it is still
	 * showing and return.
	 */
	public AlertDialog mDialog = null;
	private Button firstActionButton = null;
	private Button secondActionButton = null;

	private Button thirdActionButton = null;
	private String lineOneText = null;
	private String lineTwoText = null;
	private String lineThreeText = null;

	/**
	 * Set from outside through setRepayStage and 0 until then; the next button shows an ordering
	 * warning for 0, shows the repayment panel for 1 and does nothing for other values.
	 */
	private int repayStage;
	/**
	 * Bottom panel shown in place of confirmPanel when the next button is pressed at repayStage 1;
	 * hidden along with confirmPanel when offline.
	 */
	private LinearLayout repayPanel = null;

	private Button nextButton = null;
	private LinearLayout confirmPanel = null;
	private String seq;
	private String agreementId;

	public static ProgressDialogUtils getProgressDialogUtils() {
		return pDialogUtils;
	}

	public static ApplyDetailsLoadTask getLoadTask(ApplyDetailsActivity act) {
		return act.loadTask;
	}

	public static GotoRepayTask getActionTask(ApplyDetailsActivity act) {
		return act.actionTask;
	}

	public static String getId(ApplyDetailsActivity act) {
		return act.id;
	}

	public static String getDetailUrl(ApplyDetailsActivity act) {
		return act.detailUrl;
	}

	public static void setDetailUrl(ApplyDetailsActivity act,
			String detailUrl) {
		act.detailUrl = detailUrl;
	}

	public static WebView getWebView(ApplyDetailsActivity act) {
		return act.webView;
	}

	public static void setContractHtml(ApplyDetailsActivity act,
			String html) {
		act.contractHtml = html;
	}

	public static void setLoadTask(ApplyDetailsActivity act,
			ApplyDetailsLoadTask loadTask) {
		act.loadTask = loadTask;
	}

	public static void setActionTask(ApplyDetailsActivity act,
			GotoRepayTask loadTask) {
		act.actionTask = loadTask;
	}

	public static TimeChecker getTimeChecker(ApplyDetailsActivity act) {
		return act.timeChecker;
	}

	public static LinearLayout getConfirmPanel(ApplyDetailsActivity act) {
		return act.confirmPanel;
	}

	public static LinearLayout getRepayPanel(ApplyDetailsActivity act) {
		return act.repayPanel;
	}

	public static String getState(ApplyDetailsActivity act) {
		return act.state;
	}

	public static String getLineOneText(ApplyDetailsActivity act) {
		return act.lineOneText;
	}

	public static void setLineOneText(ApplyDetailsActivity act,
			String lOneText) {
		act.lineOneText = lOneText;
	}

	public static String getLineTwoText(ApplyDetailsActivity act) {
		return act.lineTwoText;
	}

	public static void setLineTwoText(ApplyDetailsActivity act,
			String lTwoText) {
		act.lineTwoText = lTwoText;
	}

	public static String getLineThreeText(ApplyDetailsActivity act) {
		return act.lineThreeText;
	}

	public static void setLineThreeText(ApplyDetailsActivity act,
			String lThreeText) {
		act.lineThreeText = lThreeText;
	}

	public static void setRepayStage(ApplyDetailsActivity act,
			int repayStage) {
		act.repayStage = repayStage;
	}

	private void initViews() {

		secondActionButton = (Button) findViewById(R.id.applydetails_half_pay_button);
		firstActionButton = (Button) findViewById(R.id.applydetails_pay_all_button);
		thirdActionButton = (Button) findViewById(R.id.applydetails_delay_button);

		backButton = (Button) findViewById(R.id.apply_details_list_back_button);
		repayPanel = (LinearLayout) findViewById(R.id.applydetails_bottom_layout);

		nextButton = (Button) findViewById(R.id.applydetails_next_button);
		confirmPanel = (LinearLayout) findViewById(R.id.confirm_do_something_layout);

		// 创建WebView详情页面
		webView = (WebView) findViewById(R.id.apply_details_viewpager_saved_webview);
		
		// Colour 0 is fully transparent ARGB, so the activity layout shows through behind the
		// page.
		webView.setBackgroundColor(0);
		
		// 设置字符码
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// 支持js
		webView.getSettings().setJavaScriptEnabled(true);

		// 判断网络是否连接
		if (HardwareStateCheck.isConect(this)) {
			// The "interface" bridge, which opens the contract through mHandler, is added only
			// when the device is online and holds a non-empty token at creation; the "loan"
			// refresh bridge below is added in every case.
			if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
				webView.addJavascriptInterface(new ApplyDetailsActivity$HtmlInterface(
						this), "interface");
			}
		}
		webView.addJavascriptInterface(
				new ApplyDetailsActivity$RefershJavaScriptInterface(this), "loan");// 向WebView注入本地对象(用于刷新页面按钮)
	}

	/**
	 * 绑定监听
	 */
	private void bindClickListeners() {
		secondActionButton.setOnClickListener(this);
		firstActionButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		thirdActionButton.setOnClickListener(this);

		nextButton.setOnClickListener(this);
	}

	// 加载详情
	private void loadDetails() {
		// Built with mHandler, which already exists here because field initializers run at
		// construction, before onCreate calls this method.
		timeChecker = new TimeChecker(mHandler, 10);
		// Extras are read only when present; otherwise state, id and the rest stay null.
		if (getIntent().getExtras() != null) {
			state = getIntent().getStringExtra("state");
			id = getIntent().getStringExtra("id");
			loanMoney = getIntent().getStringExtra("money");
			seq = getIntent().getStringExtra("seq");
			agreementId = getIntent().getStringExtra("agreementID");
		}

		// 判断网络是否连接
		if (HardwareStateCheck.isConect(this)) {
			// A missing or empty token goes to LocationUtils.tokenError instead of loading.
			if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
				LocationUtils.tokenError(context);
			} else {
				loadTask = new ApplyDetailsLoadTask(this);
				loadTask.execute();
			}
		} else {
			// Offline fallback: show the bundled no_web.html page, hide both bottom panels and
			// toast. The same block repeats in each repayment branch of onClick.
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl("file:///android_asset/no_web.html");
			repayPanel.setVisibility(View.GONE);
			confirmPanel.setVisibility(View.GONE);
			showShortToast("网络无法连接，请稍后再试");
		}
	}

	/**
	 * This field initializer runs when the activity is constructed, so the handler exists before
	 * onCreate and the JavaScript bridges can post to it.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new ApplyDetailsHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each repayment button goes through the same checks: online, then a non-empty token, then
		// state "1". They differ only in the mode passed to GotoRepayTask: 0 here, 1 for the
		// half-pay button and 2 for the delay button.
		case R.id.applydetails_pay_all_button:// 还款方式:结清全部
			if (HardwareStateCheck.isConect(ApplyDetailsActivity.this)) {

				if (Constants.TOKEN != null && Constants.TOKEN.length() > 0) {
					if (state.equalsIgnoreCase("1")) {
						actionTask = new GotoRepayTask(ApplyDetailsActivity.this,
								0);
						actionTask.execute();
					}
				} else {
					// Token missing or empty: toast a login timeout and go to tokenError.
					showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(ApplyDetailsActivity.this);
				}
			} else {
				webView.setVisibility(View.VISIBLE);
				webView.loadUrl("file:///android_asset/no_web.html");
				repayPanel.setVisibility(View.GONE);
				confirmPanel.setVisibility(View.GONE);
				showShortToast("网络无法连接，请稍后再试");
			}
			break;
		case R.id.applydetails_half_pay_button:// 还款方式:部分还款
			if (HardwareStateCheck.isConect(ApplyDetailsActivity.this)) {
				if (Constants.TOKEN != null && Constants.TOKEN.length() > 0) {
					if (state.equalsIgnoreCase("1")) {
						actionTask = new GotoRepayTask(ApplyDetailsActivity.this,
								1);
						actionTask.execute();
					}
				} else {
					showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(ApplyDetailsActivity.this);
				}
			} else {
				webView.setVisibility(View.VISIBLE);
				webView.loadUrl("file:///android_asset/no_web.html");
				repayPanel.setVisibility(View.GONE);
				confirmPanel.setVisibility(View.GONE);
				showShortToast("网络无法连接，请稍后再试");
			}
			break;
		case R.id.applydetails_delay_button:// 还款方式:分期
			if (HardwareStateCheck.isConect(ApplyDetailsActivity.this)) {
				if (Constants.TOKEN != null && Constants.TOKEN.length() > 0) {
					if (state.equalsIgnoreCase("1")) {
						actionTask = new GotoRepayTask(ApplyDetailsActivity.this,
								2);
						actionTask.execute();
					}
				} else {
					showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(ApplyDetailsActivity.this);
				}
			} else {
				webView.setVisibility(View.VISIBLE);
				webView.loadUrl("file:///android_asset/no_web.html");
				repayPanel.setVisibility(View.GONE);
				confirmPanel.setVisibility(View.GONE);
				showShortToast("网络无法连接，请稍后再试");
			}

			break;
		case R.id.apply_details_list_back_button:// 返回按钮
			finish();
			break;
		case R.id.applydetails_next_button:// 确认还款
			// repayStage 0 blocks the payment with a dialog saying an earlier installment must be
			// paid first.
			if (repayStage == 0) {
				showMessageDialog("提示",
						"您有更早的分期还款,请按顺序还款", "知道了",
						null, null, null);
			} else if (repayStage == 1) {
				// Replaces the confirm panel with the repayment panel so the user can pick a
				// repayment option.
				repayPanel.setVisibility(View.VISIBLE);
				confirmPanel.setVisibility(View.GONE);

			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, whose findViewById calls need it. initViews
		// must run before loadDetails, whose offline branch uses webView and both panels.
		// Listeners are bound last.
		setContentView(R.layout.activity_apply_details_opacity);

		// 初始化组件
		initViews();

		// 加载详情
		loadDetails();

		// 绑定监听
		bindClickListeners();

	}

	public void showContract() {
		// Returns early while an earlier contract dialog is still showing, so repeated JavaScript
		// calls do not stack dialogs.
		if (mDialog != null) {
			if (mDialog.isShowing()) { // 如果正在显示，之间退出
				return;
			}
		}

		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contractView = li.inflate(R.layout.dialog_contract, null);

		WebView contractWebView = (WebView) contractView
				.findViewById(R.id.apply_details_viewpager_saved_webview);
		Button btnClose = (Button) contractView.findViewById(R.id.close_button);
		contractWebView.getSettings().setDefaultTextEncodingName("utf-8");

		// Both calls load contractHtml as UTF-8 HTML; loadDataWithBaseURL, with no base URL, is
		// issued last.
		contractWebView.loadData(contractHtml, "text/html;charset=UTF-8", null);
		contractWebView.loadDataWithBaseURL(null, contractHtml, "text/html",
				"UTF-8", null);
		// The close button's listener is built with this activity.
		btnClose.setOnClickListener(new DialogCancelListener(this));
		mDialog = new AlertDialog.Builder(this).create();

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// The dialog fills the screen width and the screen height minus 40 pixels; on a 1080x1920
		// display it is 1080x1880.
		int screenHeight = windowManager.getDefaultDisplay().getHeight() - 40;

		mDialog.getWindow().setWindowAnimations(
				android.R.style.Animation_Translucent);

		// setContentView comes after show(), once the dialog's window exists, and replaces the
		// dialog's default content with the contract view at the size computed above.
		mDialog.show();
		mDialog.setContentView(contractView, new ViewGroup.LayoutParams(screenWidth,
				screenHeight));

	}
}
