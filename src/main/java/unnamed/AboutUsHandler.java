/*
 * Handler of AboutUsLoanActivity: 0 shows and 2 hides the progress dialog, 1 shows the bundled
 * offline page, 3 (from the page's JavaScript) loads the page again and 901 (timeout) cancels a
 * running load task before it shows the offline page.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.AboutUsLoanActivity;

public class AboutUsHandler extends Handler {
    final AboutUsLoanActivity activity;

    public AboutUsHandler(AboutUsLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AboutUsLoanActivity.getPDialogUtils(activity).pDialogShow(activity, null);
                break;
            case 2:
                AboutUsLoanActivity.getPDialogUtils(activity).pDialogHide();
                break;
            case 3:
                AboutUsLoanActivity.setLoadTask(activity, new AboutUsLoadTask(activity));
                AboutUsLoanActivity.getLoadTask(activity).execute();
                break;
            case 901:
                if (AboutUsLoanActivity.getLoadTask(activity) != null
                        && AboutUsLoanActivity.getLoadTask(activity).getStatus() == AsyncTask.Status.RUNNING) {
                    AboutUsLoanActivity.getLoadTask(activity).cancel(true);
                    AboutUsLoanActivity.setLoadTask(activity, null);
                }
                showOfflinePage();
                break;
            case 1:
                showOfflinePage();
                break;
            default:
                break;
        }
    }

    private void showOfflinePage() {
        AboutUsLoanActivity.getPDialogUtils(activity).pDialogHide();
        AboutUsLoanActivity.getErrorText(activity).setVisibility(View.GONE);
        AboutUsLoanActivity.getWebView(activity).setVisibility(View.VISIBLE);
        AboutUsLoanActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
        activity.showShortToast("网络无法连接，请稍后再试");
    }
}
