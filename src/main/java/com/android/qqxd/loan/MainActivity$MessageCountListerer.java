/*
 * Callback that receives a message count, given as a string.
 */
package com.android.qqxd.loan;

public interface MainActivity$MessageCountListerer {

	/**
	 * 用count设置消息数
	 * @param count
	 */
	public abstract void setMessageCount(String count);
}
