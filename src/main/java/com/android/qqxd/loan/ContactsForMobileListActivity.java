package com.android.qqxd.loan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateContactsDB;
import com.android.qqxd.loan.entity.Contacts;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.SearchContactTool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearSearchClickListener;
import unnamed.ContactItemClickListener;
import unnamed.ContactListItemClickListener;
import unnamed.ContactsAdapter;
import unnamed.ContactsFinishClickListener;
import unnamed.OpenAppSettingsClickListener;
import unnamed.SaveContactsTask;
import unnamed.SearchTextWatcher;

/**
 * 从手机通讯录选择联系人（可搜索）。带 OtherPersonalInfoActivity 时转到 FamilyInfoContactsActivity
 * 保存为家庭联系人，否则把 NAME、NUM 交回调用者
 */
public class ContactsForMobileListActivity extends BaseActivity {
	private List<Contacts> contactsList = new ArrayList<Contacts>();
	private List<Contacts> filteredContacts = new ArrayList<Contacts>();
	private ContactsAdapter adapter = null;
	private ListView contactsListView = null;
	private EditText searchEditText = null;
	private Button clearButton = null;
	private TextView noResultView = null;
	private View emptyView = null;
	private OperateContactsDB contactsDbManager = null;

	public static List<Contacts> getContactsList(ContactsForMobileListActivity activity) {
		return activity.contactsList;
	}

	public static List<Contacts> getFilteredContacts(ContactsForMobileListActivity activity) {
		return activity.filteredContacts;
	}

	public static ContactsAdapter getAdapter(ContactsForMobileListActivity activity) {
		return activity.adapter;
	}

	public static ListView getContactsListView(ContactsForMobileListActivity activity) {
		return activity.contactsListView;
	}

	public static EditText getSearchEditText(ContactsForMobileListActivity activity) {
		return activity.searchEditText;
	}

	public static Button getClearButton(ContactsForMobileListActivity activity) {
		return activity.clearButton;
	}

	public static TextView getNoResultView(ContactsForMobileListActivity activity) {
		return activity.noResultView;
	}

	public static View getEmptyView(ContactsForMobileListActivity activity) {
		return activity.emptyView;
	}

	public static OperateContactsDB getContactsDbManager(ContactsForMobileListActivity activity) {
		return activity.contactsDbManager;
	}

	// 按姓名搜索
	public static void filterContacts(ContactsForMobileListActivity activity, String name) {
		List<Contacts> found = SearchContactTool.getInstance().getPersonNumber(name, activity);
		activity.filteredContacts = found == null ? new ArrayList<Contacts>() : new ArrayList<Contacts>(found);
		activity.noResultView.setVisibility(activity.filteredContacts.isEmpty() ? View.VISIBLE : View.GONE);
	}

	// 读取手机通讯录，没有权限时返回 null
	static List<Contacts> readPhoneContacts(BaseActivity activity) {
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Phone.CONTENT_URI,
					new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME);
		} catch (SecurityException e) {
			return null;
		}
		if (cursor == null) {
			return null;
		}
		List<Contacts> list = new ArrayList<Contacts>();
		while (cursor.moveToNext()) {
			if (!TextUtils.isEmpty(cursor.getString(1))) {
				Contacts contacts = new Contacts();
				contacts.setName(cursor.getString(0));
				contacts.setPhone(cursor.getString(1));
				list.add(contacts);
			}
		}
		cursor.close();
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_mobile);
		contactsListView = (ListView) findViewById(R.id.contacts_list);
		searchEditText = (EditText) findViewById(R.id.contacts_search_et);
		clearButton = (Button) findViewById(R.id.contacts_clear_btn);
		noResultView = (TextView) findViewById(R.id.contacts_no_result);
		emptyView = findViewById(R.id.contacts_empty);
		findViewById(R.id.contacts_back_btn).setOnClickListener(new ContactsFinishClickListener(this));
		findViewById(R.id.contacts_settings_btn).setOnClickListener(new OpenAppSettingsClickListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));

		List<Contacts> list = readPhoneContacts(this);
		if (list == null || list.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			contactsList = list;
			contactsDbManager = new OperateContactsDB(this);
			new Thread(new SaveContactsTask(this, contactsList)).start();
		}
		adapter = new ContactsAdapter(this, this, contactsList);
		contactsListView.setAdapter(adapter);
		// 点击的是全部联系人还是搜索结果，看列表当前显示的是哪一个
		contactsListView.setOnItemClickListener((parent, view, position, id) -> {
			if (ContactsAdapter.getList(adapter) == contactsList) {
				new ContactItemClickListener(this).onItemClick(parent, view, position, id);
			} else {
				new ContactListItemClickListener(this, ContactsAdapter.getList(adapter)).onItemClick(parent, view, position, id);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 家庭联系人已保存
		if (requestCode == 2 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
