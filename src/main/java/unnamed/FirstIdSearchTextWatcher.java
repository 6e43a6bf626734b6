/*
 * Live search for ContactsForMobileListFirstIdActivity. Every text change either filters the
 * contacts and shows the filtered list, or, once the text is empty, restores the full list. Only
 * onTextChanged acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListFirstIdActivity;

/**
 * 搜索监听
 */
public class FirstIdSearchTextWatcher  implements TextWatcher{

	final ContactsForMobileListFirstIdActivity activity;
	
	public FirstIdSearchTextWatcher(
			ContactsForMobileListFirstIdActivity activity) {
		this.activity = activity;
	}
	
	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s,int start,int count,int after) {

	}

	public void onTextChanged(CharSequence s,int start,int before,int count) {
		// Any non-empty text, even one character, triggers a filter pass and shows the clear
		// button.
		if (s.length() != 0) {
			ContactsForMobileListFirstIdActivity.getClearButton(activity).setVisibility(View.VISIBLE);
			// filterContacts must run before getFilteredContacts is read below, so that the
			// adapter receives results for the current text rather than the previous one.
			ContactsForMobileListFirstIdActivity.filterContacts(activity,s.toString());
			//重新确定数据
			if (ContactsForMobileListFirstIdActivity.getContactsList(activity).size() > 0 && ContactsForMobileListFirstIdActivity.getContactsList(activity) != null) {
				// The filtered list is swapped in only when the full list has entries; with an
				// empty full list the adapter keeps its current list.
				ContactsForMobileListFirstIdActivity.getAdapter(activity).list = ContactsForMobileListFirstIdActivity.getFilteredContacts(activity);
				ContactsForMobileListFirstIdActivity.getAdapter(activity).notifyDataSetChanged();
				ContactsForMobileListFirstIdActivity.getContactsListView(activity).invalidate();
			}
		} else {
			// Empty text hides the clear button and the no-result view before the full list is
			// restored.
			ContactsForMobileListFirstIdActivity.getClearButton(activity).setVisibility(View.GONE);
			ContactsForMobileListFirstIdActivity.getNoResultView(activity).setVisibility(View.GONE);
			if (ContactsForMobileListFirstIdActivity.getContactsList(activity).size() > 0 && ContactsForMobileListFirstIdActivity.getContactsList(activity) != null) {
				ContactsForMobileListFirstIdActivity.getAdapter(activity).list = ContactsForMobileListFirstIdActivity.getContactsList(activity);
				ContactsForMobileListFirstIdActivity.getAdapter(activity).notifyDataSetChanged();
				ContactsForMobileListFirstIdActivity.getContactsListView(activity).invalidate();
			} else {
				// With no contacts at all, the empty view is shown instead.
				ContactsForMobileListFirstIdActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}
		}
	}

}
