/*
 * Access to the stored list of recommended ("cloud") apps. Only the instance is used so far; the
 * loader that would fill and read the list is not in the tree, so nothing is stored yet.
 */
package com.android.qqxd.loan.data;

import android.content.Context;

public class OperateCloudAppListDB {
	private static OperateCloudAppListDB instance;

	private OperateCloudAppListDB() {

	}

	public static synchronized OperateCloudAppListDB getInstance(Context context) {
		if (null == instance) {
			instance = new OperateCloudAppListDB();
		}
		return instance;
	}
}
