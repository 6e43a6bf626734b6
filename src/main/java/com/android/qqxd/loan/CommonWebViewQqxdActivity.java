package com.android.qqxd.loan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.umeng.socialize.controller.UMSocialService;

import unnamed.ContactsMessageHandler;
import unnamed.ProgressTitleChromeClient;
import unnamed.UrlOverrideWebViewClient;

/**
 * 通用网页：打开 common_webview_url，页面内 http://share/ 链接可分享
 */
public class CommonWebViewQqxdActivity extends BaseActivity implements View.OnClickListener {
	public final Activity activity = this;
	public Handler handler = new ContactsMessageHandler(this);
	public UMSocialService shareService = new UMSocialService();

	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private WebView webView;
	private TextView titleView;
	private View networkTipView;

	public static ProgressDialogUtils getPDialogUtils(CommonWebViewQqxdActivity a) {
		return a.pDialogUtils;
	}

	public static View getNetworkTipView(CommonWebViewQqxdActivity a) {
		return a.networkTipView;
	}

	public static WebView getWebView(CommonWebViewQqxdActivity a) {
		return a.webView;
	}

	public static TextView getTitleView(CommonWebViewQqxdActivity a) {
		return a.titleView;
	}

	// 分享链接中的内容为BASE64编码的JSON
	public static String decryptBASE64(String key) {
		try {
			return new String(Base64.decode(key, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static void share(CommonWebViewQqxdActivity a, String title, String content, String url) {
		a.shareService.setShareContent(title + "\n" + content + "\n" + url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qqxd_common_webview);
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.common_title_txt);
		networkTipView = findViewById(R.id.common_network_tip);
		findViewById(R.id.common_back_btn).setOnClickListener(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ProgressTitleChromeClient(this));
		webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		if (HardwareStateCheck.isConect(this)) {
			handler.sendEmptyMessage(0);
			handler.sendEmptyMessage(3);
		} else {
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_back_btn) {
			finish();
		}
	}
}
