/*
 * Finishes every activity held in UpdateBankCardActivity.activityS when the back control is
 * clicked, so the whole chain of stored screens closes, not only the current one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.android.qqxd.loan.UpdateBankCardActivity;

import java.util.Iterator;

public class BankCardBackClickListener implements View.OnClickListener {
   final UpdateBankCardActivity activity;


   public BankCardBackClickListener(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Iterator iterator = UpdateBankCardActivity.activityS.iterator();

      while(iterator.hasNext()) {
         Activity activity = (Activity)iterator.next();
         activity.finish();
      }

   }
}
