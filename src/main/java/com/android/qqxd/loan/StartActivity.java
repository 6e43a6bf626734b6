package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;

import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_AutoLogin;
import com.android.qqxd.loan.network.Network_GetLoanConfig;
import com.android.qqxd.loan.network.Network_UpdateVersion;
import com.android.qqxd.loan.others.DoInFirstOpenApp;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页：准备SD卡数据，开始定位，检查新版本，取利率表，然后进入引导页、自动登录后的主页面或登录页面
 */
public class StartActivity extends BaseActivity {
	private static final String TAG = "StartActivity";
	// 启动页停留时间
	private static final long SPLASH_TIME = 1500;

	/**
	 * 启动页计时器，stopThread 取消
	 */
	public static Timer mTimer = null;

	private SharedPreferanceUtils sharedPreferance;

	public static void stopThread() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		sharedPreferance = new SharedPreferanceUtils(this);
		new DoInFirstOpenApp().prepareData(this);
		// 开始定位
		LocationUtils locationUtils = (LocationUtils) getApplication();
		LocationUtils.setLocationOption(this, locationUtils.mLocationClient);
		locationUtils.mLocationClient.start();

		stopThread();
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				chooseFirstScreen();
			}
		}, SPLASH_TIME);
	}

	// 在计时器线程中运行：可以访问网络
	private void chooseFirstScreen() {
		// 通知：自动登录时服务器给出的用户通知，游客入口 (LocationUtils.tokenErrorMain) 也读它
		String noticeBiz = "";
		String newVersion = Network_UpdateVersion.hasNewVersion(LocationUtils.appVersion);
		if (newVersion != null && !"no".equals(newVersion)) {
			sharedPreferance.setHasNewVersion("1");
		}
		// 利率表：游客和未认证用户借款页的额度与期数
		try {
			JSONObject config = new JSONObject(new Network_GetLoanConfig().getLoanConfig(
					URLEntity.getInstance().getURL("get_loanconfig"), ""));
			if (config.getString("ret").startsWith("OK::")) {
				sharedPreferance.setSaveLoanconfig_V2(new Gson().fromJson(
						config.getJSONObject("loanconfig").toString(), Loanconfig_V2.class));
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "获取利率表失败");
		}
		final Intent intent;
		String savedVersion = sharedPreferance.getAppVersion();
		if (savedVersion == null || !savedVersion.equals(LocationUtils.appVersion)) {
			// 第一次运行或新版本：引导页
			sharedPreferance.setAppVersion(LocationUtils.appVersion);
			intent = new Intent(this, IndicatorPagerActivity.class);
		} else {
			String rememberToken = sharedPreferance.getRememberToken();
			LoginJsonEntity loginEntity = null;
			if (rememberToken != null && rememberToken.length() > 0) {
				loginEntity = new Network_AutoLogin().autologin(rememberToken, sharedPreferance.getTelNum());
			}
			if (loginEntity != null && loginEntity.ret != null && loginEntity.ret.startsWith("OK::")) {
				LogUtils.i(TAG, "自动登录成功");
				if (loginEntity.notice_user != null) {
					noticeBiz = loginEntity.notice_user;
				}
				if (loginEntity.rememberme_token != null && loginEntity.rememberme_token.length() > 0) {
					sharedPreferance.setRememberToken(loginEntity.rememberme_token);
					sharedPreferance.setSaveLoginJsonEntity(loginEntity);
				}
				Bundle bd = new Bundle();
				bd.putSerializable("login_ret_msg", loginEntity);
				intent = new Intent(this, MainActivity.class).putExtra("opentag", 1).putExtras(bd);
			} else {
				if (rememberToken != null && rememberToken.length() > 0) {
					// 自动登录失败，需重新登录
					sharedPreferance.setRememberToken("");
				}
				intent = new Intent(this, LoginActivity.class);
			}
		}
		sharedPreferance.setNoticeBiz(noticeBiz);
		intent.putExtra("notice_biz", noticeBiz);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					startActivity(intent);
					finish();
				}
			}
		});
	}
}
