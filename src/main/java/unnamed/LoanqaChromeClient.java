/*
 * Passes WebView load progress to the activity's window progress. Once the page reaches 100
 * percent, it signals the activity's handler to hide the progress dialog.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.GetLoanqaActivity;

public class LoanqaChromeClient extends WebChromeClient {
    final GetLoanqaActivity loanqaActivity;

    public LoanqaChromeClient(GetLoanqaActivity activity) {
        loanqaActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress 0–100 is scaled to the 0–10000 range of Activity.setProgress, so 50 becomes
        // 5000.
        loanqaActivity.activity.setProgress(newProgress * 100);
        if (newProgress >= 100) {
            // A short-lived thread posts message 2, and the handler then hides the dialog on its
            // own thread.
            Thread getLoanqaDoneRunnable = new Thread(new GetLoanqaDoneRunnable(this));
            getLoanqaDoneRunnable.start();
        }
    }
}
