/*
 * Click handler that opens the system app-details settings page for the package
 * com.android.qqxd.loan, using the APPLICATION_DETAILS_SETTINGS action with a package: URI.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.qqxd.loan.ContactsForMobileListActivity;

/**
 * 打开应用设置监听
 */
public class OpenAppSettingsClickListener implements View.OnClickListener{

	final ContactsForMobileListActivity activity;
	
	

	public OpenAppSettingsClickListener(ContactsForMobileListActivity activity) {
		this.activity = activity;
	}



	public void onClick(View v) {
		activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
				Uri.fromParts("package", "com.android.qqxd.loan", null)));
	}

}
