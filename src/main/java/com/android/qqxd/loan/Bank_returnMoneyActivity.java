/*
 * Shows repayment HTML, passed in the "repay_to_bank" extra, in a WebView with JavaScript enabled
 * and an HtmlInterface registered as "interface". Before loading, initData replaces each
 * "{{a_href1}}" placeholder with a javascript: URL. That URL calls interface.gotoActivity with a
 * fixed activity action and the escaped order id, so a link in the page opens the next screen.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import unnamed.BankReturnMoneyBackListener;

public class Bank_returnMoneyActivity extends BaseActivity {
    private WebView webView = null;
    String orderId;
    String repayHtml = null;
    private Button backButton = null;

    private void addListener() {
        backButton.setOnClickListener(new BankReturnMoneyBackListener(this));
    }

    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // orderId passes through toJsString, so it lands in the script as a quoted literal that
        // cannot end the string early.
        String a_href = "javascript:interface.gotoActivity('com.loan.Submit_Mon_BindActivity'," + toJsString(orderId) + ")";
        repayHtml = intent.getStringExtra("repay_to_bank");
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bank_returnMoneyActivity$HtmlInterface(this), "interface");
        repayHtml = repayHtml.replace("{{a_href1}}", a_href);
        webView.loadDataWithBaseURL(null, repayHtml, "text/html", "utf-8", null);
    }

    private static String toJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webview);
        backButton = (Button) findViewById(R.id.back_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_return_money);
        LocationUtils.activityList.add(this);

        initView();
        initData();
        addListener();
    }
}
