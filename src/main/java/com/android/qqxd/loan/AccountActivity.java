/*
 * Runs the account screen, with two tabs, waiting-to-repay and repaid, chosen by radio buttons.
 * Checking a tab recolours both buttons and swaps which list and summary layout are visible. When
 * the device is online and a token exists, it also starts an AccountListTask for that tab. The
 * loan lists, current list task, progress dialog and both handlers are static, so they are shared
 * and outlive any single instance. onResume posts REFERSH_ACCOUNT, onPause cancels a running list
 * task and hides the dialog, and Back goes through a two-press exit.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.adapter.RepaidListApater;
import com.android.qqxd.loan.adapter.WaitRepayListApater;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.android.qqxd.loan.entity.LatestRequest_DataEntity;
import com.android.qqxd.loan.entity.RepaidListEntity;
import com.android.qqxd.loan.entity.Summary_DataEntity;
import com.android.qqxd.loan.entity.WaitRepayEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.ApplyListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AccountHandler;
import unnamed.AccountListTask;
import unnamed.AccountMHandler;

@SuppressLint("ResourceAsColor")
public class AccountActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Message code that onResume sends to the static handler on every resume.
	 */
	public static final int REFERSH_ACCOUNT = 0;
	private TwoClickBackExit exit = null;

	/**
	 * 最重要的数据属性
	 */
	public static LatestRequest_DataEntity latestRequest_Data = new LatestRequest_DataEntity();
	/**
	 * Static, so each list is one copy for the whole process, shared by all instances and readable
	 * from other classes; they are created at class load and not replaced here.
	 */
	public static List<Form_DataEntity> applying_list = new ArrayList<Form_DataEntity>();
	public static List<Form_DataEntity> refunding_list = new ArrayList<Form_DataEntity>();
	public static List<Form_DataEntity> refunded_list = new ArrayList<Form_DataEntity>();

	/**
	 * Only one task reference is kept for the class; each tab selection overwrites it, setListTask
	 * can replace it, and onPause cancels and clears it while it is running.
	 */
	private static AccountListTask listTask = null;

	public RadioButton radioButton_applying = null;
	private Button actionButton = null;
	private TextView summaryText = null;
	private Summary_DataEntity summaryData = null;
	public TimeChecker timeChecker = null;
	private RadioButton waitRepayRadio = null;
	private RadioButton repaidRadio = null;

	private RelativeLayout headerLayout = null;

	private SharedPreferanceUtils preferences = null;

	public static final String TAB_REFUNDING = "tabRefunding";
	public static final String TAB_REFUNDED = "tabRefunded";

	private RelativeLayout waitRepayLayout = null;

	private TextView totalAmountText = null;
	private TextView repaidAmountText = null;
	private TextView dueCountText = null;
	private TextView balanceText = null;

	private ApplyListView waitRepayListView = null;

	private ApplyListView repaidListView = null;

	/**
	 * Backing lists for the two adapters; the raw-typed getters hand these same list objects to
	 * code outside the class.
	 */
	private List<WaitRepayEntity> mWaitRepayEntity = new ArrayList<WaitRepayEntity>();
	private List<RepaidListEntity> mRepaidListEntity = new ArrayList<RepaidListEntity>();

	private WaitRepayListApater waitRepayAdapter = null;
	private RepaidListApater repaidAdapter = null;

	/**
	 * One dialog helper shared by every instance and created at class load, so getPDialogUtils
	 * never returns null.
	 */
	private static ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();

	private TextView emptyText = null;

	private static String tabName = "";

	@SuppressWarnings("rawtypes")
	public static List getWaitRepayEntities(
			AccountActivity accountActivity) {
		return accountActivity.mWaitRepayEntity;
	}

	public static void setRepaidAdapter(
			AccountActivity accountActivity,
			RepaidListApater adapter) {
		accountActivity.repaidAdapter = adapter;
	}

	public static void setWaitRepayAdapter(
			AccountActivity accountActivity,
			WaitRepayListApater apater) {
		accountActivity.waitRepayAdapter = apater;
	}

	public static void setSummaryData(
			AccountActivity accountActivity,
			Summary_DataEntity entity) {
		accountActivity.summaryData = entity;
	}

	public static void setListTask(AccountListTask task) {
		listTask = task;
	}

	private void bindCheckListeners() {
		waitRepayRadio.setOnCheckedChangeListener(this);
		repaidRadio.setOnCheckedChangeListener(this);
	}

	public static ProgressDialogUtils getPDialogUtils() {
		return pDialogUtils;
	}

	public static AccountListTask getListTask() {
		return listTask;
	}

	@SuppressWarnings("rawtypes")
	public static List getRepaidEntities(
			AccountActivity accountActivity) {
		return accountActivity.mRepaidListEntity;
	}

	public static Summary_DataEntity getSummaryData(
			AccountActivity accountActivity) {
		return accountActivity.summaryData;
	}

	public static TextView getTotalAmountText(
			AccountActivity accountActivity) {
		return accountActivity.totalAmountText;
	}

	public static TextView getRepaidAmountText(
			AccountActivity accountActivity) {
		return accountActivity.repaidAmountText;
	}

	public static TextView getDueCountText(
			AccountActivity accountActivity) {
		return accountActivity.dueCountText;
	}

	public static TextView getBalanceText(
			AccountActivity accountActivity) {
		return accountActivity.balanceText;
	}

	public static ApplyListView getWaitRepayListView(
			AccountActivity accountActivity) {
		return accountActivity.waitRepayListView;
	}

	public static WaitRepayListApater getWaitRepayAdapter(
			AccountActivity accountActivity) {
		return accountActivity.waitRepayAdapter;
	}


	/**
	 * Runs after initView because it writes to balanceText and repaidAmountText; the TimeChecker
	 * gets the static handler. Html.fromHtml renders two spans, .00 in #fa715c followed by the
	 * unit in #666666.
	 */
	private void initData() {
		timeChecker = new TimeChecker(handler, 10);
		preferences = new SharedPreferanceUtils(this);
		balanceText.setText(Html
				.fromHtml("<font color=#fa715c >.00</font><font color=#666666 >元</font>"));
		repaidAmountText
				.setText(Html
						.fromHtml("<font color=#fa715c >.00</font><font color=#666666 >元</font>"));
	}

	private void initView() {
		waitRepayRadio = (RadioButton) this.findViewById(R.id.wait_repay);
		totalAmountText = (TextView) this.findViewById(R.id.total_amount);
		repaidAmountText = (TextView) this.findViewById(R.id.repaid_amount);
		dueCountText = (TextView) this.findViewById(R.id.due_count);
		balanceText = (TextView) this.findViewById(R.id.balance);
		waitRepayListView = (ApplyListView) this
				.findViewById(R.id.wait_repay_list);
		repaidRadio = (RadioButton) this.findViewById(R.id.repaid);
		waitRepayLayout = (RelativeLayout) this
				.findViewById(R.id.layout_wait_repay);
		waitRepayLayout.setVisibility(View.VISIBLE);
		repaidListView = (ApplyListView) this.findViewById(R.id.repaid_list);
		emptyText = (TextView) this.findViewById(R.id.empty_text);
	}

	public static RelativeLayout getWaitRepayLayout(
			AccountActivity accountActivity) {
		return accountActivity.waitRepayLayout;
	}

	public static ApplyListView getRepaidListView(
			AccountActivity accountActivity) {
		return accountActivity.repaidListView;
	}

	public static TextView getEmptyText(AccountActivity accountActivity) {
		return accountActivity.emptyText;
	}

	public static RepaidListApater getRepaidAdapter(
			AccountActivity accountActivity) {
		return accountActivity.repaidAdapter;
	}

	public static RadioButton getWaitRepayRadio(
			AccountActivity accountActivity) {
		return accountActivity.waitRepayRadio;
	}

	public static RadioButton getRepaidRadio(
			AccountActivity accountActivity) {
		return accountActivity.repaidRadio;
	}

	/**
	 * Static and created at class load with no activity reference, so it exists before any
	 * instance; initData's TimeChecker and onResume both use it.
	 */
	public static Handler handler = new AccountHandler();

	public static int FLAG_CITIZEN_VERIFY_ERROR = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_account);
		// Adds this activity to LocationUtils.activityList, the shared container of open pages
		// that exitAllActivity is called on in pressAgainExit.
		LocationUtils.activityList.add(this); // 加入当前活动页面容器
		LogUtils.e("AccountActivity", "进入AccountActivity!!!!!!!!!!进入onCreate");
		exit = new TwoClickBackExit();
		initView();
		initData();
		bindCheckListeners();
		// Created last, after the views and listeners exist; as a static field it is overwritten
		// by each new instance, so other code sees the handler built for the most recently created
		// activity.
		mhandler = new AccountMHandler(this);
	}

	public static Handler mhandler = null;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.wait_repay:
			if (isChecked) {
				waitRepayRadio.setTextColor(Color.parseColor("#fa715c"));
				repaidRadio.setTextColor(Color.parseColor("#ffffff"));
				waitRepayLayout.setVisibility(View.VISIBLE);
				repaidListView.setVisibility(View.GONE);
				waitRepayListView.setVisibility(View.VISIBLE);
				if (HardwareStateCheck.isConect(AccountActivity.this)) {
					if (Constants.TOKEN != null
							&& !"".equals(Constants.TOKEN)) {
						// The waiting tab loads with 0 and "1"; the new task replaces the static
						// listTask, so onPause cancels this one.
						listTask = new AccountListTask(
								AccountActivity.this,
								0, "1");
						listTask.execute();
					} else {
						// A missing or empty token sends the user to LoginActivity after a toast,
						// and this screen is finished so Back does not return to it.
						Toast.makeText(
								AccountActivity.this,
								"登录超时,请重新登录", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(
								AccountActivity.this,
								LoginActivity.class));
						finish();
					}

				} else {
					// Offline, no task is started; the waiting tab's views are still shown so the
					// tab switch takes effect.
					showShortToast("网络无法连接，请稍后再试");
					repaidListView.setVisibility(View.GONE);
					waitRepayListView.setVisibility(View.VISIBLE);
					waitRepayLayout.setVisibility(View.VISIBLE);
				}
			} else {
				waitRepayRadio.setTextColor(Color.parseColor("#ffffff"));
				repaidRadio.setTextColor(Color.parseColor("#fa715c"));
			}
			break;
		case R.id.repaid:
			if (isChecked) {
				repaidRadio.setTextColor(Color.parseColor("#fa715c"));
				waitRepayRadio.setTextColor(Color.parseColor("#ffffff"));
				waitRepayLayout.setVisibility(View.GONE);
				repaidListView.setVisibility(View.VISIBLE);
				waitRepayListView.setVisibility(View.GONE);
				if (HardwareStateCheck.isConect(AccountActivity.this)) {
					if (Constants.TOKEN != null
							&& !"".equals(Constants.TOKEN)) {
						// The repaid tab uses 1 and "2", the counterparts of the waiting tab's 0
						// and "1".
						listTask = new AccountListTask(
								AccountActivity.this,
								1, "2");
						listTask.execute();
					} else {
						Toast.makeText(
								AccountActivity.this,
								"登录超时,请重新登录", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(
								AccountActivity.this,
								LoginActivity.class));
						finish();
					}

				} else {
					repaidListView.setVisibility(View.VISIBLE);
					waitRepayListView.setVisibility(View.GONE);
					waitRepayLayout.setVisibility(View.GONE);
					showShortToast("网络无法连接，请稍后再试");
				}
			} else {
				repaidRadio.setTextColor(Color.parseColor("#ffffff"));
				waitRepayRadio.setTextColor(Color.parseColor("#fa715c"));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 返回键操作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed here and never reaches super, so it cannot simply close this
		// screen; it goes to pressAgainExit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pressAgainExit();
			return true;
		}// 如果抓不到的键则执行正常的操作
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 点击两次退出程序
	 */
	private void pressAgainExit(){
		// When isExit() is true, exitAllActivity is called; otherwise the hint toast is shown and
		// doExitInOneSecond is called, after which a further press may find isExit() true.
		if(exit.isExit()){
			LocationUtils.exitAllActivity();
		}else{
			Toast.makeText(getApplicationContext(),"再按一次将退出程序", Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 离开页面时取消正在运行的列表任务
		if (listTask != null && listTask.getStatus() == AsyncTask.Status.RUNNING) {
			if (timeChecker != null) {
				timeChecker.check();
			}
			listTask.cancel(true);
			listTask = null;
		}
		// Hidden on every pause, whether or not a task was cancelled.
		if (pDialogUtils != null) {
			pDialogUtils.pDialogHide();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.e("AccountActivity", "进入AccountActivity!!!!!!!!!!进入onResume");
		// The condition holds at hours 10, 11 and 18 to 22, or when the stored hasNewVersion is
		// "1", and either way only if POPUPWINDOW_APP_RED_DOT_FLAG is not 1. Example: at 19:30 the
		// hour is 19, so with that flag at 0 it is true.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		String hasNewVersion = preferences.getHasNewVersion();
		if ((hour == 10 || hour == 11 || hour == 18 || hour == 19 || hour == 20 || hour == 21 || hour == 22
				|| hasNewVersion.equals("1")) && Constants.POPUPWINDOW_APP_RED_DOT_FLAG != 1) {
			int updateRedDotFlag = Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG;
		}
		// Posted on every resume, including the first after onCreate, so the handler gets its
		// refresh message each time the screen returns to the front.
		handler.sendEmptyMessage(REFERSH_ACCOUNT);
	}
}
