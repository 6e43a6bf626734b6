/*
 * Runs the InitializeController's actionBarInit and reports the code it returns. onPreExecute
 * signals the start, doInBackground returns the code from initActionBar, and onPostExecute unboxes
 * it in handleResult.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.impl.w;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.utils.SocializeUtils;

public class ActionBarInitTask extends UMAsyncTask {
    
    final w shareController;
    private final SocializeClientListener listener;
    private final InitializeController initController;
    private final Context context;

    public ActionBarInitTask(w shareController, SocializeClientListener listener, InitializeController initController, Context context) {
        this.shareController = shareController;
        this.listener = listener;
        this.initController = initController;
        this.context = context;
    }

    protected void handleResult(Integer result) {
        super.onPostExecute(result);
        int code = result.intValue();
        // Any code other than 200 goes to errorHanding, with no platform, before the listener is
        // checked, so error handling happens even when no listener is set.
        if (200 != code) {
            SocializeUtils.errorHanding(context, null, code);
        }
        if (listener != null) {
            // The listener receives the code together with shareController.a_3, read at completion
            // time.
            listener.onComplete(result, shareController.a_3);
        }
    }

    protected Integer initActionBar() {
        int code = initController.actionBarInit(context);
        return code;
    }

    @Override
    protected Object doInBackground() {
        return initActionBar();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }
    
}
