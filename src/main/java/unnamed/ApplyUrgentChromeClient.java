/*
 * Passes page-load progress to the hosting activity's window progress; at 100 it starts a thread
 * that posts code 2 so the dialog is hidden.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.ApplyUrgentActivity;

public class ApplyUrgentChromeClient extends WebChromeClient {

    final ApplyUrgentActivity activity;

    public ApplyUrgentChromeClient(ApplyUrgentActivity applyUrgentActivity) {
        super();
        this.activity = applyUrgentActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Progress 0 to 100 is scaled by 100, e.g. 50 becomes 5000.
        this.activity.activity.setProgress(newProgress * 100);
        if (newProgress >= 100)
            new Thread(new ProgressHideRunnable(this)).start();
    }
}
