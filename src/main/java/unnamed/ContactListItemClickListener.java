/*
 * Handles taps in a contact list by passing the tapped contact's name and phone on under the NAME
 * and NUM extras. It does the same as the activity-list variant, except that the contact is read
 * from the list given at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.qqxd.loan.ContactsForMobileListActivity;
import com.android.qqxd.loan.FamilyInfoContactsActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.entity.Contacts;

import java.util.List;

/**
 * 内容点击事件
 */
public class ContactListItemClickListener implements AdapterView.OnItemClickListener{
	
	final ContactsForMobileListActivity activity;
	
	/**
	 * The tapped position is looked up in this list, so its order has to match the rows on screen.
	 */
	private final List contacts;

	public ContactListItemClickListener(ContactsForMobileListActivity activity,
			List contacts) {
		this.activity = activity;
		this.contacts=contacts;
	}



	public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
		// With an OtherPersonalInfoActivity bundle, FamilyInfoContactsActivity is opened for a
		// result with request code 2 and that bundle is passed along.
		if (activity.getIntent().getBundleExtra("OtherPersonalInfoActivity") != null) {
			Bundle ms = activity.getIntent().getBundleExtra(
					"OtherPersonalInfoActivity");
			Intent intent = new Intent();
			intent.setClass(activity,
					FamilyInfoContactsActivity.class);
			intent.putExtra("NAME", ((Contacts) contacts.get(position)).getName());
			intent.putExtra("NUM", ((Contacts) contacts.get(position)).getPhone());

			intent.putExtra("OtherPersonalInfoActivity", ms);
			activity.startActivityForResult(intent,
					2);
		} else {
			// Otherwise the contact is returned to the caller as RESULT_OK and this screen
			// finishes.
			Intent intent = new Intent();
			intent.setClass(activity,
					First_ID_Authen_One_Activity.class);
			intent.putExtra("NAME", ((Contacts) contacts.get(position)).getName());
			intent.putExtra("NUM", ((Contacts) contacts.get(position)).getPhone());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}		
	}

}
