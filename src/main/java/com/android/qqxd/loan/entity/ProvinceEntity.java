/*
 * Serializable value object holding one province record: a numeric ID, a display name, a sort key
 * and a remark, each with a plain getter and setter and shown by toString.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int ProID;
	private String ProName;
	/**
	 * A sort key only; nothing in this class orders by it, so callers decide the order.
	 */
	private int ProSort;
	private String ProRemark;

	public int getProID() {
		return ProID;
	}

	public String getProName() {
		return ProName;
	}

	public String getProRemark() {
		return ProRemark;
	}

	public int getProSort() {
		return ProSort;
	}

	public void setProID(int proID) {
		ProID = proID;
	}

	public void setProName(String proName) {
		ProName = proName;
	}

	public void setProRemark(String proRemark) {
		ProRemark = proRemark;
	}

	public void setProSort(int proSort) {
		ProSort = proSort;
	}

	@Override
	public String toString() {
		return "ProvinceEntity [ProID=" + ProID + ", ProName=" + ProName
				+ ", ProSort=" + ProSort + ", ProRemark=" + ProRemark + "]";
	}
	
}
