/*
 * JavaScript refresh bridge for the payment-details page: when offline it shows a no-network
 * toast, otherwise it posts empty message 3 to the activity's mHandler.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

public class ApplyPaymentDetailsActivity$RefershJavaScriptInterface {
	
	final ApplyPaymentDetailsActivity activity;
	
	public ApplyPaymentDetailsActivity$RefershJavaScriptInterface(final ApplyPaymentDetailsActivity activity  ){
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void refershWebview() {
		if(!HardwareStateCheck.isConect(activity)){
			activity.showShortToast("网络无法连接，请稍后再试");			
		}else{
			activity.mHandler.sendEmptyMessage(3);
		}
	}
}
