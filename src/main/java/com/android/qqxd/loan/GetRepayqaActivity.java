/*
 * Shows a WebView page that is filled by a RepayQaTask started on each resume while the device is
 * online, and shows a bundled asset page when it is offline. JavaScript is enabled, and a bridge
 * named "loan" lets the page ask for a reload through message 3 on this activity's handler. The
 * static getters and setters let the unnamed RepayqaHandler, chrome client, web client and task
 * reach the web view, empty-state view, dialog helper and time checker, and let them replace the
 * task or set skipLoad. onCreate finds the views before initData and addListener use them.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.RepayqaChromeClient;
import unnamed.RepayqaHandler;
import unnamed.RepayQaTask;
import unnamed.RepayqaWebViewClient;

public class GetRepayqaActivity extends BaseActivity implements OnClickListener {

	private Button backButton = null;
	private TextView noDataView = null;
	private WebView repayWebView = null;
	private TimeChecker timeChecker = null;
	private ProgressDialogUtils pDialogUtils = null;
	/**
	 * Once it is set to true from outside through setSkipLoad, every later onResume skips loading
	 * entirely.
	 */
	private boolean skipLoad = false;
	public final Activity activity = this;
	private RepayQaTask loadTask = null;
	/**
	 * The handler is built while the fields are initialized, so it exists before initData gives it
	 * to the TimeChecker.
	 */
	public Handler handler = new RepayqaHandler(this);

	public static ProgressDialogUtils getPDialogUtils(
			GetRepayqaActivity getRepayqaActivity) {
		return getRepayqaActivity.pDialogUtils;
	}

	public static void setLoadTask(GetRepayqaActivity getRepayqaActivity,
			RepayQaTask loadTask) {
		getRepayqaActivity.loadTask = loadTask;
	}

	public static void setSkipLoad(GetRepayqaActivity getRepayqaActivity,
			boolean skipLoad) {
		getRepayqaActivity.skipLoad = skipLoad;
	}

	private void addListener() {

		backButton.setOnClickListener(this);
	}

	public static WebView getWebView(GetRepayqaActivity getRepayqaActivity) {
		return getRepayqaActivity.repayWebView;
	}

	public static TextView getNoDataView(GetRepayqaActivity getRepayqaActivity) {
		return getRepayqaActivity.noDataView;
	}

	public static RepayQaTask getLoadTask(GetRepayqaActivity getRepayqaActivity) {
		return getRepayqaActivity.loadTask;
	}

	public static TimeChecker getTimeChecker(
			GetRepayqaActivity getRepayqaActivity) {
		return getRepayqaActivity.timeChecker;
	}

	/**
	 * The lint suppression covers the setJavaScriptEnabled call, which the "loan" bridge
	 * registered below depends on.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initData() {
		pDialogUtils = new ProgressDialogUtils();
		timeChecker = new TimeChecker(handler, 10);
		repayWebView.getSettings().setSupportZoom(false);
		repayWebView.getSettings().setDefaultTextEncodingName("utf-8");
		repayWebView.getSettings().setJavaScriptEnabled(true);
		repayWebView.addJavascriptInterface(
				new GetRepayqaRefershJavaScriptInterface(this), "loan");
		WebChromeClient client = new RepayqaChromeClient(this);
		repayWebView.setWebChromeClient(client);
		WebViewClient webViewClient = new RepayqaWebViewClient(this);
		repayWebView.setWebViewClient(webViewClient);
	}

	private void initView() {

		TextView titleText = (TextView) findViewById(R.id.common_title_txt);
		titleText.setText(R.string.repayqa_title);
		backButton = (Button) findViewById(R.id.common_back_btn);
		noDataView = (TextView) findViewById(R.id.loan_show_nodata_txt);
		repayWebView = (WebView) findViewById(R.id.repay_webview);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back_btn:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repay_common_qa);
		initView();
		initData();
		addListener();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with page history present finishes the screen rather than navigating back. Without
		// history, the key is passed to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && repayWebView.canGoBack()) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!skipLoad) {
			if (HardwareStateCheck.isConect(this)) {
				// When a token is present, connectivity and the token are tested a second time.
				// The inner else shows a toast and opens LoginActivity.
				if ((Constants.TOKEN != null)
						&& !Constants.TOKEN.equals("")) {
					if (HardwareStateCheck.isConect(this)) {
						if ((Constants.TOKEN != null)
								&& !Constants.TOKEN
										.equals("")) {
							loadTask = new RepayQaTask(this);
							loadTask.execute();
						} else {
							showShortToast("\u767b\u5f55\u8d85\u65f6\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
							startActivity(new Intent(context,
									LoginActivity.class));
						}
					} else {
						showShortToast("\u60a8\u7684\u7f51\u7edc\u51fa\u9519\u4e86\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
					}
				} else {
					// A missing or empty token does not block loading; only connectivity is
					// required.
					if (HardwareStateCheck.isConect(this)) {
						loadTask = new RepayQaTask(this);
						loadTask.execute();
					} else {
						showShortToast("\u60a8\u7684\u7f51\u7edc\u51fa\u9519\u4e86\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
					}
				}
			} else {
				// offline: show the bundled fallback page
				repayWebView.setVisibility(View.VISIBLE);
				// The empty-state text is hidden so it does not overlap the offline page that
				// loads into the web view.
				noDataView.setVisibility(View.GONE);
				repayWebView.loadUrl("file:///android_asset/no_web.html");
				showShortToast("\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
			}
		}
	}
}
