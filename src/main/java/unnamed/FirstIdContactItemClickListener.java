/*
 * Item handler of ContactsForMobileListFirstIdActivity: hands the tapped contact of the list on
 * show (all contacts or the search result) back as NAME and NUM with RESULT_OK, and closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ContactsForMobileListFirstIdActivity;
import com.android.qqxd.loan.entity.Contacts;

public class FirstIdContactItemClickListener implements AdapterView.OnItemClickListener {

	final ContactsForMobileListFirstIdActivity activity;

	public FirstIdContactItemClickListener(ContactsForMobileListFirstIdActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Contacts contacts = (Contacts) ContactsForMobileListFirstIdActivity.getAdapter(activity).list.get(position);
		Intent intent = new Intent();
		intent.putExtra("NAME", contacts.getName());
		intent.putExtra("NUM", contacts.getPhone());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
