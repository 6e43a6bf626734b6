/*
 * Runs web-screen UI changes for CommonWebViewQqxdActivity on the handler's thread, chosen by
 * message code. Code 0 shows the progress dialog and code 2, sent by HideDialogTask, hides it.
 * Codes 1 and 901 switch to the bundled no_web.html page. Code 3 reloads the page from the
 * launching intent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.CommonWebViewQqxdActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;

/**
 * 网页的消息handler
 */
public class ContactsMessageHandler extends Handler {

	final CommonWebViewQqxdActivity webActivity;

	public ContactsMessageHandler(CommonWebViewQqxdActivity webActivity) {
		this.webActivity = webActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			CommonWebViewQqxdActivity.getPDialogUtils(webActivity).pDialogShow(webActivity,
					null);
			break;
		// Code 1 is sent by UrlOverrideWebViewClient on a load error. It hides the network tip and
		// shows the local no_web.html page in the WebView, along with a toast.
		case 1:
			CommonWebViewQqxdActivity.getNetworkTipView(webActivity)
					.setVisibility(View.GONE);
			CommonWebViewQqxdActivity.getWebView(webActivity).setVisibility(View.VISIBLE);
			CommonWebViewQqxdActivity.getWebView(webActivity).loadUrl(
					"file:///android_asset/no_web.html");
			webActivity.showShortToast("网络无法连接，请稍后再试");
			break;
		case 2:
			CommonWebViewQqxdActivity.getPDialogUtils(webActivity).pDialogHide();
			break;
		case 3:
			// The URL is read from the common_webview_url extra only when
			// HardwareStateCheck.isConect passes and the intent has extras. Otherwise nothing
			// loads.
			if (HardwareStateCheck.isConect(webActivity)) {
				if (webActivity.getIntent().getExtras() != null) {
					String url = webActivity.getIntent().getExtras()
							.getString("common_webview_url");
					CommonWebViewQqxdActivity.getWebView(webActivity).loadUrl(url);
				}
			}
			break;
		// Code 901 produces the same no-network page and toast as code 1.
		case 901:
			CommonWebViewQqxdActivity.getNetworkTipView(webActivity)
					.setVisibility(View.GONE);
			CommonWebViewQqxdActivity.getWebView(webActivity).setVisibility(View.VISIBLE);
			CommonWebViewQqxdActivity.getWebView(webActivity).loadUrl(
					"file:///android_asset/no_web.html");
			webActivity.showShortToast("网络无法连接，请稍后再试");
			break;
		default:
			break;

		}

	}

}
