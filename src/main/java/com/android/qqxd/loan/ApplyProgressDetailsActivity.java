/*
 * Shows the details of one loan application in a WebView and, when page script asks, shows a
 * contract in a dialog. onCreate runs initWebView, initData and initListeners in that order.
 * initData reads the id and state extras and, when online, starts a LoanRecordDetailTask;
 * otherwise it shows the packaged offline page. The static accessors let the handler and task,
 * which live in another package, read and set the id, state, summary, contract, task and WebView.
 * The two script bridges and the timer drive the rest through mHandler messages.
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

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ApplyProgressDialogCancelListener;
import unnamed.ApplyProgressDetailsHandler;
import unnamed.LoanRecordDetailTask;

/**
 * The class-level suppression covers the setJavaScriptEnabled call in initWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ApplyProgressDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	//展示按钮
	private Button closeButton = null;// 关闭
	//webview
	private WebView webView = null;
	private String id = null;
	private String summary = null;
	//合同
	private String contract = null;
	private TimeChecker timeChecker = null;
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private LoanRecordDetailTask loadTask = null;
	/**
	 * Kept so showContract can tell whether a contract dialog is already on screen and avoid
	 * stacking a second one.
	 */
	public AlertDialog mDialog = null;
	private String state = null;
	
	/**
	 * One handler receives the messages from both script bridges and from the TimeChecker built in
	 * initData.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new ApplyProgressDetailsHandler(this);

	// 供外部处理器和任务访问的方法
	public static ProgressDialogUtils getProgressDialogUtils(ApplyProgressDetailsActivity activity) {
		return activity.pDialogUtils;
	}

	public static void setLoadTask(ApplyProgressDetailsActivity activity, LoanRecordDetailTask loadTask) {
		activity.loadTask = loadTask;
	}

	public static void setSummary(ApplyProgressDetailsActivity activity, String summary) {
		activity.summary = summary;
	}

	public static LoanRecordDetailTask getLoadTask(ApplyProgressDetailsActivity activity) {
		return activity.loadTask;
	}

	public static void setContract(ApplyProgressDetailsActivity activity, String contract) {
		activity.contract = contract;
	}

	public static TimeChecker getTimeChecker(ApplyProgressDetailsActivity activity) {
		return activity.timeChecker;
	}

	public static String getId(ApplyProgressDetailsActivity activity) {
		return activity.id;
	}

	public static String getState(ApplyProgressDetailsActivity activity) {
		return activity.state;
	}

	public static String getSummary(ApplyProgressDetailsActivity activity) {
		return activity.summary;
	}

	public static WebView getWebView(ApplyProgressDetailsActivity activity) {
		return activity.webView;
	}
 
	/**
	 * 初始化webview
	 */
	private void initWebView() {
		closeButton = (Button)findViewById(R.id.progress_details_close_button_id);
		webView = (WebView)findViewById(R.id.progress_details_webview_id);
		// Colour 0 is fully transparent ARGB, so the layout behind the page shows through.
		webView.setBackgroundColor(0);//设置webview背景透明
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);//设置webview支持脚本
		
		//互联网连接的情况下执行JS调用
		if(HardwareStateCheck.isConect(this)){
			//JS是和token关联
			if (Constants.TOKEN!=null&&(!Constants.TOKEN.equals(""))) {
				webView.addJavascriptInterface(new ApplyProgressDetailsActivity$HtmlInterface(this), "interface");
			}
		}
		//使webView有JS调用
		webView.addJavascriptInterface(new ApplyProgressDetailsActivity$RefershJavaScriptInterface(this), "loan");
	}
	
	/**
	 * 初始化监听器
	 */
	private void initListeners() {
		closeButton.setOnClickListener(this);		
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Built before the task starts, so the timer already exists when the task reads it through
		// getTimeChecker.
		timeChecker = new TimeChecker(mHandler, 10);
		id = getIntent().getStringExtra("id");
		state = getIntent().getStringExtra("state");
		// When offline, no record is fetched and loadTask stays null. The WebView is made visible
		// and shows the packaged no_web.html page instead.
		if(HardwareStateCheck.isConect(this)){
			loadTask = new LoanRecordDetailTask(ApplyProgressDetailsActivity.this);
			loadTask.execute();
		}else{
		      webView.setVisibility(View.VISIBLE);
              webView.loadUrl("file:///android_asset/no_web.html");
              showShortToast("网络无法连接，请稍后再试");
        }
		
	}
	
	/**
	 * 显示合同
	 */
	public void showContract() {
		// A dialog is built only when none exists or the previous one is hidden, so repeated
		// script calls while it is open do nothing. The HTML comes from the contract field that
		// setContract fills.
		if (mDialog == null || (!mDialog.isShowing())) {
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.item_dialog_webview, null);
			WebView dialogWebView = (WebView) view.findViewById(R.id.progress_details_webview_id);
			Button close = (Button) view.findViewById(R.id.item_dialog_webview_close_id);
			dialogWebView.getSettings().setDefaultTextEncodingName("utf-8");
			dialogWebView.loadData(contract, "text/html;charset=UTF-8", null);
			dialogWebView.loadDataWithBaseURL(null, contract, "text/html", "UTF-8", null);
			close.setOnClickListener(new ApplyProgressDialogCancelListener(this));
			mDialog = new AlertDialog.Builder(ApplyProgressDetailsActivity.this).create();
			WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			// The dialog uses the full display width and the display height minus 40 pixels. For
			// example, a 1080x1920 display gives content of 1080x1880.
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight() - 40;
			// 加入动画
			mDialog.getWindow().setWindowAnimations(android.R.style.Animation_Translucent);
			// show() comes before setContentView because an AlertDialog from create() sets up its
			// own layout when first shown; setting the view afterwards replaces that layout with
			// the contract view.
			mDialog.show();
			mDialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
		}
	}
	
	@Override
    public void onClick(View v) {
        // Only the close button is handled, and it ends the activity.
        switch (v.getId()) {
        case R.id.progress_details_close_button_id:
            finish();
            break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_progress_details);
		// initWebView must run first. initData and initListeners use the WebView and close button
		// it finds, and the bridges must be registered before initData loads a page, because
		// injected objects only appear on a later page load.
		initWebView();
		initData();
		initListeners();
	}
}
