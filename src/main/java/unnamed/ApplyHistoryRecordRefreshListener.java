/*
 * Pull-to-refresh callback for the history list. With no connection it sends message 0 to the
 * activity's msgListHandler. With a connection but a null or empty Constants.TOKEN it shows a
 * login-timeout toast and calls tokenError. Otherwise it starts a new load.
 */
package unnamed;

import android.widget.Toast;

import com.android.qqxd.loan.ApplyHistoryRecordActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.view.MyListView.OnRefreshListener;

public class ApplyHistoryRecordRefreshListener implements
		OnRefreshListener {
	final ApplyHistoryRecordActivity activity;

	public ApplyHistoryRecordRefreshListener(ApplyHistoryRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		if (HardwareStateCheck.isConect(activity)) {
			if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
				Toast.makeText(activity, "登录超时,请重新登录",
						Toast.LENGTH_SHORT).show();
				LocationUtils.tokenError(BaseActivity.context);
			} else {
			// Setting init to false marks this as a refresh, so handleRefreshResult ends the
			// refresh animation; a new task is built because an AsyncTask can execute only once.
			ApplyHistoryRecordActivity.setInit(activity, false);
			ApplyHistoryRecordActivity.setLoadTask(activity, new ApplyHistoryRecordLoadTask(activity));
			ApplyHistoryRecordActivity.getLoadTask(activity).execute(new Void[0]);
			}
		} else {
			activity.msgListHandler.sendEmptyMessage(0);
		}
	}
}
