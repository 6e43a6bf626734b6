/*
 * Bridge object that page JavaScript calls as "interface". Its one method starts an activity by
 * the action string the page passes, limited to this app's package. It adds the order id as the
 * "orderId" extra and brings an existing instance to the front instead of stacking a new one.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.webkit.JavascriptInterface;

/**
 * 给Html页面中的JavaScript提供可调用的Android方法。
 */
public final class Bank_returnMoneyActivity$HtmlInterface {
    final Bank_returnMoneyActivity activity;

    public Bank_returnMoneyActivity$HtmlInterface(
            Bank_returnMoneyActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void gotoActivity(String jumpToActivity, String orderid) {
        Intent nextIntent = new Intent(jumpToActivity);
        nextIntent.setPackage(activity.getPackageName());
        nextIntent.putExtra("orderId", orderid);
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(nextIntent);
    }
}
