/*
 * Looks up phone numbers in the device contacts by display name. An exact-name query runs first;
 * if it yields no rows, a fuzzy query matches any single character of the name and keeps only the
 * contacts whose names share the most of those characters. The one shared instance reuses
 * numberList: a list returned from an exact match is the same object the next call clears.
 */
package com.android.qqxd.loan.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.android.qqxd.loan.entity.Contacts;

import java.util.ArrayList;
import java.util.List;

public class SearchContactTool {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static SearchContactTool instance = null;

	/**
	 * The column order here fixes the two index constants below: position 0 is the display name
	 * and position 1 is the number.
	 */
	private static final String[] PHONES_PROJECTION = new String[] {
			Phone.DISPLAY_NAME, Phone.NUMBER };

	/** 联系人显示名称 **/
	private static final int PHONES_DISPLAY_NAME_INDEX = 0;

	/** 电话号码 **/
	private static final int PHONES_NUMBER_INDEX = 1;

	private List<Contacts> numberList = new ArrayList<Contacts>();

	public static SearchContactTool getInstance() {
		if (instance == null) {
			instance = new SearchContactTool();
		}
		return instance;
	}

	/**
	 * Splits a name into one-character strings that become the fuzzy keywords, e.g. "张三" gives
	 * {"张", "三"}.
	 */
	private String[] splitNameByWord(String name) {
		String[] strs = new String[name.length()];
		for (int i = 0; i < name.length(); i++) {
			strs[i] = name.charAt(i) + "";
		}
		return strs;
	}

	/**
	 * Returns null only when the provider gives no cursor; otherwise it returns the exact matches,
	 * or the fuzzy result when there are none.
	 */
	public List<Contacts> getPersonNumber(String name, Context context) {
		this.numberList.clear();
		// 得到手机通讯录联系人信息
		ContentResolver resolver = context.getContentResolver();
		// 获取手机联系人
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION,
				Phone.DISPLAY_NAME + " = ?", new String[] { name }, null);
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
				Contacts contacts = new Contacts();
				// The searched name is stored because the equality query guarantees it equals the
				// row's display name.
				contacts.setName(name);
				contacts.setPhone(phoneNumber);
				this.numberList.add(contacts);
			}
			phoneCursor.close();
			if (this.numberList.size() == 0) {
				// 模糊搜索
				this.numberList = getPhoneContacts(splitNameByWord(name),
						context);
			}
			return this.numberList;
		}
		return null;
	}

	/**
	 * Builds one "like ?" clause per keyword joined by OR, so a row matches when its name contains
	 * any keyword. Each row is then scored by how many keywords its name contains, and the
	 * highest-scoring rows are kept, ties included.
	 */
	public List<Contacts> getPhoneContacts(String[] name, Context context) {
		List<Contacts> finallist = new ArrayList<Contacts>();
		ContentResolver resolver = context.getContentResolver();
		int max = 0;
		// 获取手机联系人
		int length = name.length;
		String selection = Phone.DISPLAY_NAME + " like ?";
		// Appends length-1 extra clauses, so the placeholder count equals length, e.g. two
		// keywords give "display_name like ?or display_name like ?".
		for (int i = 0; i < length - 1; i++) {
			selection = selection + "or " + Phone.DISPLAY_NAME + " like ?";
		}
		LogUtils.i("xxx", "selection = " + selection);
		String[] query = new String[length];
		for (int i = 0; i < length; i++) {
			// Wrapping each keyword in % makes LIKE match it anywhere in the name.
			query[i] = "%" + name[i] + "%";
		}
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
				PHONES_PROJECTION, selection, query, null);
		LogUtils.i("xxx", "cursor = " + phoneCursor.getCount());
		while (phoneCursor.moveToNext()) {
			// 得到手机号码
			String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
			// 当手机号码为空的或者为空字段 跳过当前循环
			if (TextUtils.isEmpty(phoneNumber))
				continue;
			// 得到联系人名称
			String contactName = phoneCursor
					.getString(PHONES_DISPLAY_NAME_INDEX);
			LogUtils.i("xxx", "name = " + contactName + " number= "
					+ phoneNumber);
			// 统计联系人名称中包含关键字中字的个数，只保留个数最多的联系人

			int flag = 0;
			// The score counts keywords, not occurrences: keywords {"张","三"} against "张三张" score
			// 2, not 3.
			for (int i = 0; i < name.length; i++) {
				for (int j = 0; j < contactName.length(); j++) {
					if (name[i].equals(contactName.charAt(j) + "")) {
						flag++;
						// 找到一个  直接跳出   不继续查找  否则假如搜索 张三  张三张  则会被统计下来
						break;
					}
				}
			}
			// 找到一个最佳匹配  直接放入并清空其他
			if (flag > max) {
				// A higher score drops every earlier candidate, e.g. rows scoring 1, 2, 2 in that
				// order leave only the two rows scoring 2.
				finallist.clear();
				Contacts contacts = new Contacts();
				contacts.setName(contactName);
				contacts.setPhone(phoneNumber);
				finallist.add(contacts);
				max = flag;
				LogUtils.i("xxx", "找到一个最匹配  " + contactName);
			} else if (flag == max) {
				// 找到一个并列最匹配项
				Contacts contacts = new Contacts();
				// Because max starts at 0, rows scoring 0 are also kept here until some row scores
				// higher.
				contacts.setName(contactName);
				contacts.setPhone(phoneNumber);
				finallist.add(contacts);
				LogUtils.i("xxx", "新增  " + contactName);
			} else {
				// 有部分或者完全都不匹配
				LogUtils.i("xxx", "丢弃  " + contactName);
			}
		}
		for (int i = 0; i < finallist.size(); i++) {
			LogUtils.i("xxx", "finalName = " + finallist.get(i).toString());
		}
		phoneCursor.close();
		return finallist;
	}

}
