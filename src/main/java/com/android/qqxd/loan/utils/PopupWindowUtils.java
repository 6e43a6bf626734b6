/*
 * Builds and shows the post-login dropdown menu, wiring each row to its own click listener and
 * deciding which rows and red dots are visible. createPopupWindowForAfterLogin must run first: it
 * stores the context in context1 and creates sharedPreferance, which GetAttachmentsAsync and
 * UpdateVersionClickListener read later. That task in turn stores timeChecker and pDialogUtils
 * back here. Each of the seven listeners closes the popup, either through dissmissPopupWindow or
 * with its own isShowing check.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.qqxd.loan.R;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;

import java.util.Calendar;

public class PopupWindowUtils {
	/**
	 * Set by GetAttachmentsAsync.onPreExecute and checked in its onPostExecute; it stays null
	 * until an attachment fetch starts.
	 */
	public TimeChecker timeChecker = null;
	ProgressDialogUtils pDialogUtils = null;
	Context context1;
	SharedPreferanceUtils sharedPreferance = null;
	/**
	 * Dismisses only while the popup is showing, so listeners can call it unconditionally.
	 */
	final void dissmissPopupWindow(PopupWindow popupWindow) {
		if(popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	public void createPopupWindowForAfterLogin(Context context,
			RelativeLayout parentLayout) {
		this.context1 = context;
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.popup_window_main_right_icon1, null);

		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		final ImageView recommendedAppRedDotView = (ImageView) contentView
				.findViewById(R.id.recommended_app_red_dot_icon);
		final ImageView updateVersionRedDotView = (ImageView) contentView
				.findViewById(R.id.update_version_red_dot_icon);
		// If the package cannot be found, the version label is left as it is and building
		// continues.
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					"com.android.qqxd.loan", PackageManager.GET_CONFIGURATIONS);
			String version = info.versionName;
			((TextView) contentView.findViewById(R.id.update_version_text))
					.setText("版本更新：v" + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		sharedPreferance = new SharedPreferanceUtils(context);
		// Only the exact string "1" shows the update dot; null or any other value hides it. The
		// global flag mirrors the choice as 1 or 0.
		String hasNewVersion = sharedPreferance.getHasNewVersion();
		if(hasNewVersion != null) {
			if(hasNewVersion.equals("1")) {
				updateVersionRedDotView.setVisibility(View.VISIBLE);
				Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 1;
			}else {
				updateVersionRedDotView.setVisibility(View.GONE);
				Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 0;
			}
		}else {
			updateVersionRedDotView.setVisibility(View.GONE);
			Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 0;
		}
		LinearLayout loan_success_layout = (LinearLayout) contentView
				.findViewById(R.id.loan_success_layout);
		int is_loan_success = OperateUserinfoDB.getInstance().getUserinfo().getIs_loan_success();
		// Any value other than 0 or 1 leaves the layout's default visibility.
		if(is_loan_success == 0) {
			loan_success_layout.setVisibility(View.GONE);
		}else if(is_loan_success == 1){
			loan_success_layout.setVisibility(View.VISIBLE);
		}
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// The app red dot can show only during hours 10, 11 and 18 through 22. For example, at
		// 19:30 it follows POPUPWINDOW_APP_RED_DOT_FLAG, and at 12:05 it is hidden whatever the
		// flag.
		if (hour == 10
				|| hour == 11
				|| hour == 18
				|| hour == 19
				|| hour == 20
				|| hour == 21
				|| hour == 22
				) {
			if (Constants.POPUPWINDOW_APP_RED_DOT_FLAG == 1) {
				recommendedAppRedDotView.setVisibility(View.VISIBLE);
			} else {
				recommendedAppRedDotView.setVisibility(View.GONE);
			}
		} else {
			recommendedAppRedDotView.setVisibility(View.GONE);
		}
		loan_success_layout
				.setOnClickListener(new OpenMarketClickListener(this,context, popupWindow));
		contentView.findViewById(R.id.auth_status_attachment_layout)
				.setOnClickListener(new AuthenStatusAttachmentListener(this,context,
						popupWindow));
		contentView.findViewById(R.id.job_info_layout).setOnClickListener(
				new JobInfoClickListener(this,context, popupWindow));
		contentView.findViewById(R.id.household_contacts_layout)
				.setOnClickListener(new HouseholdContactsClickListener(this,context,
						popupWindow));
		contentView.findViewById(R.id.share_layout).setOnClickListener(
				new ShareClickListener(this,context, popupWindow));
		contentView.findViewById(R.id.recommended_app_layout)
				.setOnClickListener(new RecommendedAppClickListener(this,
						recommendedAppRedDotView, context, popupWindow));
		contentView.findViewById(R.id.update_version_layout)
				.setOnClickListener(new UpdateVersionClickListener(this,
						updateVersionRedDotView, context, popupWindow));
		// Being focusable and outside-touchable, with a background drawable set, lets a touch
		// outside the popup or the back key close it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		WindowManager wm = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE));
		// Anchored below parentLayout, with an x offset of the full display width and no y offset.
		popupWindow.showAsDropDown(parentLayout, wm.getDefaultDisplay()
				.getWidth(), 0);
	}
}
