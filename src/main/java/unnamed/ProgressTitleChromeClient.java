/*
 * WebChromeClient that mirrors page load progress onto the activity's progress value, hides the
 * progress dialog once loading completes, and sets the title bar from the page title or a fixed
 * string.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.CommonWebViewQqxdActivity;
import com.android.qqxd.loan.R;

/**
 * 与Progress和Title有关的
 */
public class ProgressTitleChromeClient extends WebChromeClient{

	final CommonWebViewQqxdActivity webActivity;
	
	public ProgressTitleChromeClient(CommonWebViewQqxdActivity webActivity) {
		this.webActivity = webActivity;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// WebView progress runs from 0 to 100 and is scaled by 100, so 45 becomes 4500.
		webActivity.activity.setProgress(newProgress * 100);
		if (newProgress >= 100) {
			// At 100, a new thread runs HideDialogTask, which posts message code 2 so the dialog
			// is hidden through the handler.
			new Thread(new HideDialogTask(this)).start();
		}
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (view.getUrl().startsWith("http://")) {
			CommonWebViewQqxdActivity.getTitleView(webActivity).setText(title);
		} else {
			CommonWebViewQqxdActivity.getTitleView(webActivity)
					.setText(R.string.wvqqxd_name);
		}
	}
}
