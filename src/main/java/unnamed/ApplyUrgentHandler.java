/*
 * Maps message codes from the urgent-apply screen's web callbacks to main-thread UI work: 0 shows
 * the progress dialog, 1 swaps in the local no_web page with a toast, 2 hides the dialog, and 3
 * triggers the screen's data load again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.ApplyUrgentActivity;

public class ApplyUrgentHandler extends Handler {

    final ApplyUrgentActivity activity;

    public ApplyUrgentHandler(ApplyUrgentActivity applyUrgentActivity) {
        super();
        this.activity = applyUrgentActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes other than 0 to 3 match no case and are dropped silently.
        switch (msg.what) {
            case 0:
                ApplyUrgentActivity.getProgressDialogUtils(this.activity).pDialogShow(this.activity, null);
                break;
            case 1:
                ApplyUrgentActivity.getWebView(this.activity).setVisibility(View.VISIBLE);
                ApplyUrgentActivity.getWebView(this.activity).loadUrl("file:///android_asset/no_web.html");
                this.activity.showShortToast("网络无法连接，请稍后再试");
                break;
            case 2:
                ApplyUrgentActivity.getProgressDialogUtils(this.activity).pDialogHide();
                break;
            case 3:
                ApplyUrgentActivity.runInitData(activity);
                break;
        }
    }
}
