/*
 * Script bridge that runs the submit task again. When online and a non-empty token is present, it
 * builds a new ApplyVerifySubmitTask, stores it on the activity and runs it. Without a token
 * nothing happens; offline it only shows a toast.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.HardwareStateCheck;

import unnamed.ApplyVerifySubmitTask;

/**
 * 内部类 用于js的调用 刷新webview
 */
public class ApplyVerifyActivity$RefershJavaScriptInterface {
	final ApplyVerifyActivity activity;

	public ApplyVerifyActivity$RefershJavaScriptInterface(ApplyVerifyActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void refershWebview() {
		if (!HardwareStateCheck.isConect(activity)) {
			activity.showShortToast("网络无法连接，请稍后再试");
		} else {
			if (!(Constants.TOKEN == null || Constants.TOKEN.length()<=0)) {
				// The task is stored on the activity first, so the activity and its helpers reach
				// the same task through getLoadTask.
				activity.loadTask = new ApplyVerifySubmitTask(activity);
				ApplyVerifyActivity.getLoadTask(activity).execute();
			}
		}
	}
}
