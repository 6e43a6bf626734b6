/*
 * Keeps every navigation inside the same WebView, and on a load error stops and clears the page
 * before posting code 1 to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.Online_ReturnMoneyWapActivity;

public class OnlineWapViewClient extends WebViewClient{

	final Online_ReturnMoneyWapActivity activity;
	
	public OnlineWapViewClient(Online_ReturnMoneyWapActivity a)
	{
		activity = a;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
		// Loading the URL here and returning true marks the navigation as handled by this view.
		view.loadUrl(url);
		return true;
    }
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        view.clearView();
        // Obtaining the message from this handler sets it as the target, so sendMessage delivers
        // it back to the same handler.
        Message msg = activity.handler.obtainMessage();
        msg.what = 1;
        activity.handler.sendMessage(msg);
	}
}
