/*
 * Download listener of the recommended-app page: a link that the WebView cannot show (an app
 * package) is fetched on a background thread into the app's SD folder, with a toast at the start
 * and one at the end.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.android.qqxd.loan.RecommendedApplicationActivity;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.utils.HttpUtils;

import java.io.File;

public class RecommendedDownloadListener implements DownloadListener {
    final RecommendedApplicationActivity activity;

    public RecommendedDownloadListener(RecommendedApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        final String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        activity.showShortToast("开始下载 " + fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtils.downFile(url, ConstantsSDPath.APP_SD_PATH, fileName);
                final boolean done = new File(ConstantsSDPath.APP_SD_PATH, fileName).exists();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showShortToast(done ? "下载完成 " + fileName : "下载失败，请稍后再试");
                    }
                });
            }
        }).start();
    }
}
