/*
 * Hands a download started in RecommendedApplicationActivity's web view to the system, which
 * opens the file's address (ACTION_VIEW).
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.android.qqxd.loan.RecommendedApplicationActivity;

public class RecommendedDownloadListener implements DownloadListener {

	final RecommendedApplicationActivity activity;

	public RecommendedDownloadListener(RecommendedApplicationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
