package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.entity.Contacts;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.SearchContactTool;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearFirstIdSearchClickListener;
import unnamed.ContactsAdapter;
import unnamed.FinishFirstIdClickListener;
import unnamed.FirstIdContactItemClickListener;
import unnamed.FirstIdSearchTextWatcher;

/**
 * 身份认证第一步选择紧急联系人：从手机通讯录选择（可搜索），把 NAME、NUM 交回
 */
public class ContactsForMobileListFirstIdActivity extends BaseActivity {
	private List<Contacts> contactsList = new ArrayList<Contacts>();
	private List<Contacts> filteredContacts = new ArrayList<Contacts>();
	private ContactsAdapter adapter = null;
	private ListView contactsListView = null;
	private EditText searchEditText = null;
	private Button clearButton = null;
	private TextView noResultView = null;
	private View emptyView = null;

	public static List<Contacts> getContactsList(ContactsForMobileListFirstIdActivity activity) {
		return activity.contactsList;
	}

	public static List<Contacts> getFilteredContacts(ContactsForMobileListFirstIdActivity activity) {
		return activity.filteredContacts;
	}

	public static ContactsAdapter getAdapter(ContactsForMobileListFirstIdActivity activity) {
		return activity.adapter;
	}

	public static ListView getContactsListView(ContactsForMobileListFirstIdActivity activity) {
		return activity.contactsListView;
	}

	public static EditText getSearchEditText(ContactsForMobileListFirstIdActivity activity) {
		return activity.searchEditText;
	}

	public static Button getClearButton(ContactsForMobileListFirstIdActivity activity) {
		return activity.clearButton;
	}

	public static TextView getNoResultView(ContactsForMobileListFirstIdActivity activity) {
		return activity.noResultView;
	}

	public static View getEmptyView(ContactsForMobileListFirstIdActivity activity) {
		return activity.emptyView;
	}

	// 按姓名搜索
	public static void filterContacts(ContactsForMobileListFirstIdActivity activity, String name) {
		List<Contacts> found = SearchContactTool.getInstance().getPersonNumber(name, activity);
		activity.filteredContacts = found == null ? new ArrayList<Contacts>() : new ArrayList<Contacts>(found);
		activity.noResultView.setVisibility(activity.filteredContacts.isEmpty() ? View.VISIBLE : View.GONE);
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
		findViewById(R.id.contacts_settings_btn).setVisibility(View.GONE);
		findViewById(R.id.contacts_back_btn).setOnClickListener(new FinishFirstIdClickListener(this));
		clearButton.setOnClickListener(new ClearFirstIdSearchClickListener(this));
		searchEditText.addTextChangedListener(new FirstIdSearchTextWatcher(this));

		List<Contacts> list = ContactsForMobileListActivity.readPhoneContacts(this);
		if (list == null || list.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			contactsList = list;
		}
		// the adapter's own screen is the other picker; here it only shows the list
		adapter = new ContactsAdapter(null, this, contactsList);
		contactsListView.setAdapter(adapter);
		contactsListView.setOnItemClickListener(new FirstIdContactItemClickListener(this));
	}
}
