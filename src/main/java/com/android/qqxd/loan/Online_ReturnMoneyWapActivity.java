package com.android.qqxd.loan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;

import unnamed.OnlineWapChromeClient;
import unnamed.OnlineWapCloseListener;
import unnamed.OnlineWapHandler;
import unnamed.OnlineWapViewClient;

/**
 * 在线还款：打开服务器给出的还款页面 (repay_online_url)
 */
public class Online_ReturnMoneyWapActivity extends BaseActivity {
	public final Activity activity = this;
	public Handler handler = new OnlineWapHandler(this);

	private ProgressDialogUtils dialogUtils = new ProgressDialogUtils();
	private WebView webView;
	private TextView errorText;

	public static ProgressDialogUtils getDialogUtils(Online_ReturnMoneyWapActivity a) {
		return a.dialogUtils;
	}

	public static WebView getWebView(Online_ReturnMoneyWapActivity a) {
		return a.webView;
	}

	public static TextView getErrorText(Online_ReturnMoneyWapActivity a) {
		return a.errorText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_return_money);
		webView = (WebView) findViewById(R.id.online_return_money_webview);
		errorText = (TextView) findViewById(R.id.online_return_money_error);
		findViewById(R.id.online_return_money_close).setOnClickListener(new OnlineWapCloseListener(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new OnlineWapChromeClient(this));
		webView.setWebViewClient(new OnlineWapViewClient(this));
		String url = getIntent().getStringExtra("repay_online_url");
		if (url != null && HardwareStateCheck.isConect(this)) {
			handler.sendEmptyMessage(0);
			webView.loadUrl(url);
		} else {
			webView.setVisibility(View.GONE);
			errorText.setVisibility(View.VISIBLE);
		}
	}
}
