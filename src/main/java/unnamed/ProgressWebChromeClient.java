/*
 * WebView chrome client that forwards page-load progress to aboutUsActivity.activity and, once
 * loading reaches 100, starts SendMessageRunnable on a new thread.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.AboutUsLoanActivity;

public class ProgressWebChromeClient extends WebChromeClient {
    final AboutUsLoanActivity aboutUsActivity;

    public ProgressWebChromeClient(AboutUsLoanActivity aboutUsActivity) {
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress arrives as 0 to 100 and is multiplied by 100, so 50 becomes 5000 and a finished
        // page becomes 10000.
        aboutUsActivity.activity.setProgress(newProgress * 100);
        // Every call at 100 or above starts another thread; nothing here limits it to one.
        if (newProgress >= 100) {
            new Thread(new SendMessageRunnable(ProgressWebChromeClient.this)).start();
        }
    }

}
