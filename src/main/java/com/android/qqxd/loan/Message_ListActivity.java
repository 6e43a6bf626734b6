/*
 * Shows one of three loan-message views, picked by the "state" intent extra. "0" is the
 * in-progress application panel with pull-to-refresh. "1" and "2" show lists taken from
 * AccountActivity.refunding_list and refunded_list. onCreate must run initView, initData and
 * addListener in that order, because the later steps use the views that initView finds. Each
 * onResume re-reads the state, copies the instance's views and adapter into static fields that
 * code outside the instance can read, then calls setData. The back key cancels a showing dialog or
 * goes through a two-press exit.
 */
package com.android.qqxd.loan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.entity.Form_DataEntity;
import com.android.qqxd.loan.entity.LatestRequest_DataEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.MyListView;
import com.android.qqxd.loan.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelApplyConfirmListener;
import unnamed.CancelApplyTouchListener;
import unnamed.CancelLoanRequestTask;
import unnamed.EmptyClickListener;
import unnamed.FormItemClickListener;
import unnamed.FormListAdapter;
import unnamed.GetLatestRequestTask;
import unnamed.HeaderRefreshListener;
import unnamed.HistoryTouchListener;
import unnamed.ListRefreshListener;
import unnamed.MoneyMessageListHandler;
import unnamed.RefundedTask;
import unnamed.ShouldReturnTask;
import unnamed.UrgentTouchListener;

/**
 * 
 * @Title 消息->款项消息Activity
 * @Description 该界面逻辑状况-正在申请(0)、待还款(1)、已还款(2)
 */
public class Message_ListActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Message codes for msgListHandler; setData posts the literals 4 and 3, which equal
	 * NO_APPLYING and REFRESH_APPLYING.
	 */
	public static final int TIME_OUT = 0;// 超时
	public static final int DATA_CHANGE = 1;// 数据有变化
	public static final int NO_MSG_HIDE = 2;// 没有当前款项具体信息
	public static final int REFRESH_APPLYING = 3;// 刷新正在申请接口
	public static final int NO_APPLYING = 4;// 没有正在申请的款项
	/**
	 * Copy of state made in each onResume; setData passes it to listAdapter.setFilterState.
	 */
	public static String stateTwo = null;

	private TwoClickBackExit exit = null;
	public String state = null;
	public MyListView listView_MoneyMessages_list = null;// 显示扣款信息的listView
	public TextView textView_hint = null;// 提示当前状况
	public FormListAdapter listAdapter = null;
	public static ListView staticListView_MoneyMessages_list = null;
	public static TextView staticTextView_hint = null;
	public static FormListAdapter staticListAdapter = null;
	/**
	 * Static and shared by all instances: for states "1" and "2" it is pointed at
	 * AccountActivity's own list object, not a copy, while state "0" leaves whatever list it last
	 * held.
	 */
	public static List<Form_DataEntity> form_List = new ArrayList<Form_DataEntity>();
	/**
	 * When true, textViewVisible shows the network-error text instead of the per-state hints,
	 * whatever the state is.
	 */
	public static boolean net_error = false;
	public Form_DataEntity form_dataEntity = null;
	private ProgressDialog dialog = null;
	public ShouldReturnTask shouldlreturnAsync = null;
	public RefundedTask refundedAsync = null;
	public boolean isInit = true;
	public TimeChecker timeChecker = null;
	// 刷新正在申请下的紧急申请按钮
	public Button button_urgent = null;
	public static Button static_button_urgent = null;
	// 刷新正在申请下的取消申请按钮
	public Button button_cancel_apply = null;
	public static Button static_button_cancel_apply = null;
	// 下拉刷新
	public PullToRefreshView mPullToRefreshView = null;
	public static PullToRefreshView staticPullToRefreshView = null;
	// 历史申请记录
	private static TextView static_textview_history_apply_record = null;
	private TextView textview_history_apply_record = null;
	// 正在申请的内容区域
	public static RelativeLayout static_relativeLayout_message_applying_list = null;
	public RelativeLayout relativeLayout_message_applying_list = null;
	public static ScrollView static_scrollView = null;
	public ScrollView scrollView = null;
	// 控件
	public static TextView static_textview_money = null;
	public TextView textview_money = null;
	public static TextView static_textview_times_num = null;
	public TextView textview_times_num = null;
	public static TextView static_textview_apply_time = null;
	public TextView textview_apply_time = null;
	public static ImageView static_imageview_process_steps = null;
	public ImageView imageview_process_steps = null;
	public static TextView static_textview_urgent_memo = null;
	public TextView textview_urgent_memo = null;
	public static TextView static_textview_status_text = null;
	public TextView textview_status_text = null;

	// 静态Handler，用于更新消息界面
	public static final Handler msgListHandler = new MoneyMessageListHandler();

	public LatestRequest_DataEntity mLatestRequest_DataEntity = null;
	// 自定义的ProgressDialog类(用于控制申请界面的进度条的相关操作)
	public ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();;
	// 获取后台数据给界面赋值的异步任务
	public GetLatestRequestTask getLatestRequestAsyncTask = null;
	// 取消借款的异步任务
	public CancelLoanRequestTask cancelLoanRequestAsyncTask;
	// 是否显示刷新完成Toast提示的变量
	public int IS_SHOW_TOAST_REFRESH_COMPLETE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903074);
		LocationUtils.activityList.add(this);
		LogUtils.e(
				"Message_ListActivity",
				"进入Message_ListActivity!!!!!!!!!!"
						+ "进入onCreate");

		// 消息Activity的视图UI初始化
		initView();
		// 消息Activity的数据初始化
		initData();
		// 消息Activity的事件监听初始化
		addListener();
	}

	// 起始页面的数据初始化
	private void initData() {
		// pressAgainExit depends on this instance, so it must exist before any back key press.
		exit = new TwoClickBackExit();
		timeChecker = new TimeChecker(msgListHandler, 10);
		listAdapter = new FormListAdapter(this, this);

		// 判断从account页面的哪个块面点进来的--正在申请、待还款、已还款
		state = getIntent().getStringExtra("state");
		// Set here and not only in onResume, because textViewVisible, called just below for states
		// "1" and "2", reads this static list view.
		staticListView_MoneyMessages_list = listView_MoneyMessages_list;
		// 获取到数据，刷新消息界面
		if (state.equals("0")) {
			// 设置首次刷新时间
			mPullToRefreshView.setFirstUpdateTime();
			// Example: with FLAG_CITIZEN_VERIFY_ERROR at 0 the pull-to-refresh view is GONE; any
			// other value makes it VISIBLE. The list is always hidden, because state "0" uses the
			// applying panel instead.
			mPullToRefreshView.setVisibility(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR == 0 ? View.GONE
					: View.VISIBLE);
			listView_MoneyMessages_list.setVisibility(View.GONE);

		} else if (state.equals("1")) {
			// Reference assignment: later changes to AccountActivity.refunding_list's contents
			// show up in this list.
			form_List = AccountActivity.refunding_list;

			mPullToRefreshView.setVisibility(View.GONE);
			listView_MoneyMessages_list.setVisibility(View.VISIBLE);
			textViewVisible();

		} else if (state.equals("2")) {
			form_List = AccountActivity.refunded_list;

			mPullToRefreshView.setVisibility(View.GONE);
			listView_MoneyMessages_list.setVisibility(View.VISIBLE);
			textViewVisible();
		}

		// The adapter receives form_List here only; for a state other than "0" to "2" it gets the
		// previous static list unchanged.
		listAdapter.setList(form_List);
		listView_MoneyMessages_list.setAdapter(listAdapter);
	}

	// 设置消息界面的布局视图
	private void initView() {
		// 初始化listView_MoneyMessages_list
		listView_MoneyMessages_list = (MyListView) findViewById(R.id.listView_MoneyMessages_list);
		textView_hint = (TextView) findViewById(R.id.textView_hint);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		button_cancel_apply = (Button) findViewById(R.id.button_cancel_apply);
		button_urgent = (Button) findViewById(R.id.button_urgent);
		textview_history_apply_record = (TextView) findViewById(R.id.textview_history_apply_record);

		// 初始化财务信息界面的模块
		scrollView = (ScrollView) findViewById(R.id.scrollView_message_account_content);
		// Applying-panel widgets; onResume publishes each of these to its static counterpart.
		textview_money = (TextView) findViewById(R.id.textView_message_account_money_num);
		textview_times_num = (TextView) findViewById(R.id.textview_message_account_times_num);
		textview_apply_time = (TextView) findViewById(R.id.textview_message_account_apply_time);
		imageview_process_steps = (ImageView) findViewById(R.id.imageView_message_account_process_steps);
		textview_urgent_memo = (TextView) findViewById(R.id.textView_message_account_urgent_memo);
		textview_status_text = (TextView) findViewById(R.id.textView_message_account_status_text);
		relativeLayout_message_applying_list = (RelativeLayout) findViewById(R.id.relativeLayout_message_applying_content);

	}

	// 为该界面的控件添加事件监听器
	private void addListener() {
		// Each listener is built with this activity as its argument.
		listView_MoneyMessages_list
				.setOnItemClickListener(new FormItemClickListener(this));
		listView_MoneyMessages_list
				.setonRefreshListener(new ListRefreshListener(this));
		mPullToRefreshView
				.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
		// 绑定取消申请、紧急申请按钮的onTouch事件
		button_cancel_apply.setOnTouchListener(new CancelApplyTouchListener(
				this));
		button_urgent.setOnTouchListener(new UrgentTouchListener(this));
		textview_history_apply_record
				.setOnTouchListener(new HistoryTouchListener(this));
		// The only view wired to this class's onClick, which is why the switch handles just this
		// id.
		relativeLayout_message_applying_list.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 打开正在申请的详情界面
		case R.id.relativeLayout_message_applying_content:
			Intent intent = new Intent();
			intent.setClass(Message_ListActivity.this,
					ApplyDetailsActivity.class);
			intent.putExtra("state", "3");
			// Reads AccountActivity.latestRequest_Data, which must be non-null when the panel is
			// tapped. The detail screen gets state "3" and an empty agreementID.
			intent.putExtra("id", AccountActivity.latestRequest_Data.getId());
			intent.putExtra("money",
					AccountActivity.latestRequest_Data.getLoan_amount());
			intent.putExtra("agreementID", "");
			intent.putExtra("seq", AccountActivity.latestRequest_Data.getSeq());

			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.e(
				"Message_ListActivity",
				"进入Message_ListActivity!!!!!!!!!!"
						+ "进入onResume");
		// 判断从account页面的哪个块面点进来的--正在申请、待还款、已还款
		state = getIntent().getStringExtra("state");
		stateTwo = state;
		// Statics are reassigned on each resume so they point at the widgets of the instance now
		// in front.
		staticTextView_hint = textView_hint;
		staticListAdapter = listAdapter;
		staticListView_MoneyMessages_list = listView_MoneyMessages_list;
		static_button_urgent = button_urgent;
		staticPullToRefreshView = mPullToRefreshView;
		static_textview_apply_time = textview_apply_time;
		static_textview_status_text = textview_status_text;
		static_imageview_process_steps = imageview_process_steps;
		static_textview_urgent_memo = textview_urgent_memo;
		static_button_cancel_apply = button_cancel_apply;
		static_relativeLayout_message_applying_list = relativeLayout_message_applying_list;
		static_textview_money = textview_money;
		static_textview_times_num = textview_times_num;
		// 根据state刷新界面
		setData();

	}

	/**
	 * Builds a two-button confirmation. The confirm listener gets both this activity and the
	 * passed context, and the negative button gets EmptyClickListener.
	 */
	public void showCancelApplyDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setIcon(2130837780);
		builder.setMessage("确定取消当前申请吗？");
		builder.setPositiveButton("确定取消", new CancelApplyConfirmListener(
				Message_ListActivity.this, context));
		builder.setNegativeButton("再等等吧", new EmptyClickListener(
				Message_ListActivity.this));
		builder.create().show();

	}

	// 根据state刷新界面
	private void setData() {

		if (state.equals("0")) {
			// Posts NO_APPLYING and then REFRESH_APPLYING to the handler's queue instead of
			// running them inline. The visibility changes below are made during this same call.
			msgListHandler.sendEmptyMessage(4);

			mPullToRefreshView.setVisibility(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR == 0 ? View.GONE
					: View.VISIBLE);
			listView_MoneyMessages_list.setVisibility(View.GONE);

			msgListHandler.sendEmptyMessage(3);
		} else if (state.equals("1")) {

			// form_List is reassigned here, but the adapter's list was set only in initData
			// through setList.
			form_List = AccountActivity.refunding_list;

			mPullToRefreshView.setVisibility(View.GONE);

			textViewVisible();

			listView_MoneyMessages_list.setVisibility(View.VISIBLE);

		} else if (state.equals("2")) {
			form_List = AccountActivity.refunded_list;

			mPullToRefreshView.setVisibility(View.GONE);
			listView_MoneyMessages_list.setVisibility(View.VISIBLE);

			textViewVisible();
		}
		// Runs for every state once the branch above has set visibility, then redraws the list.
		listAdapter.setFilterState(stateTwo, staticTextView_hint);
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 根据网络状况及款项数据设置提示文字和列表的显示（正在申请、待还款、已还款）
	 */
	public final void textViewVisible() {
		// Three outcomes: state "0" hint, list hints for "1" and "2", or the network-error text
		// when net_error is set.
		if (!net_error) {// 如果没有发生错误
			if (state.equals("0")) {// 正在申请
				textView_hint.setText("暂时没有该款项信息");
				Toast.makeText(Message_ListActivity.this,
						"" + AccountActivity.FLAG_CITIZEN_VERIFY_ERROR,
						Toast.LENGTH_LONG).show();
				textView_hint
						.setVisibility(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR == 0 ? View.VISIBLE
								: View.GONE);
				staticPullToRefreshView
						.setVisibility(AccountActivity.FLAG_CITIZEN_VERIFY_ERROR != 0 ? View.GONE
								: View.VISIBLE);
			} else {
				// 待还款及已还款
				textView_hint.setText("暂时没有该款项信息");
				// Example: an empty form_List makes the hint VISIBLE and the list INVISIBLE, so it
				// keeps its layout space. With 3 items the hint is GONE and the list VISIBLE.
				textView_hint
						.setVisibility(form_List.size() == 0 ? View.VISIBLE
								: View.GONE);
				staticListView_MoneyMessages_list
						.setVisibility(form_List.size() == 0 ? View.INVISIBLE
								: View.VISIBLE);
			}
		} else {// 发生的错误为网络异常
			// Uses staticListView_MoneyMessages_list and staticPullToRefreshView, so both must
			// already be assigned by initData or onResume.
			textView_hint.setText("网络异常");
			textView_hint.setVisibility(View.VISIBLE);
			staticListView_MoneyMessages_list.setVisibility(View.INVISIBLE);
			staticPullToRefreshView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here; every other key goes to the superclass and returns
		// its result.
		boolean isConsumed = true;
		// 当返回按键被点击时调用
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 当对话框显示态时的处理
			if (dialog != null && dialog.isShowing()) {
				dialog.cancel();
			} else {
				pressAgainExit();
			}
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}

		return isConsumed;

	}

	// 两次按返回键退出程序
	private void pressAgainExit() {
		// The first press shows a toast and calls doExitInOneSecond. A press while exit.isExit()
		// is true closes every activity in LocationUtils.activityList, which onCreate joined this
		// activity to.
		if (exit.isExit()) {
			LocationUtils.exitAllActivity();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次将退出程序",
					Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
	}
}
