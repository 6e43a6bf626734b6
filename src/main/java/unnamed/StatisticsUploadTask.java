/*
 * Uploads statistics through the InitializeController and clears the local statistics via
 * controller.a only when the upload returns 200. Any other status leaves the data in place for a
 * later run.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.impl.n;

public class StatisticsUploadTask extends UMAsyncTask {
    
    final n controller;
    private final InitializeController initController;
    private final Context context;

    public StatisticsUploadTask(n controller, InitializeController initController, Context context) {
        this.controller = controller;
        this.initController = initController;
        this.context = context;
    }

    protected Void uploadStatistics() {
        if (initController.uploadStatisticsData(context) == 200) {
            controller.a.cleanStatisticsData(context, true);
        }
        // There is no onPostExecute override, so no caller learns the outcome.
        return null;
    }

    @Override
    protected Object doInBackground() {
        return uploadStatistics();
    }
    
}
