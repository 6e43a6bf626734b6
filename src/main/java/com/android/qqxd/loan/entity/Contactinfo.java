/*
 * Serializable record of one contact entry: an id, a slot number seq, the name, relationship and
 * phone, a read-only marker and an expiry flag ref. Setters store values as given and check none
 * of the documented ranges.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class Contactinfo implements Serializable {
	private static final long serialVersionUID = 5609616240473357913L;
	private int id;// ID
	/**
	 * Unchecked: the comment names slots 1, 3 and 5, but nothing here rejects 2, 4 or values
	 * outside 1-5.
	 */
	private int seq;// "序号 1-5，1为直系亲属，3为其他亲属，5为紧急联系人",
	private String name;// "姓名",
	private String relationship;// "关系",
	private String contactphone;// "联系方式",
	/**
	 * Kept as a String rather than a boolean, so callers compare text, and it is null until set.
	 */
	private String isreadonly;// 是否为只读信息
	/**
	 * A new object starts at 0, which under the comment's scheme reads as not expired.
	 */
	private int ref;// 标识该项是否因为到期被屏蔽了 0=未到期; 1=已经到期，屏蔽该项

	public String getContactphone() {
		return contactphone;
	}

	public int getId() {
		return id;
	}

	public String getIsreadonly() {
		return isreadonly;
	}

	public String getName() {
		return name;
	}

	public int getRef() {
		return ref;
	}

	public String getRelationship() {
		return relationship;
	}

	public int getSeq() {
		return seq;
	}

	public void setContactphone(String contactphone) {
		this.contactphone = contactphone;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsreadonly(String isreadonly) {
		this.isreadonly = isreadonly;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRef(int ref) {
		this.ref = ref;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	@Override
	public String toString() {
		return "Contactinfo [id=" + id + ", seq=" + seq + ", name=" + name + ", relationship=" + relationship
				+ ", contactphone=" + contactphone + ", isreadonly=" + isreadonly + ", ref=" + ref + "]";
	}

}
