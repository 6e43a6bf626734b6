/*
 * Reads a province, city and district hierarchy from the district_data database obtained through
 * DatabaseHelper and turns each table's rows into entity lists. Each method opens the database
 * itself, runs one query ordered by a sort column, and copies each row into a fresh entity. It
 * closes the cursor and the database in finally, so no connection outlives a call. On an exception
 * the error is logged and the method returns the rows collected so far, possibly an empty list,
 * never null.
 */
package com.android.qqxd.loan.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.qqxd.loan.entity.CityEntity;
import com.android.qqxd.loan.entity.DistrictEntity;
import com.android.qqxd.loan.entity.ProvinceEntity;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateDistrictDB {

	/**
	 * 根据省份ID查找相应的城市信息
	 */
	public List<CityEntity> getCityByProId(int proID) {

		// Built before the try so the final return always has a list, even when opening or
		// querying fails.
		List<CityEntity> list = new ArrayList<CityEntity>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		CityEntity citye = new CityEntity();
		
		try {
			db = DatabaseHelper.getInstance().getSqLiteDatabase(
					"district_data");
			// The int id is bound as a text selection argument, so proID 11 becomes {"11"} for
			// ProID=?, and rows come back ascending by CitySort.
			cursor = db.query("T_City", null,
					"ProID=?",
					new String[] { proID + "" }, null, null, "CitySort");

			while (cursor.moveToNext()) {
				// A new entity per row is required: reusing one object would make every list
				// element show the last row.
				citye = new CityEntity();
				citye.setProID(cursor.getInt(cursor
						.getColumnIndex("ProID")));
				citye.setCityName(cursor.getString(cursor
						.getColumnIndex("CityName")));
				citye.setCityID(cursor.getInt(cursor.getColumnIndex("CityID")));
				citye.setCitySort(cursor.getInt(cursor
						.getColumnIndex("CitySort")));
				list.add(citye);
			}
		} catch (Exception e) {
			LogUtils.v("Tag", "getNotReleasedAppealsList" + e.toString());
		} finally {

			// Cursor is closed before the database it came from; the null checks cover a failure
			// before either was assigned.
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;

	}
	
	/**
	 * 查询所有省份信息
	 */
	public List<ProvinceEntity> getProvince() {

		List<ProvinceEntity> list = new ArrayList<ProvinceEntity>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ProvinceEntity province = new ProvinceEntity();
		
		try {
			db = DatabaseHelper.getInstance().getSqLiteDatabase(
					"district_data");
			// No selection, so every province row is returned, ordered by ProSort.
			cursor = db.query("T_Province", null,
					null, null, null, null,
					"ProSort");

			while (cursor.moveToNext()) {
				province = new ProvinceEntity();
				province.setProID(cursor.getInt(cursor
						.getColumnIndex("ProID")));
				province.setProName(cursor.getString(cursor
						.getColumnIndex("ProName")));
				province.setProRemark(cursor.getString(cursor
						.getColumnIndex("ProRemark")));
				province.setProSort(cursor.getInt(cursor
						.getColumnIndex("ProSort")));
				list.add(province);
			}
		} catch (Exception e) {
			LogUtils.v("Tag", "getNotReleasedAppealsList" + e.toString());
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;

	}
	
	
	/**
	 * 根据城市ID查找相应的区县信息
	 */
	
	public List<DistrictEntity> getdistrictByCityID(int cityID) {

		List<DistrictEntity> list = new ArrayList<DistrictEntity>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		DistrictEntity district;
		
		try {
			db = DatabaseHelper.getInstance().getSqLiteDatabase(
					"district_data");
			// cityID is bound as text to CityID=?, and results are ordered by DisSort.
			cursor = db.query("T_District", null,
					"CityID=?",
					new String[] { cityID + "" }, null, null, "DisSort");

			while (cursor.moveToNext()) {
				district = new DistrictEntity();
				district.setCityID(cursor.getInt(cursor
						.getColumnIndex("CityID")));
				district.setDisName(cursor.getString(cursor
						.getColumnIndex("DisName")));
				district.setCityID(cursor.getInt(cursor.getColumnIndex("CityID")));
				district.setDisSort(cursor.getInt(cursor
						.getColumnIndex("DisSort")));
				list.add(district);
			}
		} catch (Exception e) {
			LogUtils.v("Tag", "getNotReleasedAppealsList" + e.toString());
		} finally {

			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;

	}
	

}
