/*
 * Shows a list dialog of the bank names the activity holds, under the supported-bank heading.
 * Tapping any entry only dismisses the dialog, through DialogDismissItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.qqxd.loan.Online_ReturnMoneySdkActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class BankListClickListener implements OnClickListener {
	final Online_ReturnMoneySdkActivity activity;

	public BankListClickListener(Online_ReturnMoneySdkActivity online_ReturnMoneySdkActivity) {
		activity =online_ReturnMoneySdkActivity;
	}
	@Override
	public void onClick(View v) {
		NoticeDialog.showListViewDialog(activity,"连连支付支持的银行", Online_ReturnMoneySdkActivity.getBankNames(activity), new DialogDismissItemClickListener(this), null, true);
	}
}
