/*
 * Keeps link navigation inside the urgent-apply web view and reports load errors to the screen's
 * handler as code 1, which shows the local error page.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.ApplyUrgentActivity;

public class ApplyUrgentWebViewClient extends WebViewClient {
    final ApplyUrgentActivity activity;

    public ApplyUrgentWebViewClient(ApplyUrgentActivity applyUrgentActivity) {
        super();
        this.activity = applyUrgentActivity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Loading is stopped and the view cleared before posting, so the half-loaded page is gone
        // before the error page replaces it.
        webView.stopLoading();
        webView.clearView();
        Message message = this.activity.handler.obtainMessage();
        message.what = 1;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning true after loading the url here keeps every link inside this web view.
        webView.loadUrl(url);
        return true;
    }
}
