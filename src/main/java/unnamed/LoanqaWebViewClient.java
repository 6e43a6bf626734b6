/*
 * Keeps every navigation inside the borrowing Q&A web view; on a load error it stops and clears the page and
 * posts code 1 to the activity's handler, which shows the bundled offline page.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.GetLoanqaActivity;

public class LoanqaWebViewClient extends WebViewClient {
    final GetLoanqaActivity activity;

    public LoanqaWebViewClient(GetLoanqaActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.clearView();
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
