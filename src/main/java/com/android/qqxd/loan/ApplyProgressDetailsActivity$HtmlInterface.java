/*
 * Bridges page script to the activity: every JavaScript call to contractDialog posts message 1 to
 * the activity's handler.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

/**
 * 脚本接口类,处理
 */
public final class ApplyProgressDetailsActivity$HtmlInterface{
	final ApplyProgressDetailsActivity  activity;
	public ApplyProgressDetailsActivity$HtmlInterface(ApplyProgressDetailsActivity activity){
		this.activity = activity;
	}

	/**
	 * Page script calls this on a WebView thread, not the UI thread, so the handler message moves
	 * the work onto the handler's thread.
	 */
	@JavascriptInterface
	public void contractDialog() {
		activity.mHandler.sendEmptyMessage(1);
	}
}
