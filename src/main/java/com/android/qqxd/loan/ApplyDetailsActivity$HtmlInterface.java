/*
 * Bridge object exposed to the details page's JavaScript; its contractDialog call posts empty
 * message 1 to the activity's mHandler.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

public final class ApplyDetailsActivity$HtmlInterface {
    final ApplyDetailsActivity activity;
  
    public ApplyDetailsActivity$HtmlInterface(final ApplyDetailsActivity activity)
    {
    		this.activity = activity;
    }
    
    @JavascriptInterface
    public void contractDialog() {
    	activity.mHandler.sendEmptyMessage(1);
    }
}
