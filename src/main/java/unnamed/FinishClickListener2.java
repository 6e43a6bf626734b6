package unnamed;

import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;

/**
 * 返回
 */
public class FinishClickListener2 implements View.OnClickListener{
	final ContactsForMobileListActivity activity;
	
	

	public FinishClickListener2(ContactsForMobileListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.finish();
	}

}
