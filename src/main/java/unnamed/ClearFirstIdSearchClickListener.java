/*
 * Click handler that resets the search on ContactsForMobileListFirstIdActivity. It empties the
 * search box and hides the clear button. If the activity's full contact list has entries, it
 * points the adapter back at that list, hides the no-result view and redraws the list.
 */
package unnamed;

import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListFirstIdActivity;

/**
 * 清除监听器
 */
public class ClearFirstIdSearchClickListener implements View.OnClickListener{

	final ContactsForMobileListFirstIdActivity activity;
	
	

	public ClearFirstIdSearchClickListener(
			ContactsForMobileListFirstIdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		ContactsForMobileListFirstIdActivity.getSearchEditText(activity).setText("");
		ContactsForMobileListFirstIdActivity.getClearButton(activity).setVisibility(View.GONE);
		// With an empty full list, the adapter keeps whatever list it last had and the no-result
		// view is left as it was.
		if (ContactsForMobileListFirstIdActivity.getContactsList(activity).size() > 0 && ContactsForMobileListFirstIdActivity.getContactsList(activity) != null) {
			ContactsForMobileListFirstIdActivity.getAdapter(activity).list = ContactsForMobileListFirstIdActivity.getContactsList(activity);
			ContactsForMobileListFirstIdActivity.getNoResultView(activity).setVisibility(View.GONE);
			ContactsForMobileListFirstIdActivity.getAdapter(activity).notifyDataSetChanged();
			ContactsForMobileListFirstIdActivity.getContactsListView(activity).invalidate();
		}
	}

}
