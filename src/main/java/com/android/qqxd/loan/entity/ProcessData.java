package com.android.qqxd.loan.entity;

import java.io.Serializable;

/**
 * 申请进度的一步 (an element of process_data)
 */
public class ProcessData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String seq;// 步骤 "1".."5"
	private String status;// 该步骤的状态 "0".."4"
	private String title;// 步骤名称
	private String date;// 步骤时间

	public String getSeq() {
		return seq;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

}
