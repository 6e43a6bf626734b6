/*
 * JavaScript bridge for the payment-details page. contractDialog posts empty message 1 to mHandler
 * when online, and otherwise switches the WebView to the bundled no_web.html page.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import android.view.View;

import com.android.qqxd.loan.utils.HardwareStateCheck;

public final class ApplyPaymentDetailsActivity$HtmlInterface {
    final ApplyPaymentDetailsActivity activity;
  
    public ApplyPaymentDetailsActivity$HtmlInterface(final ApplyPaymentDetailsActivity activity)
    {
    		this.activity = activity;
    }
    
    @JavascriptInterface
    public void contractDialog() {
    	if (HardwareStateCheck.isConect(activity)) {
    		activity.mHandler.sendEmptyMessage(1);
    	} else {
    		// Bridge methods run off the UI thread, so the WebView change is posted through
    		// runOnUiThread.
    		activity.runOnUiThread(new Runnable() {
    			public void run() {
    				ApplyPaymentDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
    				ApplyPaymentDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
    			}
    		});
    	}
    }
}
