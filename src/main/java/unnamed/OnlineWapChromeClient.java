/*
 * Passes WebView load progress to the activity's progress bar, multiplied by 100 (45 becomes
 * 4500), and at 100 starts a thread that asks the handler to hide the dialog.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.Online_ReturnMoneyWapActivity;

public class OnlineWapChromeClient extends WebChromeClient{

	final Online_ReturnMoneyWapActivity activity;
	
	public OnlineWapChromeClient(Online_ReturnMoneyWapActivity a)
	{
		activity = a;
	}
	
	@Override
    public void onProgressChanged(WebView view, int progress)
    {
        // 设置进度条
        activity.activity.setProgress(progress*100);
        // Each call that reports 100 or more starts its own thread, so several dismiss messages
        // can be queued.
        if(progress>=100)
        {
            new Thread(new OnlineWapDismissRunnable(this)).start();
        }
    }
}
