/*
 * Lets page script ask for a refresh. refershWebview shows a toast when there is no network and
 * otherwise posts message 3 to the activity's handler.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

/**
 * 内部类 用于js的调用 刷新webview
 */
public class ApplyProgressDetailsActivity$RefershJavaScriptInterface{
    final ApplyProgressDetailsActivity activity;
    
    public ApplyProgressDetailsActivity$RefershJavaScriptInterface(ApplyProgressDetailsActivity activity){
        this.activity = activity;
    }
    
    /**
     * Page script calls this on a WebView background thread, so the refresh is handed to the
     * handler instead of being done here.
     */
    @JavascriptInterface
    public void refershWebview(){          
        if (!HardwareStateCheck.isConect(activity)) {
            activity.showShortToast("网络无法连接，请稍后再试");
        }else{
        	activity.mHandler.sendEmptyMessage(3);
        }
    }
}
