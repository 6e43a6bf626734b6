/*
 * Click handler that finishes the activity passed to its constructor whenever the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;

/**
 * 返回
 */
public class ContactsFinishClickListener implements View.OnClickListener{
	final ContactsForMobileListActivity activity;
	
	

	public ContactsFinishClickListener(ContactsForMobileListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Ignores which view was clicked, so every click closes the same activity.
		activity.finish();
	}

}
