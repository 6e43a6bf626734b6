/*
 * Handles taps in the contact list of ContactsForMobileListActivity by passing the tapped
 * contact's name and phone on under the NAME and NUM extras. Where they go depends on whether the
 * activity was started with an OtherPersonalInfoActivity bundle extra.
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

/**
 * 联系人点击事件
 */
public class ContactItemClickListener implements AdapterView.OnItemClickListener{
	
	final ContactsForMobileListActivity activity;
	
	

	public ContactItemClickListener(ContactsForMobileListActivity activity) {
		this.activity=activity;
	}



	public void onItemClick(AdapterView<?> parent,View view,int position,
			long id) {

		// With the bundle present, FamilyInfoContactsActivity is started for a result with request
		// code 2 and receives the same bundle. The list screen stays open underneath.
		if (activity.getIntent().getBundleExtra("OtherPersonalInfoActivity") != null) {
			Bundle ms = activity.getIntent().getBundleExtra(
					"OtherPersonalInfoActivity");
			Intent intent = new Intent();
			intent.setClass(activity,
					FamilyInfoContactsActivity.class);
			// position is looked up in the activity's full contact list, not in the list the
			// adapter is currently showing.
			intent.putExtra("NAME", ((Contacts) ContactsForMobileListActivity.getContactsList(activity).get(position)).getName());
			intent.putExtra("NUM", ((Contacts) ContactsForMobileListActivity.getContactsList(activity).get(position)).getPhone());

			intent.putExtra("OtherPersonalInfoActivity", ms);
			activity.startActivityForResult(intent, 2);
		} else {
			// Without the bundle, the contact goes back to the caller as a RESULT_OK result and
			// this screen finishes. The class set on the intent is carried along, but nothing is
			// started here.
			Intent intent = new Intent();
			intent.setClass(activity,
					First_ID_Authen_One_Activity.class);
			intent.putExtra("NAME", ((Contacts) ContactsForMobileListActivity.getContactsList(activity).get(position)).getName());
			intent.putExtra("NUM", ((Contacts) ContactsForMobileListActivity.getContactsList(activity).get(position)).getPhone());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
