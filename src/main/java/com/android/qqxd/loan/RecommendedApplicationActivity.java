/*
 * Shows a web page in a WebView, loading it through an asynchronous task when the device is online
 * and a bundled offline page otherwise. onCreate finds the views, then sets up the WebView with
 * JavaScript, a bridge object, and chrome and web clients, then attaches the retry and download
 * listeners. onResume starts a load each time until pageLoaded becomes true. Helper classes in
 * another package reach the private views, dialog helper, task, timer and load flag through the
 * static accessors at the end.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.RecommendedChromeClient;
import unnamed.RecommendedDownloadListener;
import unnamed.RecommendedHandler;
import unnamed.RecommendedWebViewClient;
import unnamed.RetryClickListener;
import unnamed.LoadPageTask;

public class RecommendedApplicationActivity extends BaseActivity {
	private Button retryButton = null;// 重试按钮
	private TextView errorText = null;// 错误提示文本
	private WebView webView = null;// 网页显示widget
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();// 进度对话框
	private boolean pageLoaded = false;// 网页加载状态标识
	private TimeChecker timeChecker = null;
	/**
	 * Public so other classes can reach this screen as an Activity without a cast.
	 */
	public final Activity activity = this;
	/**
	 * Built at field initialisation, before onCreate, so the TimeChecker in initData and the
	 * JavaScript bridge can both post to it.
	 */
	public Handler handler = new RecommendedHandler(this);

	private LoadPageTask loadTask = null;// 网络加载异步任务

	/**
	 * 绑定界面监听器
	 */
	private void bindListeners() {
		retryButton.setOnClickListener(new RetryClickListener(this));
		webView.setDownloadListener(new RecommendedDownloadListener(this));
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Gives the TimeChecker the same handler that the JavaScript bridge posts to.
		timeChecker = new TimeChecker(handler, 10);
		// 启用支持javascript
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptEnabled(true);
		// Registers the bridge under the name loan, so page script calls loan.refershWebview().
		webView.addJavascriptInterface(
				new RecommendedApplicationActivity$RefershJavaScriptInterface(
						this), "loan");
		webView.setWebChromeClient(new RecommendedChromeClient(this));
		webView.setWebViewClient(new RecommendedWebViewClient(this));
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		retryButton = (Button) findViewById(R.id.recommended_application_btn_retry);
		errorText = (TextView) findViewById(R.id.recommended_application_tx_errortext);
		webView = (WebView) findViewById(R.id.recommended_application_wv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_application_layout);

		// 初始化界面
		initView();

		// 初始化数据
		initData();

		// 绑定界面点击监听器
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Back closes the screen only when the WebView has history; without history the key goes
        // to the superclass, which decides the result.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            flag = true;
            this.finish();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Within this class pageLoaded changes only through setPageLoaded, so each resume starts
		// another load until a helper sets the flag.
		if (!pageLoaded) {
			if (HardwareStateCheck.isConect(activity)) {
				// 网络正常 启动异步线程请求
				loadTask = new LoadPageTask(this);
				loadTask.execute();
			} else {
				// 网络不可用 显示提示文字
				webView.setVisibility(View.VISIBLE);
				errorText.setVisibility(View.GONE);
				webView.loadUrl("file:///android_asset/no_web.html");
				showShortToast("网络无法连接，请稍后再试");
			}
		}
	}

	public static ProgressDialogUtils getDialogUtils(
			RecommendedApplicationActivity activity) {
		return activity.pDialogUtils;
	}

	public static WebView getWebView(RecommendedApplicationActivity activity) {
		return activity.webView;
	}

	public static TextView getErrorText(RecommendedApplicationActivity activity) {
		return activity.errorText;
	}

	/**
	 * Helper classes read and replace the running LoadPageTask through this pair.
	 */
	public static LoadPageTask getLoadTask(RecommendedApplicationActivity activity) {
		return activity.loadTask;
	}

	public static void setLoadTask(RecommendedApplicationActivity activity, LoadPageTask task) {
		activity.loadTask = task;
	}

	public static TimeChecker getTimeChecker(RecommendedApplicationActivity activity) {
		return activity.timeChecker;
	}

	public static void setPageLoaded(RecommendedApplicationActivity activity, boolean flag) {
		activity.pageLoaded = flag;
	}

}
