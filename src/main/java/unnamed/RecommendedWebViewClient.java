/*
 * Keeps link navigation inside RecommendedApplicationActivity's web view and reports load errors
 * to the screen's handler as code 1, which shows the local error page.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.RecommendedApplicationActivity;

public class RecommendedWebViewClient extends WebViewClient {

	final RecommendedApplicationActivity activity;

	public RecommendedWebViewClient(RecommendedApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		super.onReceivedError(webView, errorCode, description, failingUrl);
		webView.stopLoading();
		webView.clearView();
		Message message = activity.handler.obtainMessage();
		message.what = 1;
		activity.handler.sendMessage(message);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
