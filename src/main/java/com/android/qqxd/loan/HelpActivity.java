/*
 * Shows help content in a WebView with JavaScript enabled, using chrome and page clients that are
 * given this activity. Loading happens on resume: while nothing has been loaded, the network is up
 * and a login token exists, a TokenCheckTask is started, and other code marks completion through
 * setDataLoaded. The back key first walks back through the web view's history and, when there is
 * none, asks for a second press before all activities are closed.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;

import unnamed.HelpHandler;
import unnamed.HelpChromeClient;
import unnamed.HelpWebViewClient;
import unnamed.TokenCheckTask;

public class HelpActivity extends BaseActivity {
    private static final String TAG = HelpActivity.class.getSimpleName();
    private WebView webView = null;
    private TextView titleView = null;
    private TwoClickBackExit exit = null;
    public final Activity activity = this;

    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    /**
     * Stays false until setDataLoaded changes it, so each onResume tries again. Nothing in this
     * class sets it to true.
     */
    private boolean dataLoaded = false;
    private TokenCheckTask loadTask = null;

    private TimeChecker timeChecker;
    /**
     * Created during field initialization, before onCreate runs, with a reference to this
     * activity.
     */
    public Handler handler = new HelpHandler(HelpActivity.this);

    /**
     * @return the tag
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * @return the pDialogUtils
     */
    public static ProgressDialogUtils getPDialogUtils(HelpActivity helpActivity) {
        return helpActivity.pDialogUtils;
    }

    /**
     * @return the titleView
     */
    public static TextView getTitleView(HelpActivity helpActivity) {
        return helpActivity.titleView;
    }

    /**
     * @return the webView
     */
    public static WebView getWebView(HelpActivity helpActivity) {
        return helpActivity.webView;
    }

    /**
     * @param dataLoaded the dataLoaded to set
     */
    public static void setDataLoaded(HelpActivity helpActivity, boolean dataLoaded) {
        // This is the only way dataLoaded changes. Once it is true, onResume stops starting new
        // load tasks.
        helpActivity.dataLoaded = dataLoaded;
    }

    /**
     * @return the loadTask
     */
    public static TokenCheckTask getLoadTask(HelpActivity helpActivity) {
        return helpActivity.loadTask;
    }

    /**
     * @return the timeChecker
     */
    public static TimeChecker getTimeChecker(HelpActivity helpActivity) {
        return helpActivity.timeChecker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_layout);
        LocationUtils.activityList.add(this);

        exit = new TwoClickBackExit();

        webView = (WebView) findViewById(R.id.webView_msg);
        titleView = (TextView) findViewById(R.id.title_text);

        // 配置Java Script
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        // 配置超时取消登录
        timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
        // 设置WebChromeClient类
        webView.setWebChromeClient(new HelpChromeClient(HelpActivity.this));
        // 设置WebViewClient类
        webView.setWebViewClient(new HelpWebViewClient(HelpActivity.this));
    }

    private void pressAgainExit() {
        // TwoClickBackExit decides whether this press follows a recent one. The first press shows
        // a hint and starts its timer through doExitInOneSecond, and a second press in time closes
        // all registered activities.
        if (exit.isExit()) { // 判断是否退出
            // 退出所有activity
            LocationUtils.exitAllActivity();
        } else { // 否则显示再按一次退出
            Toast.makeText(getApplicationContext(), "再按一次将退出程序",
                    Toast.LENGTH_SHORT).show();
            exit.doExitInOneSecond();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // The view is forced visible before it navigates back through its history.
            webView.setVisibility(View.VISIBLE);
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否加载过
        if (!dataLoaded) {
            // 判断网络是否正常
            if (HardwareStateCheck.isConect(HelpActivity.this)) {
                // 判断用户令牌是否为空
                if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                    // 开启异步任务加载数据
                    loadTask = new TokenCheckTask(HelpActivity.this);
                    // The task is stored in loadTask so getLoadTask can hand it to other classes.
                    loadTask.execute();
                } else {
                    // A null or empty token counts as a login timeout and is handed to
                    // LocationUtils.tokenError.
                    showShortToast("登录超时,请重新登录");
                    LocationUtils.tokenError(context);
                }
            } else {
                // With no network only a toast is shown, and dataLoaded stays false, so the next
                // resume checks again.
                showShortToast("您的网络出错了，请检查网络连接");
            }
        }
    }

}
