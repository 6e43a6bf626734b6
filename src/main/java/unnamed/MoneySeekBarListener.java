/*
 * Listener for the amount slider on ApplyActivity: progress p stands for (p+5)*100 yuan. Each
 * change rewrites the amount label and recalculates the monthly repayment.
 */
package unnamed;

import android.widget.SeekBar;

import com.android.qqxd.loan.ApplyActivity;

public class MoneySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ApplyActivity activity;

	public MoneySeekBarListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int money = (progress + 5) * 100;
		ApplyActivity.getMoneyText(activity).setText(String.valueOf(money));
		try {
			ApplyActivity.calculateRepaymentFor(activity, money,
					Integer.parseInt(ApplyActivity.getDayText(activity).getText().toString()));
		} catch (NumberFormatException e) {
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
