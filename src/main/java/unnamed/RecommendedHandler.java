/*
 * Handles UI messages for the recommended-app page. Codes 0 and 2 show and hide the progress
 * dialog. Codes 1 and 901 fall back to a bundled asset page with a network toast. Code 3 starts a
 * fresh LoadPageTask when a connection exists. Code 901 first cancels a load task that is still
 * running and clears the activity's reference to it, so a later code 3 builds a new task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.android.qqxd.loan.RecommendedApplicationActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;

public class RecommendedHandler extends Handler{

	final RecommendedApplicationActivity activity;
	
	public RecommendedHandler(RecommendedApplicationActivity a)
	{
		activity = a;
	}
	
	@Override
    public void handleMessage(Message msg) {
		switch (msg.what)
        {
            case 0:
                RecommendedApplicationActivity.getDialogUtils(activity).pDialogShow(activity, null);
                break;
            case 1:
                RecommendedApplicationActivity.getWebView(activity).setVisibility(View.VISIBLE);
                RecommendedApplicationActivity.getErrorText(activity).setVisibility(View.GONE);
                // The fallback page is a local asset, so it loads without a network; the error
                // text is hidden because the web view is shown instead.
                RecommendedApplicationActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
                activity.showShortToast("网络无法连接，请稍后再试");
                break;
            case 2:
                RecommendedApplicationActivity.getDialogUtils(activity).pDialogHide();
                break;
            case 3:
                // With no connection, code 3 does nothing, not even a toast; a new task is built
                // each time because an AsyncTask can execute only once.
                if(HardwareStateCheck.isConect(activity))
                {
                	RecommendedApplicationActivity.setLoadTask(activity, new LoadPageTask(activity));
                	RecommendedApplicationActivity.getLoadTask(activity).execute();
                }
                break;
            case 901:
                if(RecommendedApplicationActivity.getLoadTask(activity)!=null){
                    // Only a RUNNING task is cancelled and dropped; a finished or pending task
                    // stays referenced.
                    if(RecommendedApplicationActivity.getLoadTask(activity).getStatus()== AsyncTask.Status.RUNNING)
                    {
                        RecommendedApplicationActivity.getLoadTask(activity).cancel(true);
                        RecommendedApplicationActivity.setLoadTask(activity, null);
                    }
                }
                RecommendedApplicationActivity.getWebView(activity).setVisibility(View.VISIBLE);
                RecommendedApplicationActivity.getErrorText(activity).setVisibility(View.GONE);
                RecommendedApplicationActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
                activity.showShortToast("网络无法连接，请稍后再试");
                break;
        }
    }
}
