/*
 * Reacts to a pick from the instalment-term list. It copies the option's number into the month
 * field and moves the seek bar to match. It then recalculates repayment from the amount field and
 * the chosen month count, and closes the notice dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.AppIndexActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class MonthItemClickListener
        implements AdapterView.OnItemClickListener
{
    final AppIndexHolder holder;

    MonthItemClickListener(AppIndexHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The text before "个月" is kept, so an option "6个月" yields "6".
        AppIndexActivity.getMonthText(this.holder.activity).setText(AppIndexActivity.getInstallmentMonthOptions(this.holder.activity)[position].split("个月")[0]);
        // Seek bar progress is zero-based, so month 6 maps to progress 5. Non-numeric text here or
        // in the amount field throws NumberFormatException.
        AppIndexActivity.getInstallmentSeekBar(this.holder.activity).setProgress(-1 + Integer.valueOf(AppIndexActivity.getMonthText(this.holder.activity).getText().toString()).intValue());
        int i = Integer.valueOf(AppIndexActivity.getAmountText(this.holder.activity).getText().toString()).intValue();
        AppIndexActivity.updateRepayment(this.holder.activity, i, Integer.valueOf(AppIndexActivity.getInstallmentMonthOptions(this.holder.activity)[position].split("个月")[0]).intValue());
        NoticeDialog.cancelDialog();
    }
}
