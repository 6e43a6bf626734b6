/*
 * Copies the bank name at the clicked position into the bank type field, then closes the dialog.
 * The position indexes getBankNames, the same array BankTypeClickListener gave the dialog, so the
 * two stay aligned.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.UpdateBankCardActivity;
import com.android.qqxd.loan.view.NoticeDialog;

class BankNameItemClickListener implements AdapterView.OnItemClickListener {
   final BankTypeClickListener owner;

   BankNameItemClickListener(BankTypeClickListener owner) {
      this.owner = owner;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      UpdateBankCardActivity.getBankTypeEdit(this.owner.activity).setText(UpdateBankCardActivity.getBankNames(this.owner.activity)[position]);
      NoticeDialog.cancelDialog();
   }
}
