/*
 * Keeps link navigation inside ApplyActivity's student-loan web view; a load error swaps in the
 * local no_web page and shows a toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.ApplyActivity;

public class ApplyWebViewClient extends WebViewClient {

	final ApplyActivity activity;

	public ApplyWebViewClient(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		webView.stopLoading();
		webView.clearView();
		webView.loadUrl("file:///android_asset/no_web.html");
		activity.showShortToast("网络无法连接，请稍后再试");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
