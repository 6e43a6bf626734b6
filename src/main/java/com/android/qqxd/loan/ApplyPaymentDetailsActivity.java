/*
 * Details screen for a loan or a repaid loan, shown in a WebView, with only a back button wired in
 * this class. onCreate finds the views and reads the intent extras. It picks the title from the
 * "index" extra and starts ApplyPaymentDetailsLoadTask when online, or shows the bundled
 * no_web.html page otherwise. Two JavaScript bridges post to mHandler, and showContract shows the
 * stored contract HTML in a near-full-screen dialog. Static accessors expose the private fields to
 * other classes.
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
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ApplyPaymentDetailsHandler;
import unnamed.ApplyPaymentDetailsContractCloseListener;
import unnamed.ApplyPaymentDetailsLoadTask;

@SuppressLint("SetJavaScriptEnabled")
public class ApplyPaymentDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton = null;
	private WebView webView = null;
	private String id = null;
	private String paymentId = null;
	private String detailUrl = null;
	private String contractHtml = null;
	private TimeChecker timeChecker = null;

	private String loanMoney = null;
	private String state = null;

	/**
	 * One per instance, unlike the static dialog helper on ApplyDetailsActivity.
	 */
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private ApplyPaymentDetailsLoadTask loadTask = null;
	/**
	 * Contract dialog, kept so that showContract can tell whether one is still showing.
	 */
	public AlertDialog mDialog = null;

	private String seq;
	private String agreementId;
	private TextView titleText = null;

	public static ProgressDialogUtils getProgressDialogUtils(//获取dialog资源
			ApplyPaymentDetailsActivity act) {
		return act.pDialogUtils;
	}

	public static ApplyPaymentDetailsLoadTask getLoadTask(//获取加载任务
			ApplyPaymentDetailsActivity act) {
		return act.loadTask;
	}

	public static void setLoadTask(ApplyPaymentDetailsActivity act,
			ApplyPaymentDetailsLoadTask loadTask) {
		act.loadTask = loadTask;
	}

	public static TimeChecker getTimeChecker(ApplyPaymentDetailsActivity act) {
		return act.timeChecker;
	}

	public static String getId(ApplyPaymentDetailsActivity act) {
		return act.id;
	}

	public static String getState(ApplyPaymentDetailsActivity act) {
		return act.state;
	}

	public static String getPaymentId(ApplyPaymentDetailsActivity act) {
		return act.paymentId;
	}

	public static String getDetailUrl(ApplyPaymentDetailsActivity act) {
		return act.detailUrl;
	}

	public static void setDetailUrl(ApplyPaymentDetailsActivity act,
			String detailUrl) {
		act.detailUrl = detailUrl;
	}

	public static void setContractHtml(ApplyPaymentDetailsActivity act,
			String html) {
		act.contractHtml = html;
	}

	public static WebView getWebView(ApplyPaymentDetailsActivity act) {
		return act.webView;
	}
//初始化控件
	private void initViews() {

		backButton = (Button) findViewById(R.id.apply_details_list_back_button);

		webView = (WebView) findViewById(R.id.apply_details_viewpager_saved_webview);
		
		titleText = (TextView) findViewById(R.id.apply_details_title_text_view);
		// Colour 0 is transparent, so the layout behind shows through the page.
		webView.setBackgroundColor(0);
		
		// 设置字符码
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// 支持js
		webView.getSettings().setJavaScriptEnabled(true);

		// 判断网络是否连接
		if (HardwareStateCheck.isConect(this)) {
			// The "interface" contract bridge is added only when online with a non-empty token at
			// creation; the "loan" refresh bridge is always added.
			if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
				webView.addJavascriptInterface(
						new ApplyPaymentDetailsActivity$HtmlInterface(this), "interface");
			}
		}
		webView.addJavascriptInterface(
				new ApplyPaymentDetailsActivity$RefershJavaScriptInterface(this),
				"loan");// 向WebView注入本地对象(用于刷新页面按钮)
	}

	/**
	 * 绑定监听
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
	}

	// 加载详情
	private void loadDetails() {
		// mHandler already exists here, since field initializers run at construction, before
		// onCreate.
		timeChecker = new TimeChecker(mHandler, 10);
		//获取页面传来的参数paymentId
		if (getIntent().getExtras() != null) {
			// paymentId and id both come from the "id" extra, so they hold the same value; every
			// field stays null when the intent has no extras.
			paymentId = getIntent().getExtras().getString("id");
			state = getIntent().getStringExtra("state");
			id = getIntent().getStringExtra("id");
			loanMoney = getIntent().getStringExtra("money");
			seq = getIntent().getStringExtra("seq");
			agreementId = getIntent().getStringExtra("agreementID");
		}
		//设置界面显示信息
		if(getIntent().getStringExtra("index").equals("1")){
			titleText.setText("借款详情");
		}
		else{
			titleText.setText("已还款详情");
		}

		// 判断网络是否连接
		if (HardwareStateCheck.isConect(this)) {
			loadTask = new ApplyPaymentDetailsLoadTask(this);
			loadTask.execute();
		} else {
			webView.setVisibility(View.VISIBLE);
			webView.loadUrl("file:///android_asset/no_web.html");
			showShortToast("网络无法连接，请稍后再试");
		}
	}

	/**
	 * Created at construction, so the bridges and TimeChecker can post to it from the start.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new ApplyPaymentDetailsHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_details_list_back_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, and initViews must run before loadDetails,
		// because loadDetails sets titleText and may use webView.
		setContentView(R.layout.activity_apply_payment_details);

		// 初始化组件
		initViews();

		// 加载详情
		loadDetails();

		// 绑定监听
		bindClickListeners();

	}
	//显示合同信息
	public void showContract() {
		//如果合同界面已经被创建，并且显示出来，那么不做任何操作
		if (mDialog != null) {
			if (mDialog.isShowing()) { // 如果正在显示，之间退出
				return;
			}
		}
		//获取layout布局管理器
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//加载合同界面
		View contractView = li.inflate(R.layout.dialog_contract, null);
		//显示合同的webview
		WebView contractWebView = (WebView) contractView
				.findViewById(R.id.apply_details_viewpager_saved_webview);
		//关闭按钮
		Button btnClose = (Button) contractView.findViewById(R.id.close_button);
		//编码格式
		contractWebView.getSettings().setDefaultTextEncodingName("utf-8");
		//webview显示合同
		contractWebView.loadData(contractHtml, "text/html;charset=UTF-8", null);
		// Both loads use contractHtml as UTF-8 HTML; this one, with no base URL, is issued last.
		contractWebView.loadDataWithBaseURL(null, contractHtml, "text/html",
				"UTF-8", null);
		// The close button's listener is built with this activity.
		btnClose.setOnClickListener(new ApplyPaymentDetailsContractCloseListener(this));
		mDialog = new AlertDialog.Builder(this).create();
		//合同窗口宽度为屏幕宽度，高度为屏幕高度减40
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// On a 1080x1920 display the dialog gets 1080x1880 pixels.
		int screenHeight = windowManager.getDefaultDisplay().getHeight() - 40;

		mDialog.getWindow().setWindowAnimations(
				android.R.style.Animation_Translucent);

		mDialog.show();
		// Set after show(), once the dialog window exists, replacing its default content with the
		// contract view.
		mDialog.setContentView(contractView, new ViewGroup.LayoutParams(screenWidth,
				screenHeight));
	}
}
