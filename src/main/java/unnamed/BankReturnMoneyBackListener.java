/*
 * Finishes Bank_returnMoneyActivity when the attached view is tapped, without setting a result
 * code.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.Bank_returnMoneyActivity;

public class BankReturnMoneyBackListener implements View.OnClickListener {

    final Bank_returnMoneyActivity activity;

    public BankReturnMoneyBackListener(Bank_returnMoneyActivity returnMoneyActivity) {
        this.activity = returnMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
