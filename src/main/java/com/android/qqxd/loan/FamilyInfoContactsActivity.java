/*
 * Shows a contact form pre-filled with a name and number picked from the phone's address book,
 * lets the user add a relationship, and submits it. onCreate inflates the layout, finds the
 * fields, reads the intent extras and then wires the buttons. The confirm click builds
 * pendingContact and starts a ContactSubmitTask that is given this activity. When a result reaches
 * specialRetrunMsg, a success stores pendingContact locally, inserting or updating it by seq, and
 * closes with RESULT_OK.
 */
package com.android.qqxd.loan;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateContactinfoDB;
import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ContactSubmitTask;

/**
 * @Title:FamilyInfoContactsActivity.java
 * @Package:com.android.qqxd.loan
 * @Description:关联手机通讯录添加联系人
 */

public class FamilyInfoContactsActivity extends BaseActivity implements View.OnClickListener {
	private Button confirmButton = null;
	private Button cancelButton = null;
	private EditText nameEdit = null;
	private EditText relationshipEdit = null;
	private EditText phoneEdit = null;
	private Contactinfo contactinfo = null;
	private int seq;// 联系人序列标识
	private TimeChecker timeChecker = null;
	/**
	 * Marks contacts created in this form as taken from the address book; each submitted contact
	 * gets it through setRef.
	 */
	public static final int ref = 1; // 手机通讯录标识
	private Contactinfo pendingContact = null;// 保存后暂时联系人对象
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private ContactSubmitTask saveTask = null;

	/**
	 * These static accessors and forwardReturnMsg give code holding an activity reference, such as
	 * the task built with it, access to private state and to the inherited handleReturnMsg.
	 */
	public static ContactSubmitTask getSaveTask(FamilyInfoContactsActivity act) {
		return act.saveTask;
	}

	public static void forwardReturnMsg(FamilyInfoContactsActivity act, String retJson) {
		act.handleReturnMsg(retJson);
	}

	/**
	 * 初始化控件
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		confirmButton = (Button) findViewById(R.id.contact_btn);
		cancelButton = (Button) findViewById(R.id.contact_cancel);
		nameEdit = (EditText) findViewById(R.id.tv_con_name);
		relationshipEdit = (EditText) findViewById(R.id.tv_con_relationship);
		phoneEdit = (EditText) findViewById(R.id.tv_con_phone);
		// Not focusable, so the number taken from the address book cannot be typed over.
		phoneEdit.setFocusable(false);// 禁止键盘出现
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void initData() {
		// Created before any submit, with the shared timeout handler and the value 10.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		// The intent must carry a NUM extra. All whitespace is removed, so "12 34 56" becomes
		// "123456".
		String number = getIntent().getStringExtra("NUM").replaceAll("\\s*", "")
				.toString(); /* 从ContactsForMobileListActivity获得号码和姓名 */
		String name = getIntent().getStringExtra("NAME");
		nameEdit.setText(name);
		phoneEdit.setText(number);
		// 字体和颜色
		phoneEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		phoneEdit.setTextColor(Color.GRAY);
		// An existing contact supplies its own seq. Otherwise the int "seq" entry is used, which
		// Bundle returns as 0 when it is absent.
		Bundle bundle = getIntent().getBundleExtra("OtherPersonalInfoActivity");
		Object obj = bundle.getSerializable("contactinfo");
		if (obj != null && obj instanceof Contactinfo) {
			contactinfo = (Contactinfo) obj;
			seq = contactinfo.getSeq();
		} else {
			seq = bundle.getInt("seq");
		}
	}

	public static ProgressDialogUtils getProgressDialogUtils(FamilyInfoContactsActivity act) {
		return act.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(FamilyInfoContactsActivity act) {
		return act.timeChecker;
	}

	public static Contactinfo getPendingContact(FamilyInfoContactsActivity act) {
		return act.pendingContact;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_btn:/* 保存按钮 */
			// Checks run in order: network, then a non-empty login token, then all three fields.
			// Any failure shows a toast and nothing is submitted; an empty token also calls
			// LocationUtils.tokenError.
			if (HardwareStateCheck.isConect(this)) {/* 判断网络是否异常 */
				if (Constants.TOKEN != null && Constants.TOKEN.length() > 0) {
					String name = nameEdit.getText().toString();
					String relationship = relationshipEdit.getText().toString();
					String conphone = phoneEdit.getText().toString().replaceAll("\\s*", "");
					if (!"".equals(name) && !"".equals(relationship) && !"".equals(conphone)) {
						// Kept in a field so that specialRetrunMsg can persist this same object
						// after the server replies.
						pendingContact = new Contactinfo();
						pendingContact.setName(name);
						pendingContact.setRelationship(relationship);
						pendingContact.setContactphone(conphone);
						pendingContact.setSeq(seq);
						pendingContact.setRef(ref);
						saveTask = new ContactSubmitTask(FamilyInfoContactsActivity.this);
						saveTask.execute();
					} else {
						showShortToast("信息输入不完整!");
					}
				} else {
					showShortToast("登录超时,请重新登录");
					LocationUtils.tokenError(this);
				}
			} else {
				showShortToast("您的网络出错了，请检查网络连接");
			}
			break;
		case R.id.contact_cancel:/* 取消按钮 */
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_contract_info);
		// Adds this activity to the shared activity list kept in LocationUtils.
		LocationUtils.activityList.add(this);
		initViews();
		// Runs after initViews because it writes into the edit fields that initViews looks up.
		initData();
		bindListeners();
	}

	// 回调方法特殊处理
	@Override
	protected void specialRetrunMsg(String[] result) {
		super.specialRetrunMsg(result);
		// result[0] is the status, compared ignoring case. Any other status shows result[1], so a
		// failure result needs at least two elements.
		if ("OK".equalsIgnoreCase(result[0])) {
			OperateContactinfoDB cDb = OperateContactinfoDB.getInstance();
			// 已存在则更新,否则就进行保存
			if (cDb.isExist(pendingContact.getSeq())) {
				cDb.updateContactinfo(pendingContact);
			} else {
				cDb.save(pendingContact);
			}
			setResult(RESULT_OK);
			finish();
		} else {
			showShortToast(result[1]);
		}
	}
}
