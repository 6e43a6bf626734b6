/*
 * Finishes Alipay_returnMoneyActivity when the attached view is tapped.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.Alipay_returnMoneyActivity;

public class AlipayReturnMoneyBackListener implements View.OnClickListener {

	final Alipay_returnMoneyActivity activity;

	public AlipayReturnMoneyBackListener(Alipay_returnMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
