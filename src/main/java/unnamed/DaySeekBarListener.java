/*
 * Listener for the term slider on ApplyActivity: the bar runs to (InstallmentSize-1)*100, so
 * progress p stands for p/100+1 months. Each change rewrites the term label and recalculates the
 * monthly repayment. Changes made by the code (the +/- buttons set progress (months-1)*100) leave
 * the label as those set it.
 */
package unnamed;

import android.widget.SeekBar;

import com.android.qqxd.loan.ApplyActivity;

public class DaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final ApplyActivity activity;

	public DaySeekBarListener(ApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (!fromUser) {
			return;
		}
		int day = progress / 100 + 1;
		ApplyActivity.getDayText(activity).setText(String.valueOf(day));
		try {
			ApplyActivity.calculateRepaymentFor(activity,
					Integer.parseInt(ApplyActivity.getMoneyText(activity).getText().toString()), day);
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
