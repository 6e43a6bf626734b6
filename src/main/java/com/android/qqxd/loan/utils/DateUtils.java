/*
 * Shortens a server date such as "2015-06-30 12:00:00" to its day, "2015-06-30".
 */
package com.android.qqxd.loan.utils;

public class DateUtils {

	public static String getShortDate(String date) {
		if (date == null) {
			return "";
		}
		String trimmed = date.trim();
		int space = trimmed.indexOf(' ');
		if (space < 0) {
			space = trimmed.indexOf('T');
		}
		return space > 0 ? trimmed.substring(0, space) : trimmed;
	}
}
