/*
 * Opens the update-bank-card screen with a "verified" extra of 1 and request code 1, so its result
 * comes back to this activity under code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.qqxd.loan.BankCardInfoActivity;
import com.android.qqxd.loan.UpdateBankCardActivity;

public class BankCardInfoEditListener implements View.OnClickListener {
    final BankCardInfoActivity activity;

    public BankCardInfoEditListener(BankCardInfoActivity bankCardInfoActivity) {
        this.activity = bankCardInfoActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UpdateBankCardActivity.class).putExtra("verified", 1);
        this.activity.startActivityForResult(intent, 1);
    }
}
