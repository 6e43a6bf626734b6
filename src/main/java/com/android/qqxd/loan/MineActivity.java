/*
 * Shows the signed-in user's "mine" screen: the bound phone number, the credit amount and level,
 * and the pass, pending or fail state of the ID card, photo and bank card checks. onCreate finds
 * the views and calls initData only when the static canUpdata is set; initData reads the login
 * entity from the intent and the credit data from the local database or SharedPreferences.
 * onResume, and a successful return from the bank card screen, each start a SettingStateTask; the
 * status it fetches comes back through the static accessors and updateVerifyStatus. The row clicks
 * send the user to whichever verification step first_submit_status points to, and logout clears
 * the stored session.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateLoanconfig_V2DB;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ObjectSeriaizableUtil;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;

import java.text.NumberFormat;

import unnamed.AttachmentsTask;
import unnamed.MineHandler;
import unnamed.MinePopupClickListener;
import unnamed.SettingStateTask;

/*
 * 我的 
 */
public class MineActivity extends BaseActivity {

	/**
	 * Holds the state between the two back presses that pressAgainExit needs before the app
	 * closes.
	 */
	private TwoClickBackExit exit = null;// 双击返回退出类
	private TextView titleText = null;// 标题
	private Button mainButton = null;// 顶部栏按钮
	
	/**
	 * Created only in initData, using mSettingHandler and 10; onPause calls check() on it when it
	 * cancels an unfinished status task.
	 */
	private TimeChecker timeChecker = null;// 计时类
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();// 缓冲类
	
	/**
	 * Static, so it is shared by every instance: initView runs initData only while this is true,
	 * and otherwise the credit and phone views keep their layout defaults.
	 */
	public static boolean canUpdata = false;// 是否在初始化界面时加载数据

	private Userinfo userInfo;// 用户信息存储对象
	private SettingStateTask userInfoTask = null;// 异步任务设置状态
	private AttachmentsTask submitTask = null;// 信用认证异步任务

	// UI
	private RelativeLayout topLayout = null;// 顶部栏

	private TextView phoneText = null;// 已绑定手机号
	private TextView creditText = null;// 信用额度
	private TextView creditLevelText = null;// 额度等级

	private TextView idCardStatusText = null;// 身份证认证状态
	private TextView idPhotoStatusText = null;// 头像认证状态
	private TextView bankCardStatusText = null;// 银行卡认证状态

	private LoginJsonEntity loginEntity = null;// 登录接口数据
	private Loanconfig_V2 loanConfig = null;// 贷款参数数据
	private RelativeLayout phoneLayout = null;// 绑定手机号布局

	/**
	 * Built with this activity and also handed to the TimeChecker, so the checker's messages reach
	 * the same handler.
	 */
	public Handler mSettingHandler = new MineHandler(MineActivity.this);// 设置状态消息处理

	/**
	 * Stays 0 when the intent has no extras; with a token present, any value other than 1 sends
	 * initData down the sign-out path.
	 */
	private int quitFlag = 0;// 启动参数isquit，为1时显示绑定手机号，否则退出登录

	private NumberFormat numberFormat = null;// 使用数字格式化类保留两位小数
 
	/**
	 * These static accessors take the activity as an argument, so helpers given this instance can
	 * read or replace its private task, user info, timer, dialog and views.
	 */
	public static void setUserInfoTask(MineActivity mineact,
			SettingStateTask userInfoTask) {
		mineact.userInfoTask = userInfoTask;
	}

	public static SettingStateTask getUserInfoTask(MineActivity mineact) {
		return mineact.userInfoTask;
	}

	public static void setUserInfo(MineActivity mineact, Userinfo userInfo) {
		mineact.userInfo = userInfo;
	}

	public static Userinfo getUserInfo(MineActivity mineact) {
		return mineact.userInfo;
	}

	/**
	 * Hands fetched user info to the private showVerifyStatus so the three status labels get
	 * redrawn.
	 */
	public static void updateVerifyStatus(MineActivity mineact, Userinfo userinfo) {
		mineact.showVerifyStatus(userinfo);
	}

	public static void setSubmitTask(MineActivity mineact,
			AttachmentsTask submitTask) {
		mineact.submitTask = submitTask;
	}

	public static AttachmentsTask getSubmitTask(MineActivity mineact) {
		return mineact.submitTask;
	}

	public static TimeChecker getTimeChecker(MineActivity mineact) {
		return mineact.timeChecker;
	}

	public static ProgressDialogUtils getPDialogUtils(MineActivity mineact) {
		return mineact.pDialogUtils;
	}

	public static TextView getTitleText(MineActivity mineact) {
		return mineact.titleText;
	}

	public static RelativeLayout getTopLayout(MineActivity mineact) {
		return mineact.topLayout;
	}

	/**
	 * 赋值数据
	 * 
	 * @return 无返回值
	 */
	private void initData() {

		// Created before any other step so the timer exists even when the method later signs the
		// user out.
		timeChecker = new TimeChecker(mSettingHandler, 10);

		if (getIntent().getExtras() != null) {
			quitFlag = getIntent().getExtras().getInt("isquit");
		}

		if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
			loginEntity = (LoginJsonEntity) getIntent().getExtras()
					.getSerializable("login_ret_msg");

			// The phone row is shown only when the intent carried "login_ret_msg" and isquit was
			// 1.
			if (loginEntity != null && !"".equals(loginEntity)
					&& quitFlag == 1) {
				phoneLayout.setVisibility(View.VISIBLE);
				phoneText.setText(loginEntity.idphone);
			} else {
				// Drops the remembered token and the global token and stops the StartActivity
				// thread before opening the login screen. finish() only marks the activity to
				// close, so the code below it still runs.
				loginEntity = null;
				phoneLayout.setVisibility(View.GONE);

				// 清除登录令牌并返回登录页面
				SharedPreferanceUtils spUtils = new SharedPreferanceUtils(
						this);
				spUtils.setRememberToken("");
				Constants.TOKEN = "";
				StartActivity.stopThread();
				
				Intent intent = new Intent(MineActivity.this,
						LoginActivity.class);
				startActivity(intent);
				this.finish();
			}

			// Credit text is filled only when a local user row exists; otherwise the credit views
			// keep what the layout gave them.
			if (OperateUserinfoDB.getInstance().isExist()) {
				loanConfig = OperateLoanconfig_V2DB.getInstance()
						.getLoanconfig();
				
				//使用数字格式化类保留两位小数
				numberFormat.setMaximumFractionDigits(2);
				// numberFormat comes from initView, so initView has to run before initData. With
				// at most two fraction digits, 1234.567 is rounded to "1,234.57" in a locale that
				// groups digits with commas.
				String credit = numberFormat.format(loanConfig.getCredit());

				// Both branches take the amount from the database config. Only the level changes:
				// it comes from the database config when first_submit_status is 4, and from the
				// config saved in SharedPreferences otherwise.
				if (loanConfig != null && loginEntity.first_submit_status == 4) {

					creditText.setText(credit + "元");

					creditLevelText.setText(loanConfig.getCreditLevel());
				} else {
					SharedPreferanceUtils spUtils = new SharedPreferanceUtils(
							this);
					Loanconfig_V2 savedConfig = spUtils.getLoanconfig_V2();
					creditText.setText(credit + "元");

					creditLevelText.setText(savedConfig.getCreditLevel());
				}
			}
		} else {
			LocationUtils.tokenError(BaseActivity.context);
		}
	}

	/**
	 * 获得组件并初始化数据
	 * 
	 * @return 无返回值
	 */
	private void initView() {

		// 顶部栏UI
		topLayout = (RelativeLayout) findViewById(R.id.my_cart_top_layout);
		mainButton = (Button) findViewById(R.id.my_cart_setting_button);
		titleText = (TextView) findViewById(R.id.my_cart_title_text);

		// 信用UI
		creditText = (TextView) findViewById(R.id.credit_quota);
		creditLevelText = (TextView) findViewById(R.id.credit_level);

		phoneText = (TextView) findViewById(R.id.already_bind_phone);
		phoneLayout = (RelativeLayout) findViewById(R.id.bind_phone_layout);

		// 我的资料认证UI
		idCardStatusText = (TextView) findViewById(R.id.change_status_text);
		idPhotoStatusText = (TextView) findViewById(R.id.authentication_status_text);
		bankCardStatusText = (TextView) findViewById(R.id.authentication_bank_status_text);

		numberFormat = NumberFormat.getNumberInstance();
		// Any exception thrown in initData is logged and swallowed, so views it had not reached
		// yet keep their defaults.
		try {
			if (canUpdata) {
				initData();
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("初始化数据异常", "初始化数据异常");
		}
	}

	/**
	 * 处理身份验证是否正确
	 * 
	 * @param userinfo
	 * @return 无返回值
	 */
	private void showVerifyStatus(Userinfo userinfo) {

		// Each flag uses 1 for passed and -1 for failed, and any other value leaves its label as
		// it was. Only the photo flag also shows 0, as pending in blue.
		int citizenno = userinfo.getCitizenno_verified();
		int citizenphoto = userinfo.getCitizenphoto_verified();
		int bankcard = userinfo.getBankcard_verified();

		if (citizenno == 1) { // 已通过
			idCardStatusText.setText("已通过");
			idCardStatusText.setTextColor(Color.parseColor("#666666")); // 灰色

		} else if (citizenno == 0) {
		} else if (citizenno == -1) { // 未通过
			idCardStatusText.setText("未通过");
			idCardStatusText.setTextColor(Color.parseColor("#fa715c")); // 红色
		}

		if (citizenphoto == 1) {
			idPhotoStatusText.setText("已通过");
			idPhotoStatusText.setTextColor(Color.parseColor("#666666")); // 灰色
		} else if (citizenphoto == 0) {
			idPhotoStatusText.setText("审核中");
			idPhotoStatusText.setTextColor(Color.parseColor("#38c8eb")); // 蓝色
		} else if (citizenphoto == -1) {
			idPhotoStatusText.setText("未通过");
			idPhotoStatusText.setTextColor(Color.parseColor("#fa715c")); // 红色
		}

		if (bankcard == 1) {
			bankCardStatusText.setText("已通过");
			bankCardStatusText.setTextColor(Color.parseColor("#666666")); // 灰色
		} else if (bankcard == 0) {
		} else if (bankcard == -1) {
			bankCardStatusText.setText("未通过");
			bankCardStatusText.setTextColor(Color.parseColor("#fa715c")); // 红色
		}
	}

	/**
	 * 给按钮设置监听器
	 * 
	 * @return 无返回
	 */
	private void addListener() {
		// Only the top-bar button is wired here, and its popup listener is given this activity.
		mainButton.setOnClickListener(new MinePopupClickListener(MineActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initView, since findViewById looks up views in that
		// layout; addListener follows initView because mainButton is assigned there.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);

		// 加入activity管理类
		LocationUtils.activityList.add(this);

		exit = new TwoClickBackExit();

		initView();

		addListener();

	}

	@Override
	protected void onResume() {
		super.onResume();

		LogUtils.e("MineActivity", "进入MineActivity!!!!!!!!!!进入onResume");

		// The status is fetched again on every resume, so returning from any verification screen
		// refreshes the labels. With no network, nothing is shown.
		if (HardwareStateCheck.isConect(MineActivity.this)) {

			if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
				userInfoTask = new SettingStateTask(MineActivity.this);
				userInfoTask.execute();
			} else {
				LocationUtils.tokenError(BaseActivity.context);
			}
		}
	}

	/**
	 * 再按一次进行退出
	 * 
	 * @return 无返回
	 */
	private void pressAgainExit() {

		// The first press shows a toast and arms the exit; a second press while isExit() is still
		// true closes every registered activity.
		if (exit.isExit()) {

			LocationUtils.exitAllActivity();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次将退出程序",
					Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is always reported as handled, so the default back behaviour never runs on this
		// screen; other keys go to the superclass.
		boolean click = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			pressAgainExit();

			click = true;
			break;
		default:

			click = super.onKeyDown(keyCode, event);
			break;
		}

		return click;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// Request code 2 matches the startActivityForResult call for the bank card screen, and
		// only RESULT_OK triggers a status refresh.
		case 2: // 银行卡认证

			if (resultCode == RESULT_OK) {
				if (HardwareStateCheck.isConect(MineActivity.this)) {

					if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
					userInfoTask = new SettingStateTask(MineActivity.this);
					userInfoTask.execute();
					} else {
						LocationUtils.tokenError(BaseActivity.context);
					}
				}

			}

			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Cancels a status task that is still running so it cannot touch the screen while it is
		// paused; setting the field to null lets onResume start a new task.
		if (userInfoTask != null
				&& userInfoTask.getStatus() != AsyncTask.Status.FINISHED) {

			timeChecker.check();
			userInfoTask.cancel(true);
			userInfoTask = null;
		}
		// Hides any progress dialog left open by the tasks.
		if (pDialogUtils != null) {
			pDialogUtils.pDialogHide();
		}
	}

	/**
	 * 单击监听
	 * 
	 * @param v
	 * @return 无返回值
	 */
	public void onButtonClickListener(View v) {

		Intent intent = null;

		// Each verification row reads first_submit_status from the local user database. For 1, 2
		// or 3 it shows a toast and opens that step of first-time ID verification, for 4 it opens
		// the row's own screen, and any other value does nothing.
		switch (v.getId()) {

	
		case R.id.authentication_card_layout: // 身份认证
			
			int status2 = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status2 == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status2 == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status2 == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status2 == 4) {
				intent = new Intent(MineActivity.this,
						ID_CardMessage_Activity.class);
				startActivity(intent);

			}
			break;

		case R.id.authentication_photo_layout: // 头像认证
			
			int status = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status == 4) {
				intent = new Intent(MineActivity.this,
						TakeIDCard_MakePIcActivity.class);
				startActivity(intent);

			}
			
			break;

		case R.id.authentication_bank_layout: // 银行卡认证
			
			int status1 = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status1 == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status1 == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status1 == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status1 == 4) {
				
				intent = new Intent(MineActivity.this,
						BankCardInfoActivity.class);
				// Opened for a result, so onActivityResult can refresh the status when this screen
				// returns RESULT_OK.
				startActivityForResult(intent, 2);

			}
			break;

		case R.id.my_info_layout: // 个人信息
			
			int status_IDInfo = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status_IDInfo == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status_IDInfo == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status_IDInfo == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status_IDInfo == 4) {
				intent = new Intent(MineActivity.this,
						JobInfoActivity.class);
				startActivity(intent);

			}
			
			break;

		case R.id.family_message_layout: // 家庭信息
			int status_familyInfo = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status_familyInfo == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status_familyInfo == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status_familyInfo == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status_familyInfo == 4) {
				intent = new Intent(MineActivity.this,
						HouseholdContactsInfoActivity.class);
				startActivity(intent);

			}
			
			break;

		case R.id.my_credit_layout: // 信用认证
			
			
			int status_creditInfo = OperateUserinfoDB.getInstance().getUserinfo()
					.getFirst_submit_status();

			if (status_creditInfo == 1) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_One_Activity.class);
				startActivity(intent);
			} else if (status_creditInfo == 2) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Two_Activity.class);
				startActivity(intent);
				break;
			} else if (status_creditInfo == 3) {
				Toast.makeText(MineActivity.this, "您尚未完成身份认证",
						Toast.LENGTH_SHORT).show();
				intent = new Intent(MineActivity.this,
						First_ID_Authen_Three_Activity.class);
				startActivity(intent);
			} else if (status_creditInfo == 4) { 
				// Without a token, the user is told the login timed out. Without a network, a
				// toast is shown and the switch is left before any task starts.
				if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {

					if (!HardwareStateCheck.isConect(MineActivity.this)) {
						showShortToast("您的网络出错了，请检查网络连接");
						break;
					}

					if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
						
						// Kept in a field so helpers can reach the running upload through
						// getSubmitTask.
						submitTask = new AttachmentsTask(MineActivity.this);
						submitTask.execute();
					
					} else {
						LocationUtils.tokenError(BaseActivity.context);
					}
				} else {
					showShortToast("登录超时,请重新登录");
				}
			}

			
			break;

		case R.id.my_bill_layout: // 账单详情

			intent = new Intent(MineActivity.this,
					ApplyHistoryRecordActivity.class);
			startActivity(intent);
			break;

		case R.id.change_phone_layout: // 修改手机号
			
			// Passes the bound number as "user_phone", which MineChangPhoneActivity reads to show
			// the current number. It relies on loginEntity, which initData sets.
			intent = new Intent(MineActivity.this,
					MineChangPhoneActivity.class).putExtra("user_phone",
					loginEntity.idphone);
			startActivity(intent);
			break;

		case R.id.change_password_layout: //修改密码
			
			
			intent = new Intent(MineActivity.this,
					ChangePasswordActivity.class);
			startActivity(intent);
			
			
			break;

		case R.id.quit_current_layout: // 退出登录
			
			// Logout clears more than the sign-out path in initData: the stored local messages,
			// the message time, the local user row, the remembered token and the saved login
			// entity are all removed before the global token is emptied and the login screen
			// opens.
			SharedPreferanceUtils spUtils = new SharedPreferanceUtils(
					MineActivity.this);
			
			ObjectSeriaizableUtil.deleteObject(MineActivity.this,
					"localMessage");// 清除本地消息

			spUtils.clearMessageTime();// 清除本地存在时间
			
			OperateUserinfoDB.getInstance().deleteUserInfo();
			
			spUtils.setRememberToken("");
			spUtils.setSaveLoginJsonEntity(null);
			
			Constants.TOKEN = "";
			
			StartActivity.stopThread();
			
			intent = new Intent(MineActivity.this, LoginActivity.class);
			startActivity(intent);
			this.finish();
			
			break;
		}
	}
}
