/*
 * Serializable district record with Id, DisName, CityID and DisSort. Its CityID matches the field
 * of the same name in CityEntity.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

/**
 * 区县实体类
 * 
 */
public class DistrictEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Field names are capitalised, and the setters assign without "this." because each parameter
	 * differs from its field only in case.
	 */
	private int Id;
	private String DisName;
	private int CityID;
	private int DisSort;

	public int getCityID() {
		return CityID;
	}

	public String getDisName() {
		return DisName;
	}

	public int getDisSort() {
		return DisSort;
	}

	public int getId() {
		return Id;
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public void setDisName(String disName) {
		DisName = disName;
	}

	public void setDisSort(int disSort) {
		DisSort = disSort;
	}

	public void setId(int id) {
		Id = id;
	}

	@Override
	public String toString() {
		return "DistrictEntity [Id=" + Id + ", DisName=" + DisName + ", CityID=" + CityID + ", DisSort=" + DisSort + "]";
	}

}
