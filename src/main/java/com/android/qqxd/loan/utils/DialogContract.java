/*
 * Shows the loan contract in a dialog and remembers whether the user agreed to it; the verify
 * screen signs only after isAgree has become true.
 */
package com.android.qqxd.loan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Button;

public class DialogContract {
	// 是否已经同意借贷协议
	public boolean isAgree = false;

	public void showContract(Context context, final Button protocolButton,
			String contract) {
		WebView webView = new WebView(context);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.loadDataWithBaseURL(null, contract == null ? "" : contract,
				"text/html", "utf-8", null);
		new AlertDialog.Builder(context)
				.setTitle("借贷协议")
				.setView(webView)
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						isAgree = true;
						if (protocolButton != null) {
							protocolButton.setSelected(true);
						}
						dialog.dismiss();
					}
				})
				.setNegativeButton("关闭", null)
				.show();
	}
}
