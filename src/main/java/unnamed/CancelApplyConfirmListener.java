/*
 * Confirm-button handler for the cancel-application dialog. When the device is online and
 * Constants.TOKEN is non-empty, it creates a CancelLoanRequestTask for the list activity, stores
 * it in the activity's field and runs it. Without a token, it shows a toast meaning "login timed
 * out, please log in again" and passes BaseActivity.context to LocationUtils.tokenError. When
 * offline, it sends empty message 901 to the list's static handler.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.qqxd.loan.Message_ListActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class CancelApplyConfirmListener implements
        DialogInterface.OnClickListener {

    private final Context context;
    final Message_ListActivity activity;

    public CancelApplyConfirmListener(Message_ListActivity mla, Context context) {
        this.activity = mla;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        if (HardwareStateCheck.isConect(context)) {
            if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                activity.cancelLoanRequestAsyncTask = new CancelLoanRequestTask(
                        activity);
                activity.cancelLoanRequestAsyncTask.execute();
            } else {
                Toast.makeText(context,
                        "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                LocationUtils.tokenError(BaseActivity.context);
            }
        } else {
            Message_ListActivity.msgListHandler.sendEmptyMessage(901);
        }
    }
}
