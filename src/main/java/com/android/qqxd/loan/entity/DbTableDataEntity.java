/*
 * Pairs a table name with a list of rows and a canUpdate flag. The wildcard list type carries any
 * element class, so readers must cast elements themselves.
 */
package com.android.qqxd.loan.entity;

import java.util.List;

public class DbTableDataEntity {

	private boolean canUpdate;
	private String tableName;
	/**
	 * Starts as null, not as an empty list, so callers must check before iterating.
	 */
	private List<?> dataList = null;

	public List<?> getDataList() {
		return dataList;
	}

	public String getTableName() {
		return tableName;
	}

	public boolean isCanUpdate() {
		return canUpdate;
	}

	public void setCanUpdate(boolean canUpdate) {
		this.canUpdate = canUpdate;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
