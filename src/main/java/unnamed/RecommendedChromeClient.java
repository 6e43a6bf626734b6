/*
 * Passes WebView progress to the activity's progress bar, multiplied by 100 (70 becomes 7000), and
 * at 100 starts a thread that asks the handler to hide the dialog.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.qqxd.loan.RecommendedApplicationActivity;

public class RecommendedChromeClient extends WebChromeClient{

	final RecommendedApplicationActivity activity;
	
	public RecommendedChromeClient(RecommendedApplicationActivity a)
	{
		activity = a;
	}
	
	@Override
    public void onProgressChanged(WebView view, int progress)
    {
        // 设置进度条
        activity.activity.setProgress(progress*100);
        // Every call at 100 or above starts another thread, so repeated final callbacks queue
        // repeated hide messages.
        if(progress>=100)
        {
            new Thread(new RecommendedDismissRunnable(this)).start();
        }
    }
}
