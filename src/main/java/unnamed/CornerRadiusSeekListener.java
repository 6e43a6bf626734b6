/*
 * Listener for the installment slider on AppIndexActivity. Each progress change rewrites the month
 * label, recalculates the repayment and rebuilds the thumb in the highlight colour.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.utils.ImageUtils;

public class CornerRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    
    final AppIndexActivity activity;
    
    public CornerRadiusSeekListener(AppIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The month is the seek bar's own progress plus one, not the progress argument. For
        // example, progress 11 shows 12, and that 12 is parsed back for updateRepayment.
        AppIndexActivity.getMonthText(activity).setText(
                String.valueOf(AppIndexActivity.getInstallmentSeekBar(activity).getProgress() + 1));
        // The amount label must hold a plain integer, or parseInt throws NumberFormatException and
        // the colour and thumb are never updated.
        AppIndexActivity.updateRepayment(activity, Integer.parseInt(AppIndexActivity.getAmountText(activity).getText().toString()),  
                        Integer.parseInt(AppIndexActivity.getMonthText(activity).getText().toString()));
        AppIndexActivity.getMonthText(activity).setTextColor(Color.parseColor("#2af9b5"));
        //更新滑块图标
        Bitmap temp = ImageUtils.getRoundedCornerBitmap(
                AppIndexActivity.getSliderThumbBitmap(activity),
                Color.parseColor("#2af9b5"));
        BitmapDrawable drawable = new BitmapDrawable(temp);
        AppIndexActivity.getInstallmentSeekBar(activity).setThumb(drawable);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
    
}
