/*
 * Exposes refershWebview to page JavaScript: it posts message 3 to the owning activity's handler,
 * then shows a toast when no network connection is found.
 */
package com.android.qqxd.loan;

import android.webkit.JavascriptInterface;

import com.android.qqxd.loan.utils.HardwareStateCheck;

public class RecommendedApplicationActivity$RefershJavaScriptInterface
{
  final RecommendedApplicationActivity activity;

  public RecommendedApplicationActivity$RefershJavaScriptInterface(RecommendedApplicationActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Android only lets script call methods carrying this annotation.
   */
  @JavascriptInterface
  public void refershWebview()
  {
    this.activity.handler.sendEmptyMessage(3);
    if (!HardwareStateCheck.isConect(this.activity))
      this.activity.showShortToast("网络无法连接，请稍后再试");
  }
}
