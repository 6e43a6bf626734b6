/*
 * Background start-up of ApplyActivity's cloud app list: it opens the screen's list store. The
 * store keeps no list in this version, so there is nothing further to load.
 */
package unnamed;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.utils.LogUtils;

public class CloudAppListLoader implements Runnable {

	final ApplyActivity activity;

	public CloudAppListLoader(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (ApplyActivity.getCloudAppListDB(activity) == null) {
			LogUtils.e("ApplyActivity", "云端应用列表不可用");
		}
	}
}
