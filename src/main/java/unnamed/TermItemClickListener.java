/*
 * Handles a pick from the term list dialog. It keeps the numeric part of the chosen option, shows
 * it as the term and moves the term seek bar. It then recomputes the repayment with the current
 * amount and closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class TermItemClickListener implements AdapterView.OnItemClickListener
{
	final ApplyClickListener clickListener;
	
	TermItemClickListener(ApplyClickListener applyClickListener)
	{
		this.clickListener =applyClickListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Splitting on 个月 keeps the number in front of it, so an option such as 6个月 shows 6.
		ApplyActivity.getDayText(clickListener.activity).setText(ApplyActivity.getMonthOptions(clickListener.activity)[position].split("个月")[0]);
		// Progress is (term - 1) * 100, so a term of 6 gives 500.
		ApplyActivity.getDaySeekBar(clickListener.activity).setProgress(
																	(Integer.valueOf(ApplyActivity.getDayText(clickListener.activity).getText().toString())-1)*100);
		int money = Integer.valueOf(ApplyActivity.getMoneyText(clickListener.activity).getText().toString());
		ApplyActivity.calculateRepaymentFor(clickListener.activity,money, Integer.valueOf(ApplyActivity.getMonthOptions(clickListener.activity)[position].split("个月")[0]));
		NoticeDialog.cancelDialog();
	}
}
