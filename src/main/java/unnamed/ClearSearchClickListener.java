/*
 * Click handler that resets the search on ContactsForMobileListActivity. It empties the search box
 * and hides the clear button. If the full contact list has entries, it restores that list into the
 * adapter and redraws.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;

/**
 * 清除监听器
 */
public class ClearSearchClickListener implements View.OnClickListener{

	final ContactsForMobileListActivity activity;
	
	

	public ClearSearchClickListener(ContactsForMobileListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		ContactsForMobileListActivity.getSearchEditText(activity).setText("");
		ContactsForMobileListActivity.getClearButton(activity).setVisibility(View.GONE);
		// When the full list is empty, the adapter's current list and the no-result view stay
		// unchanged.
		if (ContactsForMobileListActivity.getContactsList(activity).size() > 0 && ContactsForMobileListActivity.getContactsList(activity) != null) {
			ContactsForMobileListActivity.getAdapter(activity).list = ContactsForMobileListActivity.getContactsList(activity);
			ContactsForMobileListActivity.getNoResultView(activity).setVisibility(View.GONE);
			ContactsForMobileListActivity.getAdapter(activity).notifyDataSetChanged();
			ContactsForMobileListActivity.getContactsListView(activity).invalidate();
		}
	}

}
