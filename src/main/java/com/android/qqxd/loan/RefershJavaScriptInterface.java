/*
 * Gives a WebView's JavaScript a refresh hook: with a network connection it sends message 1 to
 * ApplyActivity's shared handler so the page reloads; otherwise it shows a short toast.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

public class RefershJavaScriptInterface {
	final ApplyActivity applyActivity;
	public RefershJavaScriptInterface(ApplyActivity applyActivity) {
		this.applyActivity =applyActivity;
	}
	
	@JavascriptInterface
	public void refershWebview(){

		if(!HardwareStateCheck.isConect(applyActivity))
		{
			applyActivity.showShortToast("网络无法连接，请稍后再试");
		}
		else
		{
			ApplyActivity.getActivityResultHandler().sendEmptyMessage(1);  //通知webview重新刷新
		}
	}
}
