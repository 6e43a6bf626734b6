/*
 * Refresh handler for MyListView that reloads the list matching the activity's state. State "1"
 * starts a ShouldReturnTask and "2" starts a RefundedTask; in both cases isInit is cleared first
 * and the task is stored on the activity, and any other state starts nothing. Without a token, it
 * toasts a login-timeout message and calls LocationUtils.tokenError. When offline, it sends empty
 * message 0 to the static list handler and toasts a request to check the network connection.
 */
package unnamed;

import android.widget.Toast;

import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.view.MyListView;

public class ListRefreshListener implements MyListView.OnRefreshListener {

    final Message_ListActivity activity;

    public ListRefreshListener(Message_ListActivity mla) {
        this.activity = mla;
    }

    @Override
    public void onRefresh() {

        if (HardwareStateCheck
                .isConect(activity)) {
            if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                if (activity.state.equals("1")) {
                    activity.isInit = false;
                    activity.shouldlreturnAsync = new ShouldReturnTask(activity);
                    activity.shouldlreturnAsync.execute();
                } else if (activity.state.equals("2")) {
                    activity.isInit = false;
                    activity.refundedAsync = new RefundedTask(activity);
                    activity.refundedAsync.execute();
                }

            } else {
                Toast.makeText(activity,
                        "登录超时,请重新登录",Toast.LENGTH_SHORT).show();
                LocationUtils.tokenError(BaseActivity.context);
            }
        } else {
            Message_ListActivity.msgListHandler.sendEmptyMessage(0);
            Toast.makeText(activity,
                    "您的网络出错了，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
}
