/*
 * Switches the repayment tab host to match the checked radio button and restyles both buttons: the
 * selected one gets black text, and the other the colour resource 2131165198.
 * Each branch resets both labels and sets both backgrounds, so the two buttons always end in
 * opposite styles. Any other checked id changes nothing.
 */
package unnamed;

import android.graphics.Color;
import android.widget.RadioGroup;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.ReturnMoneyActivity;

public class PaymentCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final ReturnMoneyActivity activity;

	public PaymentCheckedListener(ReturnMoneyActivity a) {
		activity = a;
           
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.finance_rb_onlinepay:
				// The online tab is chosen by the static field onlineTag, while the bank branch
				// uses getBankTag().
				ReturnMoneyActivity.getTabHost3(activity).setCurrentTabByTag(ReturnMoneyActivity.onlineTag);
				ReturnMoneyActivity.getOnlineRadio(activity).setTextColor(Color.BLACK);
				ReturnMoneyActivity.getOnlineRadio(activity).setText("在线还款");
				ReturnMoneyActivity.getOnlineRadio(activity).setBackgroundResource(2130837775);
				ReturnMoneyActivity.getBankRadio(activity).setTextColor(activity.getResources().getColor(2131165198));
				ReturnMoneyActivity.getBankRadio(activity).setText("银行汇款");
				ReturnMoneyActivity.getBankRadio(activity).setBackgroundResource(2130837772);
				break;
			case R.id.finance_rb_bankpay:
				ReturnMoneyActivity.getTabHost3(activity).setCurrentTabByTag(ReturnMoneyActivity.getBankTag());
				ReturnMoneyActivity.getOnlineRadio(activity).setBackgroundResource(2130837774);
				ReturnMoneyActivity.getOnlineRadio(activity).setText("在线还款");
				ReturnMoneyActivity.getOnlineRadio(activity).setTextColor(activity.getResources().getColor(2131165198));
				ReturnMoneyActivity.getBankRadio(activity).setBackgroundResource(2130837773);
				ReturnMoneyActivity.getBankRadio(activity).setText("银行汇款");
				ReturnMoneyActivity.getBankRadio(activity).setTextColor(Color.BLACK);
				break;
		}
	}
}
