/*
 * Item listener of the amount list dialog on AppIndexActivity, the amount twin of
 * MonthItemClickListener: writes the chosen amount, moves the amount slider, recalculates the
 * repayment and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class AppPickerItemClickListener implements AdapterView.OnItemClickListener {

	final AppIndexHolder holder;

	AppPickerItemClickListener(AppIndexHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		int amount = Integer.valueOf(AppIndexActivity.getAmountOptions(holder.activity)[position].split("元")[0]);
		AppIndexActivity.getAmountText(holder.activity).setText(String.valueOf(amount));
		AppIndexActivity.getAmountSeekBar(holder.activity).setProgress(amount / 100 - 5);
		AppIndexActivity.updateRepayment(holder.activity, amount,
				Integer.valueOf(AppIndexActivity.getMonthText(holder.activity).getText().toString()));
		NoticeDialog.cancelDialog();
	}
}
