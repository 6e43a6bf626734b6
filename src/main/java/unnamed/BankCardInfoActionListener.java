/*
 * Closes the bank card info screen with result code 2, which the screen that started it receives
 * as the result.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.BankCardInfoActivity;

public class BankCardInfoActionListener implements View.OnClickListener {

    final BankCardInfoActivity activity;

    public BankCardInfoActionListener(BankCardInfoActivity bankCardInfoActivity) {
        this.activity = bankCardInfoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.setResult(2);
        this.activity.finish();
    }
}
