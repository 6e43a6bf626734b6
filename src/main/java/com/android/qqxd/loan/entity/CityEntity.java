/*
 * Serializable city record holding CityID, CityName, ProID and CitySort as plain fields with
 * accessors. DistrictEntity carries a CityID field with the same name.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

/**
 * 市实体类
 * 
 */
public class CityEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Field names start with capitals, and mappers that bind by field name need keys spelled
	 * exactly like this.
	 */
	private int CityID;
	private String CityName;
	private int ProID;
	private int CitySort;

	public int getCityID() {
		return CityID;
	}

	public String getCityName() {
		return CityName;
	}

	public int getCitySort() {
		return CitySort;
	}

	public int getProID() {
		return ProID;
	}

	public void setCityID(int cityID) {
		// No "this." is needed because the parameter differs from the field only in case, so the
		// assignment targets the field.
		CityID = cityID;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public void setCitySort(int citySort) {
		CitySort = citySort;
	}

	public void setProID(int proID) {
		ProID = proID;
	}

	@Override
	public String toString() {
		return "CityEntity [CityID=" + CityID + ", CityName=" + CityName + ", ProID=" + ProID + ", CitySort="
				+ CitySort + "]";
	}

}
