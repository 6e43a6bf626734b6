package com.android.qqxd.loan;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.Form_DataEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApplyHistoryRecordHandler;
import unnamed.ApplyHistoryRecordRefreshListener;
import unnamed.ApplyHistoryRecordItemClickListener;
import unnamed.ApplyHistoryRecordButtonListener;
import unnamed.ApplyHistoryRecordLoadTask;
import unnamed.ApplyHistoryRecordListAdapter;

/**
 * 贷款记录
 */
public class ApplyHistoryRecordActivity extends BaseActivity {
	public static final int TIME_OUT = 0;

	private TextView emptyText = null;
	private Button retryButton = null;
	private MyListView recordList = null;

	private ApplyHistoryRecordLoadTask loadTask = null;

	private TimeChecker timeChecker = null;

	private ApplyHistoryRecordListAdapter listAdapter = null;

	private List<Form_DataEntity> form_List = new ArrayList<Form_DataEntity>();

	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();

	private boolean isInit = true;

	public static TextView getEmptyText(ApplyHistoryRecordActivity act) {
		return act.emptyText;
	}

	public static MyListView getRecordList(ApplyHistoryRecordActivity act) {
		return act.recordList;
	}

	public static ProgressDialogUtils getProgressDialogUtils(
			ApplyHistoryRecordActivity act) {
		return act.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(ApplyHistoryRecordActivity act) {
		return act.timeChecker;
	}

	public static ApplyHistoryRecordLoadTask getLoadTask(
			ApplyHistoryRecordActivity act) {
		return act.loadTask;
	}

	public static void setLoadTask(ApplyHistoryRecordActivity act,
			ApplyHistoryRecordLoadTask loadTask) {
		act.loadTask = loadTask;
	}

	public static ApplyHistoryRecordListAdapter getListAdapter(
			ApplyHistoryRecordActivity act) {
		return act.listAdapter;
	}

	public static void setListAdapter(ApplyHistoryRecordActivity act,
			ApplyHistoryRecordListAdapter listAdapter) {
		act.listAdapter = listAdapter;
	}

	public static List<Form_DataEntity> getFormList(ApplyHistoryRecordActivity act) {
		return act.form_List;
	}

	public static boolean isInit(ApplyHistoryRecordActivity act) {
		return act.isInit;
	}

	public static void setInit(ApplyHistoryRecordActivity act, boolean isInit) {
		act.isInit = isInit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_record);

		LocationUtils.activityList.add(this);

		// 初始化组件
		initView();

		// 初始化数据
		initData();

		// 添加监听
		addListener();
	}

	private void initView() {
		emptyText = (TextView) findViewById(R.id.apply_record_no_data);
		retryButton = (Button) findViewById(R.id.apply_record_retry_button);

		recordList = (MyListView) findViewById(R.id.apply_record_listview);
	}

	private void initData() {
		timeChecker = new TimeChecker(msgListHandler, 10);
		if (HardwareStateCheck.isConect(this)) {
			if (Constants.TOKEN == null || "".equals(Constants.TOKEN)) {
				Toast.makeText(this, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
				LocationUtils.tokenError(context);
			} else {
				loadTask = new ApplyHistoryRecordLoadTask(this);
				loadTask.execute();
			}
		} else {
			msgListHandler.sendEmptyMessage(TIME_OUT);
		}
	}

	private void addListener() {
		recordList
				.setonRefreshListener(new ApplyHistoryRecordRefreshListener(this));
		recordList
				.setOnItemClickListener(new ApplyHistoryRecordItemClickListener(
						this));
		retryButton.setOnClickListener(new ApplyHistoryRecordButtonListener(
				this));
	}

	public Handler msgListHandler = new ApplyHistoryRecordHandler(this);
}
