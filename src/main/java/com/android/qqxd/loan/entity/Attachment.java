/*
 * Serializable record of one attachment message whose fields are public and read and written
 * directly, with no accessors.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class Attachment implements Serializable {

	private static final long serialVersionUID = -2412642960706332360L;

	public String fileurl;// PDF文件下载URL
	public int id;// 附件ID
	public boolean is_title_fixed;// 是否为通知栏标题
	public String memo;// 备注
	/**
	 * Plain int, so the 0/1/2 meanings are not enforced and any other value passes through
	 * unchecked.
	 */
	public int status;// 0=不显示; 1=需要显示; 2=已经查看;
	public String title;// 消息标题

	@Override
	public String toString() {
		return "Attachment [id=" + id + ", title=" + title + ", is_title_fixed=" + is_title_fixed + ", fileurl="
				+ fileurl + ", status=" + status + ", memo=" + memo + "]";
	}

}
