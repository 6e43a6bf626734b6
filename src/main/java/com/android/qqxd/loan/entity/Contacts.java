/*
 * Serializable contact record with an empty constructor for deserializers and a full one taking
 * all six values in field order. Four fields carry Gson's @Expose marker and two do not.
 */
package com.android.qqxd.loan.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Contacts implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private int flag; // 1为紧急联系人;2为直系亲属
	@Expose
	private String name;
	@Expose
	private String phone;
	@Expose
	private String last; // 最后联系时间
	@Expose
	private String count; // 通话次数
	
	public Contacts() {
	}

	/**
	 * The argument order is id, flag, name, phone, last, count, and swapping two of the String
	 * arguments still compiles.
	 */
	public Contacts(int id, int flag, String name, String phone, String last, String count) {
		this.id = id;
		this.flag = flag;
		this.name = name;
		this.phone = phone;
		this.last = last;
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public int getFlag() {
		return flag;
	}

	public int getId() {
		return id;
	}

	public String getLast() {
		return last;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "Contacts [id=" + id + ", flag=" + flag + ", name=" + name + ", phone=" + phone + ", last=" + last
				+ ", count=" + count + "]";
	}
}
