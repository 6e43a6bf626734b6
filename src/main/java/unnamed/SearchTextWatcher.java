/*
 * Live search for ContactsForMobileListActivity. On each text change it either filters the
 * contacts and shows the filtered list, or, once the text is empty, restores the full list. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;

/**
 * 搜索监听
 */
public class SearchTextWatcher implements TextWatcher{

	final ContactsForMobileListActivity activity;
	
	public SearchTextWatcher(ContactsForMobileListActivity activity) {
		this.activity=activity;
	}
	
	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s,int start,int count,int after) {

	}

	public void onTextChanged(CharSequence s,int start,int before,int count) {
		// Any non-empty text shows the clear button and runs filterContacts with the whole current
		// text.
		if (s.length() != 0) {
			ContactsForMobileListActivity.getClearButton(activity).setVisibility(View.VISIBLE);
			ContactsForMobileListActivity.filterContacts(activity,s.toString());
			//重新确定数据
			if (ContactsForMobileListActivity.getContactsList(activity).size() > 0 && ContactsForMobileListActivity.getContactsList(activity) != null) {
				// getFilteredContacts is read after filterContacts, so the adapter shows the
				// results for this text. The swap happens only while the full list has entries.
				ContactsForMobileListActivity.getAdapter(activity).list = ContactsForMobileListActivity.getFilteredContacts(activity);
				ContactsForMobileListActivity.getAdapter(activity).notifyDataSetChanged();
				ContactsForMobileListActivity.getContactsListView(activity).invalidate();
			}
		} else {
			// Clearing the text hides the clear button and the no-result view before the full list
			// comes back.
			ContactsForMobileListActivity.getClearButton(activity).setVisibility(View.GONE);
			ContactsForMobileListActivity.getNoResultView(activity).setVisibility(View.GONE);
			if (ContactsForMobileListActivity.getContactsList(activity).size() > 0 && ContactsForMobileListActivity.getContactsList(activity) != null) {
				ContactsForMobileListActivity.getAdapter(activity).list = ContactsForMobileListActivity.getContactsList(activity);
				ContactsForMobileListActivity.getAdapter(activity).notifyDataSetChanged();
				ContactsForMobileListActivity.getContactsListView(activity).invalidate();
			} else {
				// When no contacts exist at all, the empty view is shown in place of the list.
				ContactsForMobileListActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}
		}
	}

}
