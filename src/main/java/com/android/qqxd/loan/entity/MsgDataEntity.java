/*
 * Serializable batch of chat messages: a list of MsgDataItemEntity plus the largest and smallest
 * timestamps, a send flag and the user's sex, all scalars kept as Strings. ChatMessage wraps one
 * of these objects.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;
import java.util.List;

public class MsgDataEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Timestamps are Strings, so text comparison orders them correctly only at equal length: "999"
	 * sorts after "1000".
	 */
	private String max_timestamp;// 最大的时间戳
	private String min_timestamp;// 最小时间戳
	private String is_send;
	private String user_sex;
	/**
	 * null until set, so callers must check before iterating.
	 */
	private List<MsgDataItemEntity> msgdata;

	public String getIs_send() {
		return is_send;
	}

	public String getMax_timestamp() {
		return max_timestamp;
	}

	public String getMin_timestamp() {
		return min_timestamp;
	}

	/**
	 * Returns the list itself, not a copy, so changes made through it alter this entity.
	 */
	public List<MsgDataItemEntity> getMsgdata() {
		return msgdata;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	public void setMax_timestamp(String max_timestamp) {
		this.max_timestamp = max_timestamp;
	}

	public void setMin_timestamp(String min_timestamp) {
		this.min_timestamp = min_timestamp;
	}

	public void setMsgdata(List<MsgDataItemEntity> msgdata) {
		this.msgdata = msgdata;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	@Override
	public String toString() {
		return "MsgDataEntity [max_timestamp=" + max_timestamp + ", min_timestamp=" + min_timestamp + ", is_send="
				+ is_send + ", user_sex=" + user_sex + ", msgdata=" + msgdata + "]";
	}

}
