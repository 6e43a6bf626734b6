/*
 * Handles a pick from the loan-amount list dialog. It keeps the numeric part of the chosen option,
 * shows it in the amount field and moves the amount seek bar to match. It then recomputes the
 * repayment with the current term and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class AmountItemClickListener implements AdapterView.OnItemClickListener
{
	final ApplyClickListener clickListener;
	
	AmountItemClickListener(ApplyClickListener applyClickListener)
	{
		this.clickListener = applyClickListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Splitting on 元 keeps the number in front of it, so an option such as 1000元 puts 1000 in
		// the amount field, which the next lines parse as an integer.
		ApplyActivity.getMoneyText(clickListener.activity).setText(ApplyActivity.getAmountOptions(clickListener.activity)[position].split("元")[0]);
		// Progress is amount/100 minus 5, so 500 maps to 0 and 1200 maps to 7.
		ApplyActivity.getMoneySeekBar(clickListener.activity).setProgress(Integer.valueOf(ApplyActivity.getMoneyText(clickListener.activity).getText().toString())/100 - 5);
		int day = Integer.valueOf(ApplyActivity.getDayText(clickListener.activity).getText().toString());
		ApplyActivity.calculateRepaymentFor(clickListener.activity,Integer.valueOf(ApplyActivity.getAmountOptions(clickListener.activity)[position].split("元")[0]), day);
		NoticeDialog.cancelDialog();		
	}

}
