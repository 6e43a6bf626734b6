package com.android.qqxd.loan;

import android.app.Notification;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.PushUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.BadgeView;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkErrorHandler;
import unnamed.MainMessageHandler;
import unnamed.TabCheckListener;
import unnamed.UnreadMessageTask;
import unnamed.MainRefreshTask;

/**
 * 主页面
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity {
	public static RadioButton radioButtonApply = null;
	public static RadioButton radioButtonAccount = null;
	public static RadioButton radioButtonSetting = null;
	public static RadioButton radioButtonHelp = null;
	/**
	 * 保存分组的布局
	 */
	private static RadioGroup radioGroup;
	private static ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	/**
	 * 设置为第几个标签
	 */
	public static final int SET_CUR_TAG = 1;
	public static final String TAB_ACCOUNT = "tabAccount";
	public static final String TAB_APPLY = "tabApply";
	public static final String TAB_HELP = "tabHelp";
	public static final String TAB_SETTING = "tabSetting";
	public static Handler handler = new NetworkErrorHandler();
	private static List<MainActivity$MessageCountListerer> messageCountListeners = new ArrayList<MainActivity$MessageCountListerer>();

	/**
	 * 两次返回 退出工具
	 */
	private TwoClickBackExit exit = null;
	public BadgeView mBadgeView = null;

	public static void clearListener() {
		messageCountListeners.clear();
	}
	private final String rememberme_token = "";
	/**
	 * 时间验证器
	 */
	private TimeChecker timeChecker = null;

	public static TimeChecker getTimeChecker(MainActivity mainActivity) {
		return mainActivity.timeChecker;
	}

	public static Handler getHandler(MainActivity mainActivity) {
		return mainActivity.mHandler;
	}

	public static void callStart(MainActivity mainActivity) {
		mainActivity.start();
	}

	private LoginJsonEntity loginRetMsg = null;
	private int openTag = 0;
	public boolean isPaused = true;
	private final Handler mHandler = new MainMessageHandler(this);

	private TabHost tabHost;

	/**
	 * the objects of SharedPreferanceUtils
	 */
	private SharedPreferanceUtils sharedPreferance;

	LocationUtils locationUtils;
	private void initTabs() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			throw new IllegalStateException("Didn't find any extras!");
		}
		openTag = bundle.getInt("opentag");
		if (openTag == 1) {
			loginRetMsg = (LoginJsonEntity) bundle
					.getSerializable("login_ret_msg");
			MineActivity.canUpdata = true; // 新登录：我的页面加载数据
		} else if (openTag == 0) {// 重置额度
			loginRetMsg = null;
			sharedPreferance.setBorrowMoney("500");
			sharedPreferance.setBorrowDay("1");
		}


		String bizNameString = getIntent().getStringExtra("notice_biz");
		radioGroup = (RadioGroup) findViewById(R.id.rg_menu);
		mBadgeView = new BadgeView(MainActivity.this, radioGroup);
		radioButtonApply = (RadioButton) findViewById(R.id.rb_apply);
		radioButtonAccount = (RadioButton) findViewById(R.id.rb_account);
		radioButtonSetting = (RadioButton) findViewById(R.id.rb_setting);
		radioButtonHelp = (RadioButton) findViewById(R.id.rb_help);
		if (Constants.ANDROID_HEIGHT == 960 && Constants.ANDROID_WIDTH == 540) {
			Drawable drawable = getResources().getDrawable(R.drawable.contact);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 5,
					drawable.getIntrinsicHeight() - 5);
			radioButtonApply.setCompoundDrawables(null, drawable, null, null);

			drawable = getResources().getDrawable(R.drawable.apply);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 5,
					drawable.getIntrinsicHeight() - 5);
			radioButtonAccount.setCompoundDrawables(null, drawable, null, null);

			drawable = getResources().getDrawable(R.drawable.mine);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 5,
					drawable.getIntrinsicHeight() - 5);
			radioButtonSetting.setCompoundDrawables(null, drawable, null, null);

			drawable = getResources().getDrawable(R.drawable.more);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - 5,
					drawable.getIntrinsicHeight() - 5);
			radioButtonHelp.setCompoundDrawables(null, drawable, null, null);
		}

		tabHost = getTabHost();

		tabHost.addTab(tabHost
				.newTabSpec(TAB_APPLY)
				.setIndicator(TAB_APPLY)
				.setContent(new Intent(this, ApplyActivity.class).putExtra(
						"login_ret_msg", loginRetMsg).putExtra("notice_biz",
						bizNameString)));

		tabHost.addTab(tabHost.newTabSpec(TAB_ACCOUNT).setIndicator(TAB_ACCOUNT)
				.setContent(new Intent(this, AccountActivity.class))

				);

		tabHost.addTab(tabHost.newTabSpec(TAB_SETTING)
				.setIndicator(TAB_SETTING)
				.setContent(openTag == 1 ? new Intent(this, MineActivity.class)
						.putExtra("login_ret_msg", loginRetMsg)
						.putExtra("isquit", 1) : new Intent(this,
						MineActivity.class).putExtra("isquit", 0)));

		tabHost.addTab(tabHost.newTabSpec(TAB_HELP).setIndicator(TAB_HELP)
				.setContent(new Intent(this, MoreActivity.class)));


		Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
		if (userinfo != null) {
			String activity_no = userinfo.getActivity_no();
			if (activity_no != null && activity_no.length() > 0) {
				if (activity_no.equals("1.0")) {
					tabHost.setCurrentTabByTag(TAB_APPLY);
					radioButtonApply.setTextColor(getResources().getColor(
							R.color.main_menu_font_selected));
					radioButtonApply.setChecked(true);
					radioButtonAccount.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonSetting.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonHelp.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					ApplyActivity.mhandler.sendEmptyMessage(1);
				} else if (activity_no.equals("2.1")) {
					tabHost.setCurrentTabByTag(TAB_APPLY);
					radioButtonApply.setTextColor(getResources().getColor(
							R.color.main_menu_font_selected));
					radioButtonApply.setChecked(true);
					radioButtonAccount.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonSetting.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonHelp.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					ApplyActivity.mhandler.sendEmptyMessage(2);
				} else if (activity_no.equals("2.2")) {
					tabHost.setCurrentTabByTag(TAB_ACCOUNT);
					radioButtonApply.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonAccount.setTextColor(getResources().getColor(
							R.color.main_menu_font_selected));
					radioButtonAccount.setChecked(true);
					radioButtonSetting.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					radioButtonHelp.setTextColor(getResources().getColor(
							R.color.main_menu_font_default));
					AccountActivity.handler.sendEmptyMessage(0);
				}
			}
		}
		radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		mBadgeView.hide();
		locationUtils=(LocationUtils)getApplication();
	}

	public void notifyAllMessage(String count){
		for (MainActivity$MessageCountListerer lister : messageCountListeners) {
			lister.setMessageCount(count);// 赋值给监听者
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocationUtils.activityList.add(this);
		// 软键盘默认隐藏
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.main);


		// 自定义Notification布局
		Resources resource = this.getResources();
		String pkgName = this.getPackageName();

		// Push: 初始化Push服务
		PushManager.startWork(getApplicationContext(),
				0,
				PushUtils.getMetaValue(this, "api_key"));

		// Push: 设置自定义的通知样式

		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getApplicationContext(),
				resource.getIdentifier("notification_custom_builder", "layout",
						pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon((this.getApplicationInfo().icon));
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));

		PushManager.setNotificationBuilder(this, 1, cBuilder);

		exit = new TwoClickBackExit();
		timeChecker = new TimeChecker(handler, 10);
		sharedPreferance = new SharedPreferanceUtils(this);

		initTabs();
	}

	private void pressAgainExit() {
		if (exit.isExit()) {// 短时间内再次点击返回则退出
			// 退出程序
			clearListener();
			locationUtils.isInMessageCenter=false;
			isPaused = false;
			this.finish();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次将退出程序",
					Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pressAgainExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void start() {
		Log.e("HttpUtils", "Main==>start()");
		if (!isPaused) {
			new Thread(new UnreadMessageTask(this)).start();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		Log.e("HttpUtils", "Main==>onPause()");
		if (locationUtils.isInMessageCenter) {


			mBadgeView.hide();

		}
		isPaused = true;

	}

	public static void addListener(MainActivity$MessageCountListerer listerer) {
		messageCountListeners.add(listerer);
	}

	public static void callPostStartDelayed(MainActivity mainActivity) {
		mainActivity.postStartDelayed();
	}

	public static ProgressDialogUtils getProgressDialogUtils() {
		return pDialogUtils;
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.e("HttpUtils", "Main==>onResume()");
		locationUtils.isInMessageCenter=false;
		isPaused = false;
		start();
	}

	private void postStartDelayed() {
		if (!isPaused) {

			mHandler.postDelayed(new MainRefreshTask(this), 2000);
		}
	}

	public static TabHost getTabHost2(MainActivity mainActivity) {
		return mainActivity.tabHost;
	}
}
