package com.android.qqxd.loan;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.network.Network_UpdateVersion;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.NoticeDialog;
import com.umeng.socialize.controller.UMSocialService;

import unnamed.MoreMessageCountListener;
import unnamed.ShareTask;

/**
 * 更多：消息中心（未读消息数）、借款条件、分享、版本更新、给个好评、推荐应用
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 消息中心的未读消息数
	 */
	public TextView mView_messagecenter;

	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private TimeChecker timeChecker;
	private AsyncTask<?, ?, ?> updateTask;
	private View versionRedDot;
	private final UMSocialService shareService = new UMSocialService();

	// 超时：隐藏进度条，取消任务
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TimeChecker.TIME_OUT) {
				pDialogUtils.pDialogHide();
				showShortToast("网络状况差，请重试");
				if (updateTask != null) {
					updateTask.cancel(true);
					updateTask = null;
				}
			}
		}
	};

	public static ProgressDialogUtils getPDialogUtils(MoreActivity a) {
		return a.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(MoreActivity a) {
		return a.timeChecker;
	}

	public static AsyncTask<?, ?, ?> getUpdateTask(MoreActivity a) {
		return a.updateTask;
	}

	public static void share(MoreActivity a, String title, String content, String url) {
		a.shareService.setShareContent(title + "\n" + content + "\n" + url);
		a.shareService.openShare(a, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocationUtils.activityList.add(this);
		setContentView(R.layout.activity_more);
		timeChecker = new TimeChecker(mHandler, 10);
		mView_messagecenter = (TextView) findViewById(R.id.more_messagecenter_count);
		versionRedDot = findViewById(R.id.more_version_red_dot);
		findViewById(R.id.more_messagecenter).setOnClickListener(this);
		findViewById(R.id.more_share).setOnClickListener(this);
		findViewById(R.id.more_version).setOnClickListener(this);
		findViewById(R.id.more_rate).setOnClickListener(this);
		findViewById(R.id.more_recommend).setOnClickListener(this);
		findViewById(R.id.more_borrow_require).setOnClickListener(this);
		findViewById(R.id.more_repay_instructions).setOnClickListener(this);
		findViewById(R.id.more_about).setOnClickListener(this);
		MainActivity.addListener(new MoreMessageCountListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		versionRedDot.setVisibility("1".equals(new SharedPreferanceUtils(this).getHasNewVersion())
				? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_messagecenter:
			startActivity(new Intent(this, MessageCenterActivity.class));
			break;
		case R.id.more_repay_instructions:
			startActivity(new Intent(this, GetRepayqaActivity.class));
			break;
		case R.id.more_about:
			startActivity(new Intent(this, AboutUsLoanActivity.class));
			break;
		case R.id.more_share:
			ShareTask shareTask = new ShareTask(this);
			updateTask = shareTask;
			shareTask.execute();
			break;
		case R.id.more_version:
			updateTask = new VersionTask().execute();
			break;
		case R.id.more_rate:
			Intent market = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.android.qqxd.loan"));
			startActivity(Intent.createChooser(market, "选择市场"));
			break;
		case R.id.more_recommend:
			startActivity(new Intent(this, RecommendedApplicationActivity.class));
			break;
		case R.id.more_borrow_require:
			startActivity(new Intent(this, BorrowRequireActivity.class));
			break;
		default:
			break;
		}
	}

	// 检查新版本
	private class VersionTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			timeChecker.start();
			pDialogUtils.pDialogShow(MoreActivity.this, null);
		}

		@Override
		protected String doInBackground(Void... params) {
			return Network_UpdateVersion.hasNewVersion(LocationUtils.appVersion);
		}

		@Override
		protected void onPostExecute(String result) {
			pDialogUtils.pDialogHide();
			if (!timeChecker.check()) {
				return;
			}
			SharedPreferanceUtils sharedPreferance = new SharedPreferanceUtils(MoreActivity.this);
			if (result != null && result.contains("|")) {
				sharedPreferance.setHasNewVersion("1");
				String[] urlAndMd5 = result.split("\\|");
				NoticeDialog.showUpdateAppNoticeDialog(MoreActivity.this, "发现新版本，是否更新？",
						urlAndMd5[0], urlAndMd5.length > 1 ? urlAndMd5[1] : "");
			} else if ("no".equals(result)) {
				sharedPreferance.setHasNewVersion("0");
				Toast.makeText(MoreActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
			} else {
				showShortToast("获取失败，请稍后重试");
			}
			versionRedDot.setVisibility("1".equals(sharedPreferance.getHasNewVersion())
					? View.VISIBLE : View.GONE);
		}
	}
}
