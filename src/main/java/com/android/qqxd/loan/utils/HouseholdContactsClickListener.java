/*
 * Handles a tap on the popup's household-contacts entry. The stored user's first-submit status 1,
 * 2 or 3 shows a toast saying identity authentication is unfinished and opens that authentication
 * step, and status 4 opens HouseholdContactsInfoActivity. Afterwards, whatever the status, the
 * popup is dismissed through the shared PopupWindowUtils.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.HouseholdContactsInfoActivity;
import com.android.qqxd.loan.data.OperateUserinfoDB;

class HouseholdContactsClickListener implements OnClickListener {
	private final Context context;
	private final PopupWindow popupWindow;
	final PopupWindowUtils popupWindowUtils;
	HouseholdContactsClickListener(PopupWindowUtils popupWindowUtils,Context context, PopupWindow popupWindow) {
		this.popupWindowUtils = popupWindowUtils;
		this.context = context;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		// Read on each tap rather than when the popup is built, so the route follows the status
		// stored at click time.
		int first_submit_status = OperateUserinfoDB.getInstance()
				.getUserinfo().getFirst_submit_status();
		if (first_submit_status == 1) {
			Toast.makeText(context, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(context,
					First_ID_Authen_One_Activity.class));
		} else if (first_submit_status == 2) {
			Toast.makeText(context, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(context,
					First_ID_Authen_Two_Activity.class));
		} else if (first_submit_status == 3) {
			Toast.makeText(context, "您尚未完成身份认证", Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(context,
					First_ID_Authen_Three_Activity.class));
		} else if (first_submit_status == 4) {
			context.startActivity(new Intent(context,
					HouseholdContactsInfoActivity.class));
		}
		// Reached for every status; a value outside 1 to 4 opens nothing and only closes the
		// popup.
		popupWindowUtils.dissmissPopupWindow(popupWindow);
	}
}
