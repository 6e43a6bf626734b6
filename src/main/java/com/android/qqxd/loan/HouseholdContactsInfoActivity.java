/*
 * Lists the family contacts held in the contact database and lets the user open one or add a new
 * one, up to six. Each resume starts a ContactsLoadTask when the device is online and a non-empty
 * token exists. That task works through the static getters and setters that expose the list,
 * adapter, list view, empty view, dialog helper, time checker and login entity. Returning from the
 * edit or add screens with RESULT_OK reloads the list from the database and refreshes or
 * reattaches the adapter. Request code 1 comes from tapping an item and request code 3 comes from
 * the add button.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.adapter.ListViewFamilyLinkmanAdapter;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateContactinfoDB;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Contactinfo;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import java.util.List;

import unnamed.ContactsLoadTask;

public class HouseholdContactsInfoActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {
	private ListView listView = null;
	private ListViewFamilyLinkmanAdapter adapter = null;
	private List<Contactinfo> list = null;
	private OperateContactinfoDB contactDb = null;
	private OperateUserinfoDB userDb = null;
	private Userinfo userinfo = null;
	private Button backButton = null;
	private android.widget.TextView addButton = null;
	private TextView emptyView = null;
	private ContactsLoadTask loadTask = null;
	private TimeChecker timeChecker = null;
	/**
	 * Unlike the other fields, the dialog helper is created at construction, so getPDialogUtils
	 * returns a non-null object even before onCreate runs.
	 */
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private LoginJsonEntity loginEntity = null;

	public static ContactsLoadTask getLoadTask(
			HouseholdContactsInfoActivity contactsInfoActivity) {
		return contactsInfoActivity.loadTask;
	}

	public static void setAdapter(HouseholdContactsInfoActivity activity,
			ListViewFamilyLinkmanAdapter adapter) {
		activity.adapter = adapter;
	}

	public static void setLoginEntity(HouseholdContactsInfoActivity activity,
			LoginJsonEntity loginEntity) {
		activity.loginEntity = loginEntity;
	}

	public static void setList(HouseholdContactsInfoActivity activity,
			List list) {
		activity.list = list;
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.family_linkman_info_back_btn);
		addButton = (android.widget.TextView) findViewById(R.id.family_linkman_info_add_btn);
		emptyView = (TextView) findViewById(R.id.family_contacs_show_nodata_txt);
		listView = (ListView) findViewById(R.id.family_contacs_listview);
		contactDb = OperateContactinfoDB.getInstance();
	}

	private void addListeners() {
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		addButton.setOnClickListener(this);
	}

	private void initTimeChecker() {
		// This screen reports timeouts through the shared TimeOutHandler.timeOutHandler instead of
		// a handler of its own.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler,
				10);
	}

	public static ProgressDialogUtils getPDialogUtils(
			HouseholdContactsInfoActivity activity) {
		return activity.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(
			HouseholdContactsInfoActivity activity) {
		return activity.timeChecker;
	}

	public static LoginJsonEntity getLoginEntity(
			HouseholdContactsInfoActivity activity) {
		return activity.loginEntity;
	}

	public static List getList(HouseholdContactsInfoActivity activity) {
		return activity.list;
	}

	public static ListView getListView(HouseholdContactsInfoActivity activity) {
		return activity.listView;
	}

	public static ListViewFamilyLinkmanAdapter getAdapter(
			HouseholdContactsInfoActivity activity) {
		return activity.adapter;
	}

	public static TextView getEmptyView(HouseholdContactsInfoActivity activity) {
		return activity.emptyView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 1, the list is reloaded into the existing adapter and the adapter is
		// notified. Visibility is left unchanged.
		if (resultCode == RESULT_OK && requestCode == 1) {
			list = contactDb.getContactinfoList();
			adapter.setList(list);
			adapter.notifyDataSetChanged();
		} else if (resultCode == RESULT_OK && requestCode == 2) {
			// For request code 2, the list view is shown and the adapter reattached only when the
			// reloaded list is non-empty; an empty result leaves the views as they were.
			list = contactDb.getContactinfoList();
			if (list != null && list.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter.setList(list);
				listView.setAdapter(adapter);
			}
		} else if (resultCode == RESULT_OK && requestCode == 3) {
			// Request code 3 returns from the add screen and follows the same steps as code 2.
			list = contactDb.getContactinfoList();
			if (list != null && list.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				adapter.setList(list);
				listView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.family_linkman_info_back_btn:
			finish();
			break;
		case R.id.family_linkman_info_add_btn:
			// Adding stops at six contacts. For example, with six entries the toast is shown and
			// no screen opens.
			if (list != null && list.size() >= 6) {
				Toast.makeText(this, "联系人已经达到上限", Toast.LENGTH_SHORT).show();
				break;
			}
			Bundle bundle = new Bundle();
			// The new contact's sequence number is the next position. With three contacts seq is
			// 4, and with a null list it is 1. The cap above keeps it at 6 or less.
			bundle.putInt("seq", list == null ? 1 : list.size() + 1);
			Intent intent = new Intent(this, FamilyInfoAddContactsActivity.class);
			intent.putExtra("OtherPersonalInfoActivity", bundle);
			startActivityForResult(intent, 3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_linkman_info);
		// The activity is added to the static LocationUtils.activityList, which holds a reference
		// to this screen after onCreate.
		LocationUtils.activityList.add(this);
		initViews();
		initTimeChecker();
		addListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// A position at or beyond the list size, or a null list, returns without opening anything.
		if (list != null && list.size() > position) {
			bundle.putSerializable("contactinfo", list.get(position));
			bundle.putSerializable("isreadonly", list.get(position));
		} else {
			return;
		}
		Intent intent = new Intent(this, FamilyInfoHandWriteActivity.class);
		intent.putExtra("addcontacts", "addcontactss");
		intent.putExtra("OtherPersonalInfoActivity", bundle);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no connection or no token, nothing loads and no message is shown.
		if (HardwareStateCheck.isConect(this)) {
			if ((Constants.TOKEN != null)
					&& !"".equals(Constants.TOKEN)) {
				loadTask = new ContactsLoadTask(this);
				loadTask.execute();
			}
		}
	}
}
