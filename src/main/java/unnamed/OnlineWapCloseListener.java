/*
 * Click listener whose only action is to finish the repayment web activity, whatever view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.Online_ReturnMoneyWapActivity;

public class OnlineWapCloseListener implements View.OnClickListener{

	final Online_ReturnMoneyWapActivity activity;
	
	public OnlineWapCloseListener(Online_ReturnMoneyWapActivity a)
	{
		activity = a;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
