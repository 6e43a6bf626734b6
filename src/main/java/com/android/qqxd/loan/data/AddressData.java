/*
 * A small fixed list of provinces, their cities and the cities' districts for the address wheel,
 * indexed [province][city][district].
 */
package com.android.qqxd.loan.data;

public class AddressData {
	public static final String[] PROVINCES = { "北京", "广东" };

	public static final String[][] CITIES = {
			{ "北京" },
			{ "广州", "深圳" } };

	public static final String[][][] COUNTIES = {
			{ { "东城区", "西城区", "朝阳区", "海淀区" } },
			{ { "越秀区", "天河区", "海珠区" }, { "福田区", "罗湖区", "南山区" } } };
}
