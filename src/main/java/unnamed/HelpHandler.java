/*
 * Handler of HelpActivity: 0 shows and 2 hides the progress dialog, 1 shows the bundled offline
 * page with a network toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.android.qqxd.loan.HelpActivity;

public class HelpHandler extends Handler {
    final HelpActivity activity;

    public HelpHandler(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                HelpActivity.getPDialogUtils(activity).pDialogShow(activity, null);
                break;
            case 1:
                HelpActivity.getPDialogUtils(activity).pDialogHide();
                HelpActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
                activity.showShortToast("网络无法连接，请稍后再试");
                break;
            case 2:
                HelpActivity.getPDialogUtils(activity).pDialogHide();
                break;
            default:
                break;
        }
    }
}
