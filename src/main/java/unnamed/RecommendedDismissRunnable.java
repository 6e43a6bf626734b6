/*
 * Runs on a worker thread and posts code 2, which RecommendedHandler treats as hide-dialog, so the
 * dialog is changed on the handler's thread.
 */
package unnamed;

import android.os.Message;

class RecommendedDismissRunnable implements Runnable{
	
	final RecommendedChromeClient chromeClient;
	
	RecommendedDismissRunnable(RecommendedChromeClient c)
	{
		chromeClient = c;
	}
	
	public void run()
    {
        Message msg = chromeClient.activity.handler.obtainMessage();
        msg.what = 2;
        chromeClient.activity.handler.sendMessage(msg);
    }
}
