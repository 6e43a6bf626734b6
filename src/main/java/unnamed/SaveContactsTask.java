/*
 * Runnable that replaces the stored contacts with the given list through the activity's contacts
 * database manager. It does so only when that manager's queryFlag returns 0 and its queryData
 * value differs from the list's size.
 */
package unnamed;

import com.android.qqxd.loan.ContactsForMobileListActivity;

import java.util.List;

/**
 * 保存联系人的任务
 */
public class SaveContactsTask implements Runnable{
	final ContactsForMobileListActivity activity;
	private final List contacts;
	
	

	public SaveContactsTask(ContactsForMobileListActivity activity,
			List contacts) {
		this.activity = activity;
		this.contacts = contacts;
	}



	@Override
	public void run() {
		// Example: if queryData returns 120 and the list has 125 contacts with queryFlag 0, all
		// stored rows are deleted and the 125 are saved. If queryData returns 125, nothing is
		// written.
		int	oldFlag = ContactsForMobileListActivity.getContactsDbManager(activity).queryData();
		// 判断数据是否为最新
		if (ContactsForMobileListActivity.getContactsDbManager(activity).queryFlag() == 0 && oldFlag != contacts.size()) {
			ContactsForMobileListActivity.getContactsDbManager(activity).deleteAllContactinfo();
			ContactsForMobileListActivity.getContactsDbManager(activity).saveContactsList(contacts);
		}		
	}

}
