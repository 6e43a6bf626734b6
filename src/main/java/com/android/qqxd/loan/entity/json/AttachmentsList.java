/*
 * Serializable holder for a server reply that carries a status string and a list of Attachment
 * records; callers read both public fields directly.
 */
package com.android.qqxd.loan.entity.json;

import com.android.qqxd.loan.entity.Attachment;

import java.io.Serializable;
import java.util.List;

/**
 * 资料补传界面 --向服务器请求档案资料信息entity
 *
 */
public class AttachmentsList implements Serializable{

	private static final long serialVersionUID = 7439362746865264209L;
	
	/**
	 * 返回信息状态"OK::"请求成功，"ERR::"请求失败
	 */
	public String ret;
	
	/**
	 * 档案资料信息Entity集合
	 */
	public List<Attachment> attachments;
}
