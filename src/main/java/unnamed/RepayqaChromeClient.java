/*
 * Passes WebView load progress to the activity's window progress. At 100 percent it signals
 * GetRepayqaActivity's handler, through a worker thread, to hide the progress dialog.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.GetRepayqaActivity;

public class RepayqaChromeClient extends WebChromeClient {
    final GetRepayqaActivity repayqaActivity;

    public RepayqaChromeClient(GetRepayqaActivity activity) {
        this.repayqaActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress 0–100 is scaled to the 0–10000 range of Activity.setProgress, so 80 becomes
        // 8000.
        repayqaActivity.activity.setProgress(newProgress * 100);
        if (newProgress >= 100) {
            // A separate thread posts message 2; the handler then hides the dialog on its own
            // thread.
            Thread getRepayqaDoneRunnable = new Thread(new GetRepayqaDoneRunnable(this));
            getRepayqaDoneRunnable.start();
        }
    }
}
