/*
 * Shows an about-us page in a WebView. onCreate looks up the views, configures the WebView
 * (JavaScript, the "loan" bridge and both clients), then wires the back button. Each onResume
 * starts an AboutUsLoadTask while the loaded flag is false, or shows the bundled no_web.html page
 * when there is no network. Helper classes reach the private views, task, dialog and flag through
 * static accessors that take the activity as an argument. The page can request a reload through
 * refershWebview, which passes message 3 to the handler.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.AboutUsHandler;
import unnamed.AboutUsLoadTask;
import unnamed.AboutUsWebViewClient;
import unnamed.ProgressWebChromeClient;

public class AboutUsLoanActivity extends BaseActivity implements
		View.OnClickListener {

	private Button backButton = null;
	private TextView errorText = null;
	private WebView webView = null;

	private ProgressDialogUtils pDialogUtils;

	/**
	 * Built in initData from the handler and the value 10, so getTimeChecker returns null until
	 * onCreate has run.
	 */
	private TimeChecker timeChecker = null;

	public final Activity activity = this;

	/**
	 * Starts false and changes only through setLoaded; every onResume tries a load while it is
	 * false, so once it is true, returning to the screen no longer reloads.
	 */
	private boolean loaded = false;

	private AboutUsLoadTask loadTask = null;

	/**
	 * Created as a field initializer, before onCreate, because initData hands it to the
	 * TimeChecker and the JavaScript bridge posts message 3 to it.
	 */
	public Handler handler = new AboutUsHandler(this);

	/**
	 * These static accessors take the activity explicitly so helper classes outside this one can
	 * read or replace its private fields.
	 */
	public static ProgressDialogUtils getPDialogUtils(AboutUsLoanActivity aboutUsLoanActivity) {
		return aboutUsLoanActivity.pDialogUtils;
	}

	public static void setLoadTask(AboutUsLoanActivity aboutUsLoanActivity,
			AboutUsLoadTask task) {
		aboutUsLoanActivity.loadTask = task;
	}
	
	public static void setLoaded(AboutUsLoanActivity aboutUsLoanActivity,boolean isLoaded){
		aboutUsLoanActivity.loaded=isLoaded;
	}

	private void addListener() {
		backButton.setOnClickListener(this);
	}

	public static TextView getErrorText(AboutUsLoanActivity aboutUsLoanActivity) {
		return aboutUsLoanActivity.errorText;
	}

	public static WebView getWebView(AboutUsLoanActivity aboutUsLoanActivity) {
		return aboutUsLoanActivity.webView;
	}

	public static AboutUsLoadTask getLoadTask(AboutUsLoanActivity aboutUsLoanActivity) {
		return aboutUsLoanActivity.loadTask;
	}

	public static TimeChecker getTimeChecker(AboutUsLoanActivity aboutUsLoanActivity) {
		return aboutUsLoanActivity.timeChecker;
	}

	/**
	 * Must run after initView, since every call here dereferences webView; JavaScript is enabled
	 * so the page can reach the bridge registered as loan.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initData() {
		pDialogUtils=new ProgressDialogUtils();
		timeChecker = new TimeChecker(handler, 10);
		webView.getSettings().setSupportZoom(false);
		webView.setSaveEnabled(false);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new RefershJavaScriptInterface(), "loan");
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
		webView.setWebViewClient(new AboutUsWebViewClient(this));
	}

	private void initView() {
		TextView topText = (TextView) this.findViewById(R.id.top_title);
		topText.setText(R.string.about_us);
		backButton = (Button) this.findViewById(R.id.btn_action1);
		errorText = (TextView) this.findViewById(R.id.error_text);
		webView = (WebView) this.findViewById(R.id.webview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action1:
			this.finish();
			break;
		default:
			break;
		}

	}

	/**
	 * initView has to come first because initData and addListener both use the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aboutus_layout);
		initView();
		initData();
		addListener();
	}

	/**
	 * 返回键操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen only when the WebView has history; without history the key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			this.finish();
			return true;
		} else {// 如果抓不到的键则执行正常的操作
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 重新加载数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// While connected, a new AboutUsLoadTask is started whether or not a token exists; with a
		// token the connectivity and token checks are repeated first, and their else branches show
		// a toast or open LoginActivity.
		if (!loaded) {
			if (HardwareStateCheck.isConect(this)) {
				if (Constants.TOKEN != null && !Constants.TOKEN.equals("")) {
					if (HardwareStateCheck.isConect(this)) {
						if (Constants.TOKEN != null
								&& !Constants.TOKEN.equals("")) {
							loadTask = new AboutUsLoadTask(this);
							// 加载我的关于我们页面
							loadTask.execute();
						} else {
							showShortToast("登录超时，请重新登录");
							Intent intent = new Intent(context,
									LoginActivity.class);
							startActivity(intent);
						}
					} else {
						showShortToast("您的网络出错了，请检查网络连接");
					}

				} else {
					loadTask = new AboutUsLoadTask(this);
					// 加载我的关于我们页面
					loadTask.execute();
				}
			} else {
				// Offline, the error text is hidden and the WebView is shown with the local
				// no_web.html page in its place.
				errorText.setVisibility(View.GONE);
				webView.setVisibility(View.VISIBLE);
				webView.loadUrl("file:///android_asset/no_web.html");
				showShortToast("网络无法连接，请稍后再试");
			}
		}
	}

	public class RefershJavaScriptInterface {
		@JavascriptInterface
		public void refershWebview() {
			// Offline this only shows a toast; online it sends empty message 3 and leaves the
			// reload to AboutUsHandler.
			if (!HardwareStateCheck.isConect(AboutUsLoanActivity.this)) {
				showShortToast("网络无法连接，请稍后再试");
			} else {
				handler.sendEmptyMessage(3);
			}
		}
	}
}
