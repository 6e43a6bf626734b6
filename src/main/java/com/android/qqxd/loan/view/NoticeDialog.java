/*
 * Builds the app's custom AlertDialogs: a province/city/county address picker made of three
 * wheels, list choosers, plain notices and app-update prompts. All dialogs share the static dialog
 * field, so each show call replaces it, and cancelDialog or any close button acts on the dialog
 * stored last. The address picker is an instance method that keeps its composed text in cityTxt,
 * refreshes it from the wheel-changed listeners and copies it into the target EditText. The update
 * prompts start a Network_DownloadApp task held in the static asynDownloadApp and post a
 * download-begin notification through InfoNotificationManager.
 */
package com.android.qqxd.loan.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.R;
import com.android.qqxd.loan.adapter.AbstractWheelTextAdapter;
import com.android.qqxd.loan.adapter.ArrayWheelAdapter;
import com.android.qqxd.loan.adapter.ListViewOneLineTextAdapter;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.data.AddressData;
import com.android.qqxd.loan.network.Network_DownloadApp;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.SetListViewFromScrollView;

import java.util.List;

public class NoticeDialog {
	/**
	 * Last dialog created by any show method; it is static so the static click handlers and
	 * cancelDialog can reach it.
	 */
	static AlertDialog dialog;
	/**
	 * Address composed as "province | city | county"; it stays null until a wheel listener has
	 * run.
	 */
	String cityTxt = null;

	

	// 关闭当前显示的提示框
	public static boolean cancelDialog() {
		// Does nothing when no dialog was ever shown or the last one is already closed; the result
		// is true in every case.
		if ((dialog != null) && (dialog.isShowing()))
			dialog.cancel();

		return true;
	}

	// 自定义地址三级联动
	private View dialogm(final Context context) {
		// Inflates the picker layout and wires the three wheels, so a change on a higher wheel
		// reloads the lists below it.
		View dialogQQXD = LayoutInflater.from(context).inflate(
				R.layout.dialog_address, null);

		final WheelView country = (WheelView) dialogQQXD
				.findViewById(R.id.address_country);
		country.setVisibleItems(3);
		CountryAdapter adapter = new CountryAdapter(context);
		country.setViewAdapter(adapter);
		// cities[p] lists the cities of province p and counties[p][c] the counties of city c in
		// that province, so both arrays must line up with AddressData.PROVINCES.
		final String cities[][] = AddressData.CITIES;
		final String counties[][][] = AddressData.COUNTIES;
		final WheelView city = (WheelView) dialogQQXD
				.findViewById(R.id.address_city);
		city.setVisibleItems(0);
		final WheelView ccounty = (WheelView) dialogQQXD
				.findViewById(R.id.address_count);
		ccounty.setVisibleItems(0);

		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// On a province change the city wheel gets cities[newValue] and is reset to 0,
				// then the county wheel gets counties[newValue][current city]; for example
				// province 2 with city 0 loads counties[2][0].
				updateCities(context, city, cities, newValue);
				updatecCities(context, ccounty, counties, newValue,
						city.getCurrentItem());

				// Built after the lower wheels are reloaded, so indices 1, 0, 0 give PROVINCES[1]
				// + " | " + CITIES[1][0] + " | " + COUNTIES[1][0][0].
				cityTxt = AddressData.PROVINCES[country.getCurrentItem()] + " | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()] + " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccounty.getCurrentItem()];
			}
		});

		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A city change reloads only the county list of the current province and resets
				// the county wheel to its first entry.
				updatecCities(context, ccounty, counties,
						country.getCurrentItem(), newValue);

				cityTxt = AddressData.PROVINCES[country.getCurrentItem()] + " | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()] + " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccounty.getCurrentItem()];
			}
		});

		ccounty.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A county change reloads no list and only rebuilds the composed text.
				cityTxt = AddressData.PROVINCES[country.getCurrentItem()] + " | "
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()] + " | "
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccounty.getCurrentItem()];

			}
		});

		// Starts every wheel at its second entry, so each list involved needs at least two items.
		country.setCurrentItem(1);
		city.setCurrentItem(1);
		ccounty.setCurrentItem(1);

		return dialogQQXD;
	}

	public void showWheelViewDialog(final Context context,
			final EditText txt_address) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// dialogm must run first because it builds the wheels whose listeners fill cityTxt.
		View editView = dialogm(context);
		// Shows the address composed during setup, or nothing while cityTxt is still null.
		txt_address.setText(cityTxt);

		builder.setView(editView);
		dialog = builder.create();
		// Copies the latest selection into the field whenever the dialog closes, by any route.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				txt_address.setText(cityTxt);
			}
		});
		
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_white_contour);
		// Zero spacing on all four sides, so the custom layout fills the dialog against the
		// background drawable set above.
		dialog.setView(editView, 0, 0, 0, 0);
		dialog.show();

	}

	/**
	 * city updating
	 */
	final void updateCities(Context context, WheelView ccounty, String cities[][],
			int index) {
		// Replaces the adapter of the given wheel with the list at cities[index], with text size
		// 18, and selects its first entry; an index out of range throws
		// ArrayIndexOutOfBoundsException.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				context, cities[index]);
		adapter.setTextSize(18);
		ccounty.setViewAdapter(adapter);
		ccounty.setCurrentItem(0);
	}

	public void updatecCities(Context context, WheelView ccounty,
			String[][][] counties, int index, int index1) {
		// Works like updateCities one level deeper: the list shown is counties[index][index1].
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				context, counties[index][index1]);
		adapter.setTextSize(18);
		ccounty.setViewAdapter(adapter);
		ccounty.setCurrentItem(0);
	}

	// 自定义消息
	public class MListener {

		/**
		 * Label and click handler for the optional extra button in the list dialogs; MListener is
		 * an inner class, so creating one needs a NoticeDialog instance.
		 */
		public String msg;
		public OnClickListener onClickListener;

		public MListener() {

		}

		public MListener(String msg, OnClickListener onClickListener) {
			this.msg = msg;
			this.onClickListener = onClickListener;
		}

	}

	/**
	 * 自定义可滑动listview列表
	 * 
	 * @param context
	 * @param title
	 *            标题
	 * @param datas
	 *            数据源列表
	 * @param onItemClickListener
	 *            实现点击
	 * @param mMListener
	 *            自定义消息
	 * @param cancle
	 *            添加关闭
	 */
	public static void showListViewDialog(final Context context,
			String title, List<String> datas,
			AdapterView.OnItemClickListener onItemClickListener,
			MListener mMListener, boolean cancle) {

		// List form of the chooser: shows a title, one text row per entry, an optional extra
		// button and an optional close button.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.list_dialog, null);

		TextView textView = (TextView) view.findViewById(R.id.title_txt);
		ListView listView = (ListView) view.findViewById(R.id.list);
		Button mButton = (Button) view.findViewById(R.id.button);
		Button mCancle = (Button) view.findViewById(R.id.button_cancle);

		textView.setText(title);
		listView.setAdapter(new ListViewOneLineTextAdapter(context, datas));

		// fix listview 被scrollview 限制
		SetListViewFromScrollView.setListViewHeightBasedOnChildren(listView);

		// Item clicks go straight to the caller's listener, and the dialog stays open unless that
		// listener closes it, for example through cancelDialog.
		listView.setOnItemClickListener(onItemClickListener);

		// The extra button is made visible and wired only when an MListener is given.
		if (mMListener != null) {
			mButton.setVisibility(View.VISIBLE);
			mButton.setText(mMListener.msg);

			mButton.setOnClickListener(mMListener.onClickListener);
		}

		// The close button is made visible and wired only when cancle is true.
		if (cancle) {
			mCancle.setVisibility(View.VISIBLE);
			mCancle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 取消
					if ((dialog != null) && (dialog.isShowing()))
						dialog.cancel();
				}
			});
		}

		builder.setView(view);
		// The close handler reads this field at click time, so it cancels whichever dialog was
		// stored last.
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(
				R.drawable.app_white_contour);
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();

	}

	/**
	 * 自定义可滑动listview列表
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            标题
	 * @param strings
	 *            数据源
	 * @param onItemClickListener
	 *            item 选中
	 * @param mMListener
	 *            自定义消息
	 * @param cancle
	 *            添加关闭
	 */
	public static void showListViewDialog(final Context context, String title,
			String[] strings,
			AdapterView.OnItemClickListener onItemClickListener,
			MListener mMListener, boolean cancle) {

		// Array form of the chooser; unlike the List form, it does not recompute the list height
		// from its children.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.list_dialog, null);

		TextView textView = (TextView) view.findViewById(R.id.title_txt);
		ListView listView = (ListView) view.findViewById(R.id.list);
		Button mButton = (Button) view.findViewById(R.id.button);
		Button mCancle = (Button) view.findViewById(R.id.button_cancle);

		textView.setText(title);
		listView.setAdapter(new ListViewOneLineTextAdapter(context, strings));
		listView.setOnItemClickListener(onItemClickListener);

		if (mMListener != null) {
			mButton.setVisibility(View.VISIBLE);
			mButton.setText(mMListener.msg);

			mButton.setOnClickListener(mMListener.onClickListener);
		}

		if (cancle) {
			mCancle.setVisibility(View.VISIBLE);
			mCancle.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 取消
					if ((dialog != null) && (dialog.isShowing()))
						dialog.cancel();
				}
			});
		}

		builder.setView(view);
		dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(
				R.drawable.app_white_contour);
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();

	}

	/**
	 * Download task shared by both update prompts; it is static so a tap in a new prompt can still
	 * see a download that is running.
	 */
	static Network_DownloadApp asynDownloadApp = null;

	// 显示提示框
	public static void showNoticeDialog(final Context context,
			String noticeMessageString) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View qqxdView = inflater.inflate(R.layout.dialog_simple_info, null);


		TextView mText = (TextView) qqxdView.findViewById(R.id.simple_txt);

		Button mButton = (Button) qqxdView.findViewById(R.id.simple_button);

		mText.setText(noticeMessageString);

		mButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 取消
				if ((dialog != null) && (dialog.isShowing()))
					dialog.cancel();
			}
		});

		builder.setView(qqxdView);
		dialog = builder.create();
		// Not cancelable: the back key and outside taps do not close it, only the button does.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_white_contour);
		dialog.setView(qqxdView, 0, 0, 0, 0);
		dialog.show();

	}
	
	// 显示自动登陆提示框
	public static void showNoticeDialogForAutoLogin(final Context context,
			String noticeMessageString) {

		// Behaves the same as showNoticeDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View qqxdView = inflater.inflate(R.layout.dialog_simple_info, null);

		TextView mText = (TextView) qqxdView.findViewById(R.id.simple_txt);

		Button mButton = (Button) qqxdView.findViewById(R.id.simple_button);

		mText.setText(noticeMessageString);

		mButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 取消
				if ((dialog != null) && (dialog.isShowing()))
					dialog.cancel();
			}
		});

		builder.setView(qqxdView);
		dialog = builder.create();
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_white_contour);
		dialog.setView(qqxdView, 0, 0, 0, 0);
		dialog.show();

	}

	// 显示检查版本更新提示框
	public static void showUpdateAppNoticeDialog(final Context context,
			String msg, final String apkUrl, final String apkMd5String) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View qqxdView = inflater.inflate(R.layout.dialog_apk_update_info, null);


		// Holds the update description passed in as msg.
		TextView mHashCode = (TextView) qqxdView.findViewById(R.id.update_info);

		Button mCancelButton = (Button) qqxdView
				.findViewById(R.id.button_cancel_updata);
		Button mUpDataButton = (Button) qqxdView.findViewById(R.id.button_updata);

		mHashCode.setText(msg);

		LogUtils.i("showUpdateAppNoticeDialog", "msg:>>>>>> " + msg);
		LogUtils.i("showUpdateAppNoticeDialog", "apkUrl:>>>>>> " + apkUrl);
		LogUtils.i("showUpdateAppNoticeDialog", "apkMd5String:>>>>>> "
				+ apkMd5String);

		mUpDataButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Starts a new download only when none has been started or the last one is no
				// longer RUNNING; while one is running, the tap does nothing and the prompt stays
				// open.
				if ((asynDownloadApp == null)
						|| (asynDownloadApp.getStatus() != AsyncTask.Status.RUNNING)) {
					// The task gets the URL and apkMd5String and saves to update.apk under
					// ConstantsSDPath.APP_SD_PATH.
					asynDownloadApp = new Network_DownloadApp(apkUrl,
							apkMd5String, ConstantsSDPath.APP_SD_PATH,
							"update.apk");
					asynDownloadApp.execute();

					// The begin notification is posted right after execute, regardless of how the
					// task then goes.
					InfoNotificationManager infoNotificationManager = new InfoNotificationManager(
							context);
					infoNotificationManager.sendDownloadBeginNotification(
							"正在下载...", "下载完成后将提示您，请稍后...");

					// 取消
					dialog.cancel();

				}
			}
		});

		// Closes the prompt without downloading.
		mCancelButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 取消
				if ((dialog != null) && (dialog.isShowing()))
					dialog.cancel();
			}
		});
		
		builder.setView(qqxdView);
		dialog = builder.create();
		// Not cancelable, so the prompt closes only through the update or cancel button.
		dialog.setCancelable(false);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_white_contour);
		dialog.setView(qqxdView, 0, 0, 0, 0);
		dialog.show();

	}
	
	// 显示检查版本更新提示框for自动登陆
		public static void showUpdateAppNoticeDialogForAutoLogin(final Context context,
				String msg, final String apkUrl, final String apkMd5String) {

			// Same as showUpdateAppNoticeDialog, except both buttons also send message 1 to
			// ApplyActivity.APPLYHANDLER_HANDLER after closing the prompt.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View qqxdView = inflater.inflate(R.layout.dialog_apk_update_info, null);


			TextView mHashCode = (TextView) qqxdView.findViewById(R.id.update_info);

			Button mCancelButton = (Button) qqxdView
					.findViewById(R.id.button_cancel_updata);
			Button mUpDataButton = (Button) qqxdView.findViewById(R.id.button_updata);

			mHashCode.setText(msg);

			LogUtils.i("showUpdateAppNoticeDialog", "msg:>>>>>> " + msg);
			LogUtils.i("showUpdateAppNoticeDialog", "apkUrl:>>>>>> " + apkUrl);
			LogUtils.i("showUpdateAppNoticeDialog", "apkMd5String:>>>>>> "
					+ apkMd5String);

			mUpDataButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// While a download is already running, the tap neither closes the prompt nor
					// sends the message.
					if ((asynDownloadApp == null)
							|| (asynDownloadApp.getStatus() != AsyncTask.Status.RUNNING)) {
						asynDownloadApp = new Network_DownloadApp(apkUrl,
								apkMd5String, ConstantsSDPath.APP_SD_PATH,
								"update.apk");
						asynDownloadApp.execute();

						InfoNotificationManager infoNotificationManager = new InfoNotificationManager(
								context);
						infoNotificationManager.sendDownloadBeginNotification(
								"正在下载...", "下载完成后将提示您，请稍后...");

						// 取消
						dialog.cancel();
						// 完成
						ApplyActivity.APPLYHANDLER_HANDLER
								.sendEmptyMessage(1);

					}
				}
			});

			mCancelButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// 取消
					if ((dialog != null) && (dialog.isShowing())){
						// Message 1 is sent only when the dialog was still showing, so a repeated
						// tap after closing sends nothing.
						dialog.cancel();
						// 完成
						ApplyActivity.APPLYHANDLER_HANDLER
								.sendEmptyMessage(1);

					}
						
				}
			});
			
			builder.setView(qqxdView);
			dialog = builder.create();
			dialog.setCancelable(false);
			dialog.getWindow().setBackgroundDrawableResource(R.drawable.app_white_contour);
			dialog.setView(qqxdView, 0, 0, 0, 0);
			dialog.show();

		}


	/**
	 * The country adapter
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		// Countries names
		private String countries[] = AddressData.PROVINCES;

		/**
		 * Constructor
		 */
		protected CountryAdapter(Context context) {
			// Rows come from country_layout, and the province name is written into its
			// country_name view.
			super(context, R.layout.country_layout, NO_RESOURCE);
			setItemTextResource(R.id.country_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Adds nothing to the base adapter's row.
			View view = super.getItem(index, cachedView, parent);

			return view;
		}

		@Override
		public int getItemsCount() {
			// The count and the text both come from AddressData.PROVINCES, so row i of the
			// province wheel is PROVINCES[i], the same index the listeners use.
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}

}
