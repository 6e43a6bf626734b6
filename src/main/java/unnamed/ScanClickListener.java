/*
 * Launches CardRecoActivity for a result under request code 101 and passes an "updatebankcard"
 * string extra. The result comes back through the activity's result callback with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.UpdateBankCardActivity;

import exocr.bankcard.CardRecoActivity;

public class ScanClickListener implements View.OnClickListener {
   final UpdateBankCardActivity activity;


   public ScanClickListener(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(this.activity, CardRecoActivity.class);
      intent.addFlags(131072);
      intent.putExtra("updatebankcard", "updatebankcard");
      this.activity.startActivityForResult(intent, 101);
   }
}
