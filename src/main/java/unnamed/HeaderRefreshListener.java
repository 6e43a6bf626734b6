/*
 * Pull-down header refresh handler for the list activity. When online with a non-empty token, it
 * sets IS_SHOW_TOAST_REFRESH_COMPLETE to 1 and then starts a new GetLatestRequestTask stored on
 * the activity. Without a token, it toasts a login-timeout message and calls
 * LocationUtils.tokenError with BaseActivity.context. When offline, it sends empty message 901 to
 * the static list handler.
 */
package unnamed;

import android.widget.Toast;

import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.view.PullToRefreshView;
import com.android.qqxd.loan.view.PullToRefreshView.OnHeaderRefreshListener;

public class HeaderRefreshListener implements OnHeaderRefreshListener {

    final Message_ListActivity activity;

    public HeaderRefreshListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (HardwareStateCheck.isConect(Message_ListActivity.context)) {
            if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                // The flag is set before the task is created, so it already reads 1 while that
                // task runs.
                activity.IS_SHOW_TOAST_REFRESH_COMPLETE = 1;
                activity.getLatestRequestAsyncTask = new GetLatestRequestTask(
                        activity);
                activity.getLatestRequestAsyncTask.execute();
            } else {
                Toast.makeText(
                        Message_ListActivity.context,
                        "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                LocationUtils.tokenError(BaseActivity.context);
            }
        } else {
            Message_ListActivity.msgListHandler
                    .sendEmptyMessage(901);
        }
    }
}
