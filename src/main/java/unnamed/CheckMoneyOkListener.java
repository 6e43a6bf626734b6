/*
 * Returns the selected amount to the calling screen as the "selectedMoney" extra with result code
 * 1, then closes the picker. If no scroll has finished yet, the extra carries whatever
 * selectedMoney already held.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.CheckMoneyActivity;

public class CheckMoneyOkListener implements View.OnClickListener {

	final CheckMoneyActivity checkMoneyActivity;

	public CheckMoneyOkListener(CheckMoneyActivity checkMoneyActivity) {
		super();
		this.checkMoneyActivity = checkMoneyActivity;
	}

	public void onClick(View v) {
		Intent data = null;
		data = new Intent().putExtra("selectedMoney", CheckMoneyActivity.getSelectedMoney(checkMoneyActivity));
		checkMoneyActivity.setResult(1, data);
		checkMoneyActivity.finish();
	}

}
