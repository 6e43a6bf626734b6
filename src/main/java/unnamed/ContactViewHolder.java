/*
 * Holds the name and phone TextViews of one recycled contact row.
 */
package unnamed;

import android.widget.TextView;

/**
 * View类
 */
class ContactViewHolder {
	final ContactsAdapter adapter;
	TextView nameView, phoneView;

	ContactViewHolder(ContactsAdapter adapter) {
		this.adapter = adapter;
	}
}
