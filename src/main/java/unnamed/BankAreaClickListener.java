/*
 * Hides the keyboard and opens CityOneListActivity for a result under request code 17476. The
 * activity's result callback must match that code to pick up the returned data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.CityOneListActivity;
import com.android.qqxd.loan.UpdateBankCardActivity;

public class BankAreaClickListener implements View.OnClickListener {
   final UpdateBankCardActivity activity;


   public BankAreaClickListener(UpdateBankCardActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      UpdateBankCardActivity.hideKeyboard(this.activity);
      Intent intent = (new Intent()).setClass(this.activity, CityOneListActivity.class);
      this.activity.startActivityForResult(intent, 17476);
   }
}
