/*
 * Hides the keyboard and opens a list dialog of the activity's bank names.
 * BankNameItemClickListener receives the choice and reaches the activity through this listener's
 * activity field.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.view.NoticeDialog;

public class BankTypeClickListener implements View.OnClickListener {
   final UpdateBankCardActivity activity;


   public BankTypeClickListener(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      UpdateBankCardActivity.hideKeyboard(this.activity);
      NoticeDialog.showListViewDialog(this.activity, "选择所属银行", UpdateBankCardActivity.getBankNames(this.activity), new BankNameItemClickListener(this), null, true);
   }
}
