/*
 * Serializable holder for one contact entry: sequence number, name, relationship, phone and a
 * read-only marker kept as a String. toString lists all five fields.
 */
package com.android.qqxd.loan.entity.json;

import java.io.Serializable;

public class Contacts implements Serializable{

	private static final long serialVersionUID = 1L;
	public int seq;
	public String name;
	public String relationship;
	public String contactphone;
	public String isreadonly;
	@Override
	public String toString() {
		return "Contacts [seq=" + seq + ", name=" + name + ", relationship="
				+ relationship + ", contactphone=" + contactphone
				+ ", isreadonly=" + isreadonly + "]";
	}
	
}
