/*
 * Passes the student-loan page's load progress to ApplyActivity's window progress and hides the
 * progress dialog once loading reaches 100.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.ApplyActivity;

public class ApplyWebChromeClient extends WebChromeClient {

	final ApplyActivity activity;

	public ApplyWebChromeClient(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		activity.activity.setProgress(newProgress * 100);
		if (newProgress >= 100) {
			ApplyActivity.getDialogUtils(activity).pDialogHide();
		}
	}
}
