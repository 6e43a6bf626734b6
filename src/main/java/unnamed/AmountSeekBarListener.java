/*
 * Listener for the amount slider on AppIndexActivity. Each progress change writes the amount
 * ((progress+5)*100) to the amount label, recalculates the repayment and rebuilds the thumb in the
 * amount colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.utils.ImageUtils;

public class AmountSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final AppIndexActivity activity;

	public AmountSeekBarListener(AppIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int amount = (progress + 5) * 100;
		AppIndexActivity.getAmountText(activity).setText(String.valueOf(amount));
		AppIndexActivity.updateRepayment(activity, amount,
				Integer.parseInt(AppIndexActivity.getMonthText(activity).getText().toString()));
		seekBar.setThumb(new BitmapDrawable(ImageUtils.getRoundedCornerBitmap(
				AppIndexActivity.getSliderThumbBitmap(activity), Color.parseColor("#fca37b"))));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }
}
