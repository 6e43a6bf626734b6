/*
 * Passes the help page's load progress to HelpActivity, asks its handler to hide the dialog at
 * 100 percent and shows the page title in the title view.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.HelpActivity;

public class HelpChromeClient extends WebChromeClient {
    final HelpActivity activity;

    public HelpChromeClient(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.activity.setProgress(newProgress * 100);
        if (newProgress >= 100) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        HelpActivity.getTitleView(activity).setText(title);
    }
}
