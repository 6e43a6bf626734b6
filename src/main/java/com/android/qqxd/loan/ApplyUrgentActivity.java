/*
 * Loads the urgent-service payment page in a WebView; its address arrives as the
 * urgent_service_pay_url extra. onCreate registers the activity in LocationUtils.activityList.
 * Then initView wires the script bridge and the WebView clients, initData loads the page, and the
 * confirm button listener is set. When online, initData sets RESULT_OK and posts message 0; when
 * offline it posts message 1. runInitData lets outside helpers repeat the load.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ApplyUrgentCloseListener;
import unnamed.ApplyUrgentChromeClient;
import unnamed.ApplyUrgentHandler;
import unnamed.ApplyUrgentWebViewClient;

public class ApplyUrgentActivity extends BaseActivity {

    private WebView webView = null;// 加载支付页面
    private TextView payTipView = null;
    private Button confirmButton = null;

    public final Activity activity = this;

    private TimeChecker timeChecker;// 超时标记

    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    
    private String payUrl = null;// 加急服务付款页面地址
    
    /**
     * Handler shared by initData, the refresh bridge and the TimeChecker.
     */
    public Handler handler = new ApplyUrgentHandler(this);

    // 供外部处理器和回调访问的方法
    public static ProgressDialogUtils getProgressDialogUtils(ApplyUrgentActivity activity) {
        return activity.pDialogUtils;
    }

    public static WebView getWebView(ApplyUrgentActivity activity) {
        return activity.webView;
    }

    /**
     * Re-running initData builds a new TimeChecker and reads payUrl from the intent again each
     * time.
     */
    public static void runInitData(ApplyUrgentActivity activity) {
        activity.initData();
    }

    /**
     * 添加监听器
     */
    private void initListeners() {
        confirmButton.setOnClickListener(new ApplyUrgentCloseListener(this));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        timeChecker = new TimeChecker(handler, 10);
        payUrl = this.getIntent().getStringExtra("urgent_service_pay_url");

        if (HardwareStateCheck.isConect(this)) {
            // getStringExtra returns null when the extra is absent, so payUrl can be null here.
            webView.loadUrl(payUrl);
            // The result is set to RESULT_OK as soon as loading starts, before any payment outcome
            // is known, so the caller sees OK whenever the device was online.
            setResult(RESULT_OK);
            /*
             * 启用支持javascript
             */
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            // On the offline path no page is loaded and the result is not set here.
            handler.sendEmptyMessage(1);
        }
    }
    
    /**
     * 初始化视图
     */
    private void initView() {
        webView = (WebView) findViewById(R.id.activity_apply_urgent_WebView_id);
        payTipView = (TextView) findViewById(R.id.activity_apply_urgent_payTip_id);
        confirmButton = (Button) findViewById(R.id.activity_apply_urgent_confirm_button_id);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is registered before initData loads the page, because injected objects only
        // appear after a page load.
        webView.addJavascriptInterface(new ApplyUrgentActivity$RefershJavaScriptInterface(this),"loan");
        webView.setWebChromeClient(new ApplyUrgentChromeClient(this));
        webView.setWebViewClient(new ApplyUrgentWebViewClient(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_urgent);
        LocationUtils.activityList.add(this);
        initView();
        initData();
        initListeners();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is no earlier page does the key go
        // to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.setVisibility(View.VISIBLE);
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
