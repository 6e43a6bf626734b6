/*
 * Click handler that closes ContactsForMobileListFirstIdActivity by calling finish, without
 * setting a result.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListFirstIdActivity;

/**
 * 返回
 */
public class FinishFirstIdClickListener implements View.OnClickListener{
	final ContactsForMobileListFirstIdActivity activity;
	
	

	public FinishFirstIdClickListener(
			ContactsForMobileListFirstIdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.finish();
	}

}
