/*
 * "是" of ApplyActivity's cancel-request confirmation: with a network and a token it starts
 * CancelLoanTask; without a token it goes back to login.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;

public class ConfirmDialogPositiveListener implements DialogInterface.OnClickListener {

	final ApplyActivity activity;

	public ConfirmDialogPositiveListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("网络无法连接，请稍后再试");
		} else if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
			CancelLoanTask task = new CancelLoanTask(activity);
			ApplyActivity.setUserTask(activity, task);
			task.execute();
		} else {
			activity.showShortToast("登录超时,请重新登录");
			LocationUtils.tokenError(BaseActivity.context);
		}
	}
}
