/*
 * Closes the money picker without calling setResult, so the caller gets the default canceled
 * result and no selectedMoney extra.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.CheckMoneyActivity;

public class CheckMoneyCancelListener implements View.OnClickListener {

	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyCancelListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}

	public void onClick(View v) {
		checkMoneyActivity.finish();
	}
}
