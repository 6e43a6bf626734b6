/*
 * Wraps one MsgDataEntity together with a Type saying which kind of message it is. Because it is
 * Serializable, the wrapped entity and its items must stay serializable too.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class ChatMessage implements Serializable {

	private static final long serialVersionUID = 1L;
	private MsgDataEntity msg_datalists;
	private Type type;

	/**
	 * Java serialization writes enum constants by name, so renaming a constant breaks stored
	 * objects, while reordering does not.
	 */
	public enum Type {
		// 接收消息
		INPUT,
		// 发送消息
		OUTPUT,
		// 系统消息
		SYSTEMOUTPUT,
		// 图片消息
		IMG_OUTPUT,
		IMG_INPUT
	}

	public MsgDataEntity getMsg_datalists() {
		return msg_datalists;
	}

	public Type getType() {
		return type;
	}

	public void setMsg_datalists(MsgDataEntity msg_datalists) {
		this.msg_datalists = msg_datalists;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "ChatMessage [msg_datalists=" + msg_datalists + ", type=" + type + "]";
	}

}
