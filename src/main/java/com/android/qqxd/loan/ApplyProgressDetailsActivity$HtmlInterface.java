package com.android.qqxd.loan;

/**
 * 脚本接口类,处理
 */
public final class ApplyProgressDetailsActivity$HtmlInterface{
	final ApplyProgressDetailsActivity  activity;
	public ApplyProgressDetailsActivity$HtmlInterface(ApplyProgressDetailsActivity activity){
		this.activity = activity;
	}

	public void contractDialog() {
		activity.mHandler.sendEmptyMessage(1);
	}
}
