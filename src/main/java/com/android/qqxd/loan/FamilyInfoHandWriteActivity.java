/*
 * Shows a contact form for a typed-in contact, either a new one or one passed in for editing,
 * where the phone number comes from an address-book picker. initData reads the passed contact, and
 * when its isreadonly flag is "1" it hides the save button and locks the text fields. Tapping the
 * phone field opens ContactsForMobileListActivity for a result, and onActivityResult copies the
 * picked number and name back. Saving follows the address-book form's path: validate, build
 * pendingContact with ref 0, run HandWriteContactSubmitTask, and on an OK result insert or update
 * by seq and finish.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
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

import unnamed.HandWriteContactSubmitTask;

/**
 * @Title:FamilyInfoHandWriteActivity.java
 * @Package:com.android.qqxd.loan
 * @Description:手动填写添加联系人
 */
@SuppressWarnings("deprecation")
public class FamilyInfoHandWriteActivity extends BaseActivity implements View.OnClickListener {
	private Button confirmButton = null;
	private Button cancelButton = null;
	private EditText nameEdit = null;
	private EditText relationshipEdit = null;
	private EditText phoneEdit = null;
	private Contactinfo contactinfo = null;
	private Contactinfo extraContact = null;
	private int seq;// 联系人序列标识
	private TimeChecker timeChecker = null;
	/**
	 * Marks hand-written contacts. It is also the request code for the picker, so onActivityResult
	 * matches the picker's reply in case ref.
	 */
	public static final int ref = 0; // 手工填写标识
	private Contactinfo pendingContact = null;// 保存后暂时联系人对象
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private HandWriteContactSubmitTask saveTask = null;
	/**
	 * Copied from the passed contact. "1" means the contact was approved, which blocks editing and
	 * the picker.
	 */
	private String isreadonly = null;

	/**
	 * These static accessors and forwardReturnMsg give code holding an activity reference, such as
	 * the task built with it, access to private state and to the inherited handleReturnMsg.
	 */
	public static HandWriteContactSubmitTask getSaveTask(FamilyInfoHandWriteActivity act) {
		return act.saveTask;
	}

	public static void forwardReturnMsg(FamilyInfoHandWriteActivity act, String retJson) {
		act.handleReturnMsg(retJson);
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.contact_btn);
		cancelButton = (Button) findViewById(R.id.contact_cancel);
		nameEdit = (EditText) findViewById(R.id.tv_con_name);
		relationshipEdit = (EditText) findViewById(R.id.tv_con_relationship);
		phoneEdit = (EditText) findViewById(R.id.tv_con_phone);
		// TYPE_NULL stops the soft keyboard, so the field gets its value from the picker, which
		// opens through the click listener.
		phoneEdit.setInputType(InputType.TYPE_NULL);// 禁止键盘出现

	}

	private void bindListeners() {
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Needed so that tapping the phone field opens the picker, or shows the read-only toast.
		phoneEdit.setOnClickListener(this);
	}

	private void initData() {
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		Bundle bundle = getIntent().getBundleExtra("OtherPersonalInfoActivity");
		Object obj = bundle.getSerializable("contactinfo");
		// This "isreadonly" entry is only used when it holds a Contactinfo. In that case it
		// overrides the fields and seq set from "contactinfo".
		Object obj1 = bundle.getSerializable("isreadonly");
		if (obj != null && obj instanceof Contactinfo) {
			contactinfo = (Contactinfo) obj;
			isreadonly = contactinfo.getIsreadonly();
			if ((isreadonly != null) && (isreadonly.equals("1"))) {// 审核通过,不允许编辑
				// 点击符号
				Drawable skylight = getResources().getDrawable(R.drawable.lianxiren);
				// The icon is sized to its minimum width and height, because setCompoundDrawables
				// draws nothing without bounds.
				skylight.setBounds(0, 0, skylight.getMinimumWidth(), skylight.getMinimumHeight());
				phoneEdit.setCompoundDrawables(null, null, skylight, null);
				// In the read-only case the save button is hidden, and name and relationship can
				// take no focus, from touch or otherwise.
				confirmButton.setVisibility(View.GONE);
				nameEdit.setFocusable(false);
				nameEdit.setFocusableInTouchMode(false);
				relationshipEdit.setFocusable(false);
				relationshipEdit.setFocusableInTouchMode(false);
			} else {
				// 点击符号
				Drawable skylight = getResources().getDrawable(R.drawable.lianxiren_more);
				skylight.setBounds(0, 0, skylight.getMinimumWidth(), skylight.getMinimumHeight());
				phoneEdit.setCompoundDrawables(null, null, skylight, null);
				// The editable case restores focusability. Relationship requests focus last, so it
				// ends up holding the focus.
				confirmButton.setVisibility(View.VISIBLE);
				nameEdit.setFocusableInTouchMode(true);
				nameEdit.setFocusable(true);
				nameEdit.requestFocus();
				relationshipEdit.setFocusableInTouchMode(true);
				relationshipEdit.setFocusable(true);
				relationshipEdit.requestFocus();
			}
			// Appending "" turns a null value into the text "null" instead of throwing.
			nameEdit.setText(contactinfo.getName() + "");
			relationshipEdit.setText(contactinfo.getRelationship() + "");
			phoneEdit.setText(contactinfo.getContactphone() + "");
			seq = contactinfo.getSeq();
		} else {
			seq = bundle.getInt("seq");
		}
		if (obj1 != null && obj1 instanceof Contactinfo) {
			contactinfo = (Contactinfo) obj1;
			nameEdit.setText(contactinfo.getName() + "");
			relationshipEdit.setText(contactinfo.getRelationship() + "");
			phoneEdit.setText(contactinfo.getContactphone() + "");
			seq = contactinfo.getSeq();
		} else if (!(obj instanceof Contactinfo)) {
			seq = bundle.getInt("seq");
		}
	}

	public static ProgressDialogUtils getProgressDialogUtils(FamilyInfoHandWriteActivity act) {
		return act.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(FamilyInfoHandWriteActivity act) {
		return act.timeChecker;
	}

	public static Contactinfo getPendingContact(FamilyInfoHandWriteActivity act) {
		return act.pendingContact;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any returned intent fills the fields.
		switch (requestCode) {
		case ref:
			if (data != null) {
				Bundle extras = data.getExtras();
				// The NUM extra holds the picked number, and it is set without removing
				// whitespace.
				String relation = extras.getString("NUM");
				String name = extras.getString("NAME");
				phoneEdit.setText(relation);
				nameEdit.setText(name);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_btn:
			if (HardwareStateCheck.isConect(this)) {
				if (Constants.TOKEN != null && Constants.TOKEN.length() > 0) {
					String name = nameEdit.getText().toString();
					String relationship = relationshipEdit.getText().toString();
					// Unlike the address-book form, the number is used as displayed, with no
					// whitespace removed.
					String conphone = phoneEdit.getText().toString();
					if (!"".equals(name) && !"".equals(relationship) && !"".equals(conphone)) {
						pendingContact = new Contactinfo();
						pendingContact.setName(name);
						pendingContact.setRelationship(relationship);
						pendingContact.setContactphone(conphone);
						pendingContact.setSeq(seq);
						pendingContact.setRef(ref);
						saveTask = new HandWriteContactSubmitTask(FamilyInfoHandWriteActivity.this);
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
		case R.id.contact_cancel:
			finish();
			break;
		case R.id.tv_con_phone:
			// Approved contacts get a toast here instead of the picker.
			if ((isreadonly != null) && (isreadonly.equals("1"))) {
				showShortToast("联系人审核通过不允许编辑");
			} else {
				Intent intent = new Intent(this, ContactsForMobileListActivity.class);
				// REORDER_TO_FRONT brings an existing picker instance forward instead of stacking
				// a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivityForResult(intent, ref);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_contract_info);
		LocationUtils.activityList.add(this);
		initViews();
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
