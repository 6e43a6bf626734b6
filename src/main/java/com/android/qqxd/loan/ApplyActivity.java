/*
 * Runs the main loan screen, which switches among three panes through a bottom radio group: an
 * amount-and-term picker that shows a computed monthly repayment, a web pane, and a five-step
 * progress pane. onCreate finds the views. initData then reads the credit limit, yearly rate, fee
 * and period count from either the loan-config database or shared preferences, sizes both seek
 * bars from them and restores the last chosen amount and term. bindListeners sends the buttons to
 * one shared click listener and the tabs to onCheckedChanged. Handlers, listeners and tasks in
 * another package reach the private state through the static get and set methods, which take the
 * instance as their first argument. The chosen amount, term and slider positions are saved in
 * onPause and read back in onResume, which also resets them when the saved amount exceeds the
 * credit limit.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateCloudAppListDB;
import com.android.qqxd.loan.data.OperateLoanconfig_V2DB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.entity.ProcessData;
import com.android.qqxd.loan.entity.ProcessRequest_DataEntity;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.NoticeDialog;
import com.baidu.location.LocationClient;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityResultHandler;
import unnamed.ApplyClickListener;
import unnamed.ApplyHandler;
import unnamed.ApplyMainHandler;
import unnamed.ApplyStartHandler;
import unnamed.ApplyWebChromeClient;
import unnamed.ApplyWebViewClient;
import unnamed.CancelLoanTask;
import unnamed.CloudAppListLoader;
import unnamed.ConfirmDialogNegativeListener;
import unnamed.ConfirmDialogPositiveListener;
import unnamed.CustomDialogButtonListener;
import unnamed.DaySeekBarListener;
import unnamed.LoanSubmitTask;
import unnamed.MoneySeekBarListener;
import unnamed.RequestProcessTask;
import unnamed.StudentLoanTask;
import unnamed.TimeCheckHandler;
import unnamed.UserInfoFetchTask;

/**
 * Implements OnCheckedChangeListener so the three bottom tab buttons report straight to
 * onCheckedChanged, which shows or hides the matching pane.
 */
@SuppressLint({ "NewApi", "CutPasteId", "HandlerLeak" })
public class ApplyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	/**
	 * 第一组：申请贷款
	 */
	public static final int GROUP_LOAN_APPLICATION = 0x01;

	/**
	 * 第二组：跟踪放款
	 */
	public static final int GROUP_RADIOBUTTON_FOLLOW_UP = 0x02;
	
	/**
	 * 刷新第二组
	 */
	public final static int REFRESH_RADIOBUTTON_FOLLOW_UP = 0x03;

    /**
     * 用户登录/验证成功后返回的json信息对象
     */
    public static LoginJsonEntity loginJson = null;

    // Set to the newest instance in onCreate and never cleared in this class, so it refers to
    // whichever ApplyActivity was created last.
    public static Context context = null;

    // Created once when the class loads and shared by every instance; outside code reaches it by
    // class name rather than through an accessor.
    public static final Handler applyHandler = new ApplyHandler();

    // Receives empty message 0 from initData when a login token exists and no notice text came
    // with the intent; like the handler above it is created once at class load and shared by all
    // instances.
    public static final Handler APPLYHANDLER_HANDLER = new ApplyStartHandler();

    // Static so getRadioGroup can hand it out without an instance; initView reassigns it, so after
    // a second onCreate it points at the newer screen's group.
    private static RadioGroup radioGroup;

    // Static for the same reason as the radio group; getTabRadioButtonThree returns whatever the
    // latest initView stored.
    private static RadioButton tabRadioButtonThree = null;

    // Reassigned in onCreate to an ActivityResultHandler bound to the new instance; it is null
    // until the first onCreate finishes, and onActivityResult sends it message 0 or 1.
    private static Handler mHandler = null;
    // Separate from mHandler despite the near-identical name: this one is built once at class load
    // from ApplyMainHandler and is not reassigned anywhere in this class.
    public static Handler mhandler = new ApplyMainHandler();

    // Created in onCreate; pressAgainExit uses it to tell a first back press from a quick second
    // one.
    private TwoClickBackExit exit = null;

    private Button btnMoneyPlus = null;
    private Button btnMoneyMinus = null;
    private Button btnSubmit = null;
    private Button btnNotice = null;
    // Hint line under the sliders, rewritten with colored HTML by every calculateRepayment call.
    private TextView interestHintText = null;
    // One listener instance serves eleven clickable views in bindListeners, so it has to be built
    // before that call, as onCreate does.
    private ApplyClickListener clickListener = null;
    // Labels for each installment count, filled by initMonthOptions; stays null when no loan
    // configuration was found.
    private String[] monthOptions;
    // Labels for each amount step, from 500元 upward in 100 yuan steps, filled by
    // initAmountOptions; null when no configuration was found.
    private String[] amountOptions;
    // Number of repayment periods allowed by the loan configuration; it sets the term slider's
    // range and stays 0 without a configuration.
    public int InstallmentSize;
    /**
     * 用户信息实体
     */
    private Userinfo userInfo;
    // Created in initData; onPause and onResume use it without a null check, so they rely on
    // onCreate having reached initData.
    private SharedPreferanceUtils sharedPreferance;
    // Singleton obtained in loadCloudAppList before the loader thread starts, so the loader can
    // read it through getCloudAppListDB.
    private OperateCloudAppListDB cloudAppListDB;
    // Built in initData with the TimeCheckHandler below and the value 10; outside classes get it
    // through getTimeChecker.
    private TimeChecker timeChecker;
    // Pane for the first tab; it is the one pane initView makes visible.
    private ScrollView scrollViewMain;
    // Pane for the third tab, holding the five progress steps, the urgent row and its buttons.
    private ScrollView scrollViewDetail;
    // Pane for the second tab, wrapping the WebView.
    private ScrollView scrollViewWeb;

    // Credit limit from the configuration, truncated to whole yuan; 0 when none was loaded. It
    // bounds the amount slider and drives the reset check in onResume.
    private int maxCredit;

    int openCount = 0;
    // Taken from the application object in startLocation and stopped in onStop; null until
    // startLocation gets that far.
    private LocationClient locationClient = null;
    // Written only from outside through setLocationCity and read back through getLocationCity.
    private String locationCity = null;

    // Set only on the logged-in path of initData, when the configuration database has an entry.
    private Loanconfig_V2 loanConfig = null;

    // Repayment text such as 117.00, rebuilt by every calculateRepayment call; the hint shows only
    // the part before the dot.
    private String monthlyPayment = null;
    // Progress dialog helper lent to tasks and handlers through getDialogUtils.
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    // Saved amount text as read from preferences; onPause stores the bare digits from moneyText,
    // and initData keeps only what precedes 元 before parsing.
    private String borrowMoneyText = null;
    // Saved term text; initData keeps the part before 个 as the month count.
    private String borrowDayText = null;
    // Amount slider: progress p stands for (p + 5) * 100 yuan, so 0 means 500 and the maximum is
    // maxCredit / 100 - 5.
    private SeekBar moneySeekBar = null;
    // Term slider: month m is stored as progress (m - 1) * 100, so 6 months is 500 and the maximum
    // is (InstallmentSize - 1) * 100.
    private SeekBar daySeekBar = null;
    private Button btnDayMinus = null;
    private Button btnDayPlus = null;
    private RelativeLayout layoutMoneyRow = null;
    private RelativeLayout layoutDayRow = null;
    private RelativeLayout layoutCredit = null;
    private TextView moneyText = null;
    private TextView dayText = null;
    // Yearly interest rate as a fraction; calculateRepayment divides it by 12 to get the
    // per-period rate.
    double YearInterestRate;
    // Flat fee added to each period's payment in calculateRepayment.
    double InstallmentFee;
    // Task held for outside classes, which store and read it through setRefreshTask and
    // getRefreshTask.
    private LoanSubmitTask refreshTask = null;
    //////////////底部切换/////////////
    private RadioButton tabRadioButtonOne = null;
    private RadioButton tabRadioButtonTwo = null;
    private Bitmap cachedBitmap = null;
    //////////////借款详情//////////////
    private RelativeLayout layoutUrgent = null;
    // Progress request task, started by onCheckedChanged each time the third tab is chosen online
    // with a token.
    private RequestProcessTask tokenTask = null;
    // Task held only for outside classes, through setUserTask and getUserTask.
    private CancelLoanTask userTask = null;
    // Task started by onCheckedChanged each time the second tab is chosen online.
    private StudentLoanTask webTask = null;

    // Title and subtitle views found inside the progress pane and handed out through getTitleText
    // and getSubtitleText.
    private TextView titleText = null;
    private TextView subtitleText = null;

    // Starts as an empty entity so getProcessRequest returns non-null before any task replaces it.
    private ProcessRequest_DataEntity processRequest = new ProcessRequest_DataEntity();
    // Identifier stored and read only by outside classes through setId and getId.
    private String id = null;
    // Steps passed in by outside classes through setProcessData; ProgresstextValue takes its list
    // as an argument rather than reading this field.
    private List<ProcessData> process_data = null;

    // Icons and connecting lines of the five progress steps; step five has an icon but no line.
    private ImageView iconStep1 = null;
    private TextView lineStep1 = null;
    private ImageView iconStep2 = null;
    private TextView lineStep2 = null;
    private ImageView iconStep3 = null;
    private TextView lineStep3 = null;
    private ImageView iconStep4 = null;
    private TextView lineStep4 = null;
    private ImageView iconStep5 = null;

    // Extra note shown under step five when its status is 3 or 4, unless it is null or the literal
    // text null.
    private String statusMessage = null;
    // Urgent button and extra button inside the progress pane, both sent to the shared click
    // listener.
    private Button button_urgent = null;
    private Button btnExtra = null;
    // Notice text found in the whole layout; choosing the first tab hides it.
    private TextView noticeText = null;
    // Second-tab page; initData turns on JavaScript and adds a bridge object for it.
    private WebView webView = null;
    // Task held for outside classes through setContentTask and getContentTask.
    private UserInfoFetchTask contentTask = null;

    // TimeCheckHandler bound to this instance; passed to the TimeChecker created in initData.
    public Handler handler = new TimeCheckHandler(this);

    // Digits of the saved amount, used once in initData to place the amount slider.
    private String defaultMoney = null;
    // Digits of the saved month count, used once in initData to place the term slider.
    private String defaultDay = null;
    private ImageView iconUrgent = null;
    // Self reference that outside helpers can read from the instance.
    public final Activity activity = this;
    // Filled from the result intent's isback extra when a request 1 result arrives without a
    // network connection; read back through getBackFlag.
    private String backFlag = null;
    // Filled from the isclose extra in the same offline case and read back through getCloseFlag.
    private String closeFlag = null;
    // Holds the dialog last built by showCustomDialog; public, so code outside the class can reach
    // it to dismiss or inspect it.
    public AlertDialog dialog = null;

    // Static accessor taking the instance as its argument; handler, listener and task classes in
    // the unnamed package use this pattern throughout the class to reach private state.
    public static SeekBar getDaySeekBar(ApplyActivity a) {
        return a.daySeekBar;
    }

    public static Button getBtnDayPlus(ApplyActivity a) {
        return a.btnDayPlus;
    }

    public static Button getBtnNotice(ApplyActivity a) {
        return a.btnNotice;
    }

    public static RelativeLayout getLayoutMoneyRow(ApplyActivity a) {
        return a.layoutMoneyRow;
    }

    public static RelativeLayout getLayoutDayRow(ApplyActivity a) {
        return a.layoutDayRow;
    }

    public static String[] getMonthOptions(ApplyActivity a) {
        return a.monthOptions;
    }

    public static RelativeLayout getLayoutCredit(ApplyActivity a) {
        return a.layoutCredit;
    }

    public static String[] getAmountOptions(ApplyActivity a) {
        return a.amountOptions;
    }

    public static Button getBtnSubmit(ApplyActivity a) {
        return a.btnSubmit;
    }

    // Lets outside classes retry startLocation, which catches and logs its own failures.
    public static void restartLocation(ApplyActivity a) {
        a.startLocation();
    }

    public static RelativeLayout getLayoutUrgent(ApplyActivity a) {
        return a.layoutUrgent;
    }

    public static String getId(ApplyActivity a) {
        return a.id;
    }

    public static CancelLoanTask getUserTask(ApplyActivity a) {
        return a.userTask;
    }

    // Returns null until an outside class has called setUserInfo; nothing in this class fills it.
    public static Userinfo getUserInfo(ApplyActivity a) {
        return a.userInfo;
    }

    public static OperateCloudAppListDB getCloudAppListDB(ApplyActivity a) {
        return a.cloudAppListDB;
    }

    public static String getBackFlag(ApplyActivity a) {
        return a.backFlag;
    }

    public static String getCloseFlag(ApplyActivity a) {
        return a.closeFlag;
    }

    // Hands out the single progress dialog helper, so every caller shares one helper instance.
    public static ProgressDialogUtils getDialogUtils(ApplyActivity a) {
        return a.pDialogUtils;
    }

    // Lets the slider listeners recompute the hint for an amount in yuan and a number of periods;
    // both must keep the formula finite, as explained at calculateRepayment.
    public static void calculateRepaymentFor(ApplyActivity a, int amount, int month) {
        a.calculateRepayment(amount, month);
    }

    public static void setUserTask(ApplyActivity a, CancelLoanTask task) {
        a.userTask = task;
    }

    public static void setRefreshTask(ApplyActivity a, LoanSubmitTask task) {
        a.refreshTask = task;
    }

    public static void setContentTask(ApplyActivity a, UserInfoFetchTask task) {
        a.contentTask = task;
    }

    public static void setWebTask(ApplyActivity a, StudentLoanTask task) {
        a.webTask = task;
    }

    public static void setTokenTask(ApplyActivity a, RequestProcessTask task) {
        a.tokenTask = task;
    }

    // Replaces the request entity that getProcessRequest later returns; passing null makes that
    // accessor return null.
    public static void setProcessRequest(ApplyActivity a, ProcessRequest_DataEntity entity) {
        a.processRequest = entity;
    }

    public static void setUserInfo(ApplyActivity a, Userinfo userInfo) {
        a.userInfo = userInfo;
    }

    public static void setLocationCity(ApplyActivity a, String locationCity) {
        a.locationCity = locationCity;
    }

    // Outside entry to the private showCustomDialog; it builds and shows a dialog, so it has to be
    // called on the main thread.
    public static void showCustomDialog(ApplyActivity a, String title, String message) {
        a.showCustomDialog(title, message);
    }

    // Stores a raw List; callers have to pass ProcessData elements, since the field is typed
    // List<ProcessData> and a wrong element type only fails when an element is read.
    public static void setProcessData(ApplyActivity a, List list) {
        a.process_data = list;
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        // Runs after initView; every view used here has to be found by then or the call throws
        // NullPointerException.
        btnSubmit.setOnClickListener(clickListener);
        btnMoneyMinus.setOnClickListener(clickListener);
        btnMoneyPlus.setOnClickListener(clickListener);
        btnNotice.setOnClickListener(clickListener);

        btnDayMinus.setOnClickListener(clickListener);
        btnDayPlus.setOnClickListener(clickListener);
        layoutCredit.setOnClickListener(clickListener);
        layoutDayRow.setOnClickListener(clickListener);
        layoutUrgent.setOnClickListener(clickListener);
        button_urgent.setOnClickListener(clickListener);
        btnExtra.setOnClickListener(clickListener);
        // Each slider listener receives the activity, which gives it access to the static
        // accessors above.
        moneySeekBar.setOnSeekBarChangeListener(new MoneySeekBarListener(this));
        daySeekBar.setOnSeekBarChangeListener(new DaySeekBarListener(this));
        // All three tab buttons share onCheckedChanged, which tells them apart by view id.
        tabRadioButtonOne.setOnCheckedChangeListener(this);
        tabRadioButtonTwo.setOnCheckedChangeListener(this);
        tabRadioButtonThree.setOnCheckedChangeListener(this);

    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // Any failure, including a null client or an application object that is not a
        // LocationUtils, is caught and logged, so the screen carries on without location.
        try {
            locationClient = ((LocationUtils) getApplication()).mLocationClient;
            // Options are applied before start so the first request uses them; onResume calls this
            // method again whenever the stored coordinates look unset.
            LocationUtils.setLocationOption(this, locationClient);
            locationClient.start();
        } catch (Exception e) {
            LogUtils.i("LOGINACTIVITY--》", "定位异常");
        }
    }

    /**
     * 加载云端应用
     */
    private void loadCloudAppList() {
        // The database singleton is fetched on the calling thread before the loader thread starts,
        // so the loader finds the field already set.
        cloudAppListDB = OperateCloudAppListDB.getInstance(this);
        // A plain thread, not tied to the activity lifecycle, so it can keep running after the
        // screen closes.
        new Thread(new CloudAppListLoader(this)).start();
    }

    public static RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public static RadioButton getTabRadioButtonThree() {
        return tabRadioButtonThree;
    }

    // Returns null until onCreate has finished, since mHandler is assigned as its last step.
    public static Handler getActivityResultHandler() {
        return mHandler;
    }

    /**
     * 初始化借款期数
     */
    private void initMonthOptions(int size) {
        // Builds one label per installment count: size 3 gives 1个月, 2个月, 3个月; size 0 gives an
        // empty array.
        this.monthOptions = new String[size];
        for (int i = 0; i < size; i++) {
            monthOptions[i] = (i + 1) + "个月";
        }
    }

    /**
     * 初始化借款额度
     */
    private void initAmountOptions(int size) {
        // One more slot than size so both ends are included: with initData's argument maxCredit /
        // 100 - 5, a limit of 3000 gives size 25 and 26 labels, 500元 through 3000元.
        amountOptions = new String[size + 1];
        for (int i = 0; i <= size; i++) {
            amountOptions[i] = ((5 + i) * 100) + "元";
        }
    }

    // Restores the last chosen amount and term, loads the loan limits, sets up the sliders, the
    // repayment hint and the WebView; it writes into views, so initView has to run first.
    private void initData() {
        sharedPreferance = new SharedPreferanceUtils(this);
        // Both strings need to be non-null: the splits further down run outside any try block.
        borrowMoneyText = sharedPreferance.getBorrowMoney();
        borrowDayText = sharedPreferance.getBorrowDay();
        try {
            // Parses only to test that the saved amount is numeric; a bad or missing value throws
            // and skips the whole restoring block, leaving the layout's default text.
            Integer.valueOf(borrowMoneyText.split("元")[0]);
            this.moneyText.setText(borrowMoneyText.split("元")[0].toString());
            this.dayText.setText(borrowDayText.split("个")[0].toString());
            moneySeekBar.setProgress(moneySeekBar.getProgress());
            daySeekBar.setProgress(daySeekBar.getProgress());
        } catch (Exception e) {
        }
        timeChecker = new TimeChecker(handler, 10);
        //用户登录/验证成功后返回的json信息对象
        try {
            // A missing extra leaves loginJson null; the thrown exception is caught at once, so
            // the only effect is that the logged-in branch below cannot be taken. Because the
            // field is static, this also drops any value an earlier instance stored.
            loginJson = (LoginJsonEntity) getIntent().getSerializableExtra("login_ret_msg");
            if (loginJson == null) {
                throw new IllegalStateException("Didn't find any loginJson!");
            }
        } catch (Exception e) {
        }

        // With a token and a first_submit_status of 4, limits come from the loan-config database;
        // in every other case they come from the copy in shared preferences. If neither source
        // yields a configuration, maxCredit, the rate, the fee and InstallmentSize stay 0 and both
        // label arrays stay null.
        if (Constants.TOKEN != null && !"".equals(Constants.TOKEN) && loginJson != null && loginJson.first_submit_status == 4) {
            if (OperateLoanconfig_V2DB.getInstance().isExist()) {
                loanConfig = OperateLoanconfig_V2DB.getInstance().getLoanconfig();
                if (loanConfig != null) {
                    // The cast truncates, so a credit of 2999.9 becomes 2999, and 2999 / 100 - 5
                    // then gives 24 amount steps.
                    maxCredit = (int) loanConfig.getCredit();
                    YearInterestRate = loanConfig.getYearInterestRate();
                    InstallmentFee = loanConfig.getInstallmentFee();
                    InstallmentSize = loanConfig.getInstallmentSize();
                    initMonthOptions(InstallmentSize);
                    initAmountOptions((maxCredit / 100) - 5);
                }
            }
        } else {
            SharedPreferanceUtils spfUtils = new SharedPreferanceUtils(this);
            Loanconfig_V2 savedConfig = spfUtils.getLoanconfig_V2();
            if (savedConfig != null) {
                maxCredit = (int) savedConfig.getCredit();
                YearInterestRate = savedConfig.getYearInterestRate();
                InstallmentFee = savedConfig.getInstallmentFee();
                InstallmentSize = savedConfig.getInstallmentSize();
                initMonthOptions(InstallmentSize);
                initAmountOptions((maxCredit / 100) - 5);
            }
        }

        // 此处为判断是否自动登录。如果自动登录状态有通知就显示该通知，否则判断是否登录
        String message = getIntent().getStringExtra("notice_biz");
        // A notice dialog takes priority over the start message; the literal text null counts as
        // no notice, like null or empty.
        if (message != null && !message.equals("") && !message.equals("null")) {
            NoticeDialog.showNoticeDialogForAutoLogin(this, message);
        } else if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
            // Message 0 goes to the shared ApplyStartHandler only when a token exists and no
            // notice was shown.
            APPLYHANDLER_HANDLER.sendEmptyMessage(0);
        }

        // With maxCredit 3000 the maximum is 25, the step that stands for 3000 yuan.
        moneySeekBar.setMax((maxCredit / 100) - 5);
        // Cuts at 元, so both 800 and 800元 yield 800.
        defaultMoney = borrowMoneyText.split("元")[0];
        // Each month occupies 100 progress units; 12 installments give a maximum of 1100.
        daySeekBar.setMax((InstallmentSize - 1) * 100);
        // Cuts at 个, so 6 and 6个月 both yield 6.
        defaultDay = borrowDayText.split("个")[0];

        try {
            // A saved 800 gives progress 800 / 100 - 5 = 3 and a saved 6 months gives (6 - 1) *
            // 100 = 500; unparsable text leaves the sliders where they were.
            moneySeekBar.setProgress(Integer.parseInt(defaultMoney) / 100 - 5);
            daySeekBar.setProgress((Integer.parseInt(defaultDay) - 1) * 100);
        } catch (Exception e) {
        }

        // Uses whatever the two text views now show; if either is not numeric, or the formula
        // cannot produce a finite number, the exception is caught and the hint keeps its layout
        // text.
        try {
            calculateRepayment(Integer.valueOf(moneyText
                    .getText().toString()), Integer.valueOf(dayText.getText()
                    .toString()));
        } catch (Exception e) {
        }


        // Amount and term take the same orange and green that the repayment hint uses for them.
        moneyText.setTextColor(Color.parseColor("#fca37b"));
        dayText.setTextColor(Color.parseColor("#2af9b5"));
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript is on so pages loaded into the second tab can call the bridge registered
        // under the name loan.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // Exposes a RefershJavaScriptInterface bound to this activity to page scripts as the
        // global object loan.
        webView.addJavascriptInterface(new RefershJavaScriptInterface(this), "loan");
        webView.getSettings().setLoadWithOverviewMode(true);

        // Page loading and progress callbacks go to these two clients, each given the activity.
        webView.setWebChromeClient(new ApplyWebChromeClient(this));
        webView.setWebViewClient(new ApplyWebViewClient(this));
    }

    // Looks up every view from the layout set in onCreate; step and urgent views are searched
    // inside the progress pane and the WebView inside the web pane, so those panes have to be
    // found first.
    private void initView() {
        layoutMoneyRow = (RelativeLayout) findViewById(2131296321);
        layoutCredit = (RelativeLayout) findViewById(2131296333);
        layoutDayRow = (RelativeLayout) findViewById(2131296340);
        moneyText = (TextView) findViewById(2131296334);
        dayText = (TextView) findViewById(2131296341);
        btnMoneyPlus = (Button) findViewById(2131296335);
        btnMoneyMinus = (Button) findViewById(2131296336);
        btnSubmit = (Button) findViewById(2131296345);
        interestHintText = (TextView) findViewById(2131296347);
        btnNotice = (Button) findViewById(2131296322);
        moneySeekBar = (SeekBar) findViewById(2131296337);
        daySeekBar = (SeekBar) findViewById(2131296344);
        btnDayMinus = (Button) findViewById(2131296343);
        btnDayPlus = (Button) findViewById(2131296342);
        radioGroup = (RadioGroup) findViewById(2131296324);
        tabRadioButtonOne = (RadioButton) findViewById(2131296325);
        tabRadioButtonTwo = (RadioButton) findViewById(2131296326);
        tabRadioButtonThree = (RadioButton) findViewById(2131296327);
        scrollViewMain = (ScrollView) findViewById(2131296328);
        scrollViewDetail = (ScrollView) findViewById(2131296348);
        scrollViewWeb = (ScrollView) findViewById(2131296388);
        layoutUrgent = (RelativeLayout) scrollViewDetail.findViewById(2131296349);
        webView = (WebView) scrollViewWeb.findViewById(2131296389);
        // Only the first-tab pane is made visible here; the others keep whatever visibility the
        // layout gives them.
        scrollViewMain.setVisibility(View.VISIBLE);
        titleText = (TextView) scrollViewDetail.findViewById(2131296352);
        subtitleText = (TextView) scrollViewDetail.findViewById(2131296355);
        iconStep1 = (ImageView) scrollViewDetail.findViewById(2131296361);
        lineStep1 = (TextView) scrollViewDetail.findViewById(2131296362);
        iconStep2 = (ImageView) scrollViewDetail.findViewById(2131296366);
        lineStep2 = (TextView) scrollViewDetail.findViewById(2131296367);
        iconStep3 = (ImageView) scrollViewDetail.findViewById(2131296371);
        lineStep3 = (TextView) scrollViewDetail.findViewById(2131296372);
        iconStep4 = (ImageView) scrollViewDetail.findViewById(2131296376);
        lineStep4 = (TextView) scrollViewDetail.findViewById(2131296377);
        iconStep5 = (ImageView) scrollViewDetail.findViewById(2131296381);
        button_urgent = (Button) scrollViewDetail.findViewById(2131296386);
        iconUrgent = (ImageView) scrollViewDetail.findViewById(2131296384);
        btnExtra = (Button) scrollViewDetail.findViewById(2131296387);
        // Searched in the whole layout rather than in a pane.
        noticeText = (TextView) findViewById(2131296285);
    }

    public static WebView getWebView(ApplyActivity a) {
        return a.webView;
    }

    // Computes an equal-installment payment with the annuity formula P * r * (1 + r)^n / ((1 +
    // r)^n - 1), plus the flat fee, where r is YearInterestRate / 12, and writes it into the hint.
    private void calculateRepayment(int money, int periods) {
        // a is 1 + r; with a 12% yearly rate r = 0.01 and a = 1.01.
        double a = YearInterestRate / 12.0 + 1;
        // b = a^n; for 12 periods 1.01^12 is about 1.1268, so 1200 yuan gives 1200 * 0.01 * 1.1268
        // / 0.1268, about 106.62, and a fee of 10 makes 116.62.
        double b = Math.pow(a, periods);
        // setScale(0, 4) rounds half up to whole yuan, turning 116.62 into 117. A zero rate makes
        // the quotient 0/0 and zero periods divides by zero; either non-finite double makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal c = new BigDecimal(money * YearInterestRate / 12.0 * b / (b - 1.0) + InstallmentFee)
                .setScale(0, 4);
        // Appending .00 guarantees a dot in the text; the hint below cuts at the first dot, so it
        // shows 117.
        monthlyPayment = c + ".00";
        // Red asterisk, grey sentence, orange payment, grey 元，共, green period count, grey 期.
        interestHintText.setText(Html
                .fromHtml("<font color=#fb705d>*</font>"
                        + "<font color=#666666>" + "<font color=#666666>"
                        + "&nbsp;&nbsp;"
                        + "借款到帐日30天后还款，每期还款"
                        + "</font>"
                        + "</font>"
                        + "<font color=#fca37b>"
                        + monthlyPayment.substring(0, monthlyPayment.indexOf("."))
                        + "</font>"
                        + "<font color=#666666>"
                        + "元，共"
                        + "</font>"
                        + "<font color=#2af9b5>" + periods + "</font>"
                        + "<font color=#666666>" + "期" + "</font>"));
    }

    // The note set here only appears the next time ProgresstextValue draws step five with status 3
    // or 4.
    public static void setStatusMessage(ApplyActivity a, String msg) {
        a.statusMessage = msg;
    }

    // Argument order is message then title, matching the private method.
    public static void showConfirmDialog(ApplyActivity a, String message, String title) {
        a.showConfirmDialog(message, title);
    }

    public static StudentLoanTask getWebTask(ApplyActivity a) {
        return a.webTask;
    }

    public static void setId(ApplyActivity a, String id1) {
        a.id = id1;
    }

    public static UserInfoFetchTask getContentTask(ApplyActivity a) {
        return a.contentTask;
    }

    public static LoanSubmitTask getRefreshTask(ApplyActivity a) {
        return a.refreshTask;
    }

    public static TimeChecker getTimeChecker(ApplyActivity a) {
        return a.timeChecker;
    }

    public static TextView getMoneyText(ApplyActivity a) {
        return a.moneyText;
    }

    public static TextView getDayText(ApplyActivity a) {
        return a.dayText;
    }

    public static String getLocationCity(ApplyActivity a) {
        return a.locationCity;
    }

    public static RequestProcessTask getTokenTask(ApplyActivity a) {
        return a.tokenTask;
    }

    // Shows a dialog from a custom layout with a title, a message and one button handled by
    // CustomDialogButtonListener.
    private void showCustomDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent, so no parent layout parameters are applied when it is
        // inflated.
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903107, null);
        ((TextView) view.findViewById(2131296944)).setText(title);
        ((TextView) view.findViewById(2131296942)).setText(message);
        ((Button) view.findViewById(2131296488)).setOnClickListener(new CustomDialogButtonListener(this));
        builder.setView(view);
        dialog = builder.create();
        // Not cancelable, so back presses and outside touches do not close it; closing is left to
        // the layout's button and its listener.
        dialog.setCancelable(false);
        // getWindow is available right after create, before show, so the background can be set at
        // this point.
        dialog.getWindow().setBackgroundDrawableResource(2130837562);
        // Installs the same view again with zero spacing on all four sides, dropping the default
        // inset around a custom view.
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    public static ProcessRequest_DataEntity getProcessRequest(ApplyActivity a) {
        return a.processRequest;
    }

    // Yes/no dialog with 是 and 否; not cancelable, so the user has to pick one of the two buttons.
    private void showConfirmDialog(String message, String title) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton("是", new ConfirmDialogPositiveListener(this))
                .setNegativeButton("否", new ConfirmDialogNegativeListener(this))
                .setCancelable(false).create().show();
    }

    public static ImageView getIconUrgent(ApplyActivity a) {
        return a.iconUrgent;
    }

    public static Button getButtonUrgent(ApplyActivity a) {
        return a.button_urgent;
    }

    public static Button getBtnExtra(ApplyActivity a) {
        return a.btnExtra;
    }

    public static TextView getTitleText(ApplyActivity a) {
        return a.titleText;
    }

    public static TextView getSubtitleText(ApplyActivity a) {
        return a.subtitleText;
    }

    private void pressAgainExit() {
        // A press that finds the helper armed calls LocationUtils.exitAllActivity; otherwise the
        // toast is shown and the helper is armed through doExitInOneSecond, so the next press can
        // take the first branch.
        if (exit.isExit()) {
            LocationUtils.exitAllActivity();
        } else {
            Toast.makeText(getApplicationContext(), "再按一次将退出程序", Toast.LENGTH_SHORT).show();
            exit.doExitInOneSecond();
        }
    }

    public static ScrollView getScrollViewMain(ApplyActivity a) {
        return a.scrollViewMain;
    }

    public static ScrollView getScrollViewDetail(ApplyActivity a) {
        return a.scrollViewDetail;
    }

    public static ScrollView getScrollViewWeb(ApplyActivity a) {
        return a.scrollViewWeb;
    }

    public static List getProcessData(ApplyActivity a) {
        return a.process_data;
    }

    public static TextView getNoticeText(ApplyActivity a) {
        return a.noticeText;
    }

    public static Button getBtnMoneyPlus(ApplyActivity a) {
        return a.btnMoneyPlus;
    }

    public static SeekBar getMoneySeekBar(ApplyActivity a) {
        return a.moneySeekBar;
    }

    public static Button getBtnMoneyMinus(ApplyActivity a) {
        return a.btnMoneyMinus;
    }

    public static int getMaxCredit(ApplyActivity a) {
        return a.maxCredit;
    }

    public static Button getBtnDayMinus(ApplyActivity a) {
        return a.btnDayMinus;
    }

    /**
     * 按借款进度的序号和状态刷新各步骤的图标、连线和文字
     */
    public void ProgresstextValue(List<ProcessData> list) {
        // A null list draws nothing. Each entry is matched by its seq from 1 to 5, and its status
        // from 0 to 4 picks the icon, line background, text color and margins; any other seq
        // changes nothing, and any other status with a known seq leaves images and colors but
        // still sets the title and date.
        if (list != null) {
            // Titles and dates are read from list.get(seq - 1), not from the entry itself, so the
            // list has to be in seq order and hold at least as many entries as its largest seq; a
            // seq 3 entry in a two-element list throws IndexOutOfBoundsException.
            for (ProcessData data : list) {
                // Step one: status 0 greys the title with #d9d9d9; 1 only changes icon, line and
                // margins; 2 uses its own icon; 3 turns title and date red #fa715c; 4 turns them
                // green #2af9b5.
                if (data.getSeq().equals("1")) {
                    if (data.getStatus().equals("0")) {
                        Drawable drawable = getResources().getDrawable(2130837652);
                        iconStep1.setImageDrawable(drawable);
                        lineStep1.setBackgroundResource(2130837615);
                        ((TextView) findViewById(2131296363)).setTextColor(Color.parseColor("#d9d9d9"));
                        // The large-screen branch applies when height exceeds 1280 and width
                        // exceeds 720; it uses a left line margin of 53 instead of 38 and shifts
                        // icons slightly further, here width + 10 instead of width + 9.
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(53, 10, 0, 0);
                            lineStep1.setLayoutParams(params);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The icon is sized to its drawable's intrinsic size and pushed right
                            // by its own width plus a few pixels, so a 30-pixel icon gets a left
                            // margin of 40 here.
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() + 10, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(38, 10, 0, 0);
                            lineStep1.setLayoutParams(params);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("1")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep1.setImageDrawable(drawable);
                        lineStep1.setBackgroundResource(2130837616);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296363)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            // With a 30-pixel icon this margin is 18 on large screens, against 23
                            // in the other branch.
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("2")) {
                        Drawable drawable = getResources().getDrawable(2130837651);
                        iconStep1.setImageDrawable(drawable);
                        lineStep1.setBackgroundResource(2130837614);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(53, 10, 0, 0);
                            lineStep1.setLayoutParams(params);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() + 10, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(38, 10, 0, 0);
                            lineStep1.setLayoutParams(params);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("3")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep1.setImageDrawable(drawable);
                        lineStep1.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296363)).setTextColor(Color.parseColor("#fa715c"));
                        ((TextView) findViewById(2131296364)).setTextColor(Color.parseColor("#fa715c"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296363)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("4")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep1.setImageDrawable(drawable);
                        lineStep1.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296363)).setTextColor(Color.parseColor("#2af9b5"));
                        ((TextView) findViewById(2131296364)).setTextColor(Color.parseColor("#2af9b5"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296363)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep1.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep1.setLayoutParams(params2);
                        }
                    }
                    ((TextView) findViewById(2131296363)).setText(list.get(0).getTitle());
                    ((TextView) findViewById(2131296364)).setText(list.get(0).getDate());
                    // Each step branch ends with continue, so an entry is handled by at most one
                    // branch.
                    continue;
                }
                // Step two follows step one, except that status 0 sets the icon before the
                // screen-size test and statuses 1 and 2 color the title grey #666666.
                if (data.getSeq().equals("2")) {
                    if (data.getStatus().equals("0")) {
                        Drawable drawable = getResources().getDrawable(2130837652);
                        iconStep2.setImageDrawable(drawable);
                        lineStep2.setBackgroundResource(2130837615);
                        ((TextView) findViewById(2131296368)).setTextColor(Color.parseColor("#d9d9d9"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep2.setLayoutParams(params);
                        // From step two on, status 0 varies only the line margin by screen size;
                        // the icon margin is width + 9 on every screen.
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("1")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep2.setImageDrawable(drawable);
                        lineStep2.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296368)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296368)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("2")) {
                        Drawable drawable = getResources().getDrawable(2130837651);
                        iconStep2.setImageDrawable(drawable);
                        lineStep2.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296368)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        // The icon parameters built above are applied only after the line, at the
                        // end of this branch.
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                        }
                        iconStep2.setLayoutParams(params);
                    } else if (data.getStatus().equals("3")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep2.setImageDrawable(drawable);
                        lineStep2.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296368)).setTextColor(Color.parseColor("#fa715c"));
                        ((TextView) findViewById(2131296369)).setTextColor(Color.parseColor("#fa715c"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296368)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("4")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep2.setImageDrawable(drawable);
                        lineStep2.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296368)).setTextColor(Color.parseColor("#2af9b5"));
                        ((TextView) findViewById(2131296369)).setTextColor(Color.parseColor("#2af9b5"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296368)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep2.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep2.setLayoutParams(params2);
                        }
                    }
                    ((TextView) findViewById(2131296368)).setText(list.get(1).getTitle());
                    ((TextView) findViewById(2131296369)).setText(list.get(1).getDate());
                    continue;
                }
                // Step three repeats step two's rules with its own views.
                if (data.getSeq().equals("3")) {
                    if (data.getStatus().equals("0")) {
                        Drawable drawable = getResources().getDrawable(2130837652);
                        iconStep3.setImageDrawable(drawable);
                        lineStep3.setBackgroundResource(2130837615);
                        ((TextView) findViewById(2131296373)).setTextColor(Color.parseColor("#d9d9d9"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep3.setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("1")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep3.setImageDrawable(drawable);
                        lineStep3.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296373)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296373)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("2")) {
                        Drawable drawable = getResources().getDrawable(2130837651);
                        iconStep3.setImageDrawable(drawable);
                        lineStep3.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296373)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep3.setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("3")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep3.setImageDrawable(drawable);
                        lineStep3.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296373)).setTextColor(Color.parseColor("#fa715c"));
                        ((TextView) findViewById(2131296374)).setTextColor(Color.parseColor("#fa715c"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296373)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("4")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep3.setImageDrawable(drawable);
                        lineStep3.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296373)).setTextColor(Color.parseColor("#2af9b5"));
                        ((TextView) findViewById(2131296374)).setTextColor(Color.parseColor("#2af9b5"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296373)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep3.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep3.setLayoutParams(params2);
                        }
                    }
                    ((TextView) findViewById(2131296373)).setText(list.get(2).getTitle());
                    ((TextView) findViewById(2131296374)).setText(list.get(2).getDate());
                    continue;
                }
                // Step four follows the same rules; only its green status adds a top padding of -5
                // to the icon.
                if (data.getSeq().equals("4")) {
                    if (data.getStatus().equals("0")) {
                        Drawable drawable = getResources().getDrawable(2130837652);
                        iconStep4.setImageDrawable(drawable);
                        lineStep4.setBackgroundResource(2130837615);
                        ((TextView) findViewById(2131296378)).setTextColor(Color.parseColor("#d9d9d9"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep4.setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("1")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep4.setImageDrawable(drawable);
                        lineStep4.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296378)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296378)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("2")) {
                        Drawable drawable = getResources().getDrawable(2130837651);
                        iconStep4.setImageDrawable(drawable);
                        lineStep4.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296378)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep4.setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("3")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep4.setImageDrawable(drawable);
                        lineStep4.setBackgroundResource(2130837616);
                        ((TextView) findViewById(2131296378)).setTextColor(Color.parseColor("#fa715c"));
                        ((TextView) findViewById(2131296379)).setTextColor(Color.parseColor("#fa715c"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296378)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                        }
                    } else if (data.getStatus().equals("4")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep4.setImageDrawable(drawable);
                        lineStep4.setBackgroundResource(2130837614);
                        ((TextView) findViewById(2131296378)).setTextColor(Color.parseColor("#2af9b5"));
                        ((TextView) findViewById(2131296379)).setTextColor(Color.parseColor("#2af9b5"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296378)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(53, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                            // Negative padding lifts the icon's content by 5 pixels; no other
                            // status resets this padding, so it stays if the view is later drawn
                            // with another status.
                            iconStep4.setPadding(0, -5, 0, 0);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.setMargins(38, 10, 0, 0);
                            lineStep4.setLayoutParams(params1);
                            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params2.width = drawable.getIntrinsicWidth();
                            params2.height = drawable.getIntrinsicHeight();
                            params2.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params2.gravity = Gravity.LEFT;
                            iconStep4.setLayoutParams(params2);
                            iconStep4.setPadding(0, -5, 0, 0);
                        }
                    }
                    ((TextView) findViewById(2131296378)).setText(list.get(3).getTitle());
                    ((TextView) findViewById(2131296379)).setText(list.get(3).getDate());
                    continue;
                }
                // Step five has no connecting line; instead statuses 0, 3 and 4 control the extra
                // note view below it, and statuses 1 and 2 share one icon.
                if (data.getSeq().equals("5")) {
                    if (data.getStatus().equals("0")) {
                        Drawable drawable = getResources().getDrawable(2130837652);
                        iconStep5.setImageDrawable(drawable);
                        ((TextView) findViewById(2131296382)).setTextColor(Color.parseColor("#d9d9d9"));
                        ((TextView) findViewById(2131296385)).setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep5.setLayoutParams(params);
                    } else if (data.getStatus().equals("1")) {
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep5.setImageDrawable(drawable);
                        ((TextView) findViewById(2131296382)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296382)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        } else {
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("2")) {
                        // Unlike steps one to four, status 2 here uses the status 1 icon, with the
                        // wider width + 9 margin.
                        Drawable drawable = getResources().getDrawable(2130837653);
                        iconStep5.setImageDrawable(drawable);
                        ((TextView) findViewById(2131296382)).setTextColor(Color.parseColor("#666666"));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.width = drawable.getIntrinsicWidth();
                        params.height = drawable.getIntrinsicHeight();
                        params.setMargins(drawable.getIntrinsicWidth() + 9, 0, 0, 0);
                        params.gravity = Gravity.LEFT;
                        iconStep5.setLayoutParams(params);
                    } else if (data.getStatus().equals("3")) {
                        // The icon is set by resource id here, and the same drawable is loaded
                        // again below only to read its size.
                        iconStep5.setImageResource(2130837653);
                        ((TextView) findViewById(2131296382)).setTextColor(Color.parseColor("#fa715c"));
                        ((TextView) findViewById(2131296383)).setTextColor(Color.parseColor("#fa715c"));
                        // The note shows statusMessage when it is neither null nor the text null;
                        // otherwise it is hidden.
                        if (statusMessage != null && !statusMessage.equals("null")) {
                            ((TextView) findViewById(2131296385)).setText(statusMessage);
                            ((TextView) findViewById(2131296385)).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) findViewById(2131296385)).setVisibility(View.GONE);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 5, 0, 0);
                        ((TextView) findViewById(2131296382)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            Drawable drawable = getResources().getDrawable(2130837653);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        } else {
                            Drawable drawable = getResources().getDrawable(2130837653);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        }
                    } else if (data.getStatus().equals("4")) {
                        ((TextView) findViewById(2131296382)).setTextColor(Color.parseColor("#2af9b5"));
                        ((TextView) findViewById(2131296383)).setTextColor(Color.parseColor("#2af9b5"));
                        iconStep5.setImageResource(2130837653);
                        if (statusMessage != null && !statusMessage.equals("null")) {
                            ((TextView) findViewById(2131296385)).setText(statusMessage);
                            ((TextView) findViewById(2131296385)).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) findViewById(2131296385)).setVisibility(View.GONE);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The title's top margin is 3 here instead of the 5 used for status 3.
                        params.setMargins(0, 3, 0, 0);
                        ((TextView) findViewById(2131296382)).setLayoutParams(params);
                        if (Constants.ANDROID_HEIGHT > 1280.0 && Constants.ANDROID_WIDTH > 720.0) {
                            Drawable drawable = getResources().getDrawable(2130837653);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 12, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        } else {
                            Drawable drawable = getResources().getDrawable(2130837653);
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params1.width = drawable.getIntrinsicWidth();
                            params1.height = drawable.getIntrinsicHeight();
                            params1.setMargins(drawable.getIntrinsicWidth() - 7, 0, 0, 0);
                            params1.gravity = Gravity.LEFT;
                            iconStep5.setLayoutParams(params1);
                        }
                    }
                    ((TextView) findViewById(2131296382)).setText(list.get(4).getTitle());
                    ((TextView) findViewById(2131296383)).setText(list.get(4).getDate());
                }
            }
        }
    }

    // Request 0 with RESULT_OK sends message 0 to the ActivityResultHandler; request 1 with
    // RESULT_OK either reloads or records flags, depending on connectivity; any other combination
    // is ignored.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Goes to the static handler, which belongs to the instance whose onCreate ran last.
            mHandler.sendEmptyMessage(0);
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (HardwareStateCheck.isConect(this)) {
                // An empty URL clears the page before message 1 is sent.
                webView.loadUrl("");
                mHandler.sendEmptyMessage(1);
            } else {
                // The offline path needs a result intent carrying extras; a null intent or null
                // extras throws NullPointerException here.
                backFlag = intent.getExtras().getString("isback");
                closeFlag = intent.getExtras().getString("isclose");
            }
        }
    }

    // RadioGroup calls this for the button being unchecked as well as the one being checked: the
    // checked side colors its label #fa715c and whitens the other two, the unchecked side whitens
    // its own label and hides its pane.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            // Tab one shows its pane directly and hides the other two panes and the notice text.
            case 2131296325:
                if (isChecked) {
                    tabRadioButtonOne.setTextColor(Color.parseColor("#fa715c"));
                    tabRadioButtonThree.setTextColor(Color.parseColor("#ffffff"));
                    tabRadioButtonTwo.setTextColor(Color.parseColor("#ffffff"));
                    scrollViewMain.setVisibility(View.VISIBLE);
                    scrollViewDetail.setVisibility(View.GONE);
                    scrollViewWeb.setVisibility(View.GONE);
                    noticeText.setVisibility(View.GONE);
                    // The break sits inside the checked branch; an unchecked call falls through to
                    // the two lines below instead.
                    break;
                }
                tabRadioButtonOne.setTextColor(Color.parseColor("#ffffff"));
                scrollViewMain.setVisibility(View.GONE);
                break;
            // Tab two does not hide the other panes itself; it relies on the previously checked
            // button's uncheck call to hide that button's pane.
            case 2131296326:
                if (isChecked) {
                    tabRadioButtonTwo.setTextColor(Color.parseColor("#fa715c"));
                    tabRadioButtonThree.setTextColor(Color.parseColor("#ffffff"));
                    tabRadioButtonOne.setTextColor(Color.parseColor("#ffffff"));
                    // Online, a fresh StudentLoanTask runs each time the tab is checked, replacing
                    // any earlier one stored in webTask.
                    if (HardwareStateCheck.isConect(this)) {
                        webTask = new StudentLoanTask(this);
                        webTask.execute(new Void[0]);
                        break;
                    }
                    // 无网络时显示本地提示页
                    webView.setVisibility(View.VISIBLE);
                    // Offline, a local page from the app's assets is shown instead.
                    scrollViewWeb.setVisibility(View.VISIBLE);
                    webView.loadUrl("file:///android_asset/no_web.html");
                    break;
                }
                tabRadioButtonTwo.setTextColor(Color.parseColor("#ffffff"));
                scrollViewWeb.setVisibility(View.GONE);
                break;
            // Tab three needs both a connection and a non-empty login token before it starts a
            // RequestProcessTask.
            case 2131296327:
                if (isChecked) {
                    tabRadioButtonThree.setTextColor(Color.parseColor("#fa715c"));
                    tabRadioButtonOne.setTextColor(Color.parseColor("#ffffff"));
                    tabRadioButtonTwo.setTextColor(Color.parseColor("#ffffff"));
                    if (HardwareStateCheck.isConect(this)) {
                        if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                            tokenTask = new RequestProcessTask(this);
                            tokenTask.execute(new Void[0]);
                            break;
                        }
                        // Without a token, LocationUtils.tokenError is called with the shared
                        // BaseActivity context rather than this activity.
                        LocationUtils.tokenError(BaseActivity.context);
                        break;
                    }
                    // Offline, only a toast is shown; no pane changes here.
                    showShortToast("网络无法连接，请稍后再试");
                    break;
                }
                // Unchecking tab three hides the progress pane.
                tabRadioButtonThree.setTextColor(Color.parseColor("#ffffff"));
                scrollViewDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // Order matters: initView has to run before initData and bindListeners, which use the views,
    // and the click listener has to exist before bindListeners.
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903044);
        // Registering here lets LocationUtils.exitAllActivity reach this screen when the user
        // leaves with a double back press.
        LocationUtils.activityList.add(this);
        context = this;
        exit = new TwoClickBackExit();
        clickListener = new ApplyClickListener(this);
        initView();
        initData();
        bindListeners();
        loadCloudAppList();
        // Created last; until this line getActivityResultHandler returns the previous instance's
        // handler, or null on first launch.
        mHandler = new ActivityResultHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Only defers to the superclass; the location client is stopped in onStop instead.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back is consumed here every time, so the framework's default back handling does not run;
        // other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExit();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves trimmed text, which holds bare digits such as 800 and 6 rather than 800元, together
        // with both slider positions; onResume reads all four back.
        sharedPreferance.setBorrowMoney(moneyText.getText().toString().trim());
        sharedPreferance.setBorrowDay(dayText.getText().toString().trim());
        sharedPreferance.setBorrowMoneyProgress(moneySeekBar.getProgress());
        sharedPreferance.setBorrowDayProgress(daySeekBar.getProgress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hour of day from 0 to 23 in the device's time zone.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // getHasNewVersion has to return non-null, since equals is called on its result below.
        String hasNewVersion = sharedPreferance.getHasNewVersion();
        // 只在指定时段或有新版本时，按红点标记切换通知按钮背景
        if (hour != 10 && hour != 11 && hour != 18 && hour != 19 && hour != 20 && hour != 21 && hour != 22
                && !hasNewVersion.equals("1")) {
            // Plain notice background outside hours 10, 11 and 18 to 22 when no new version is
            // flagged as 1; at 15:00 with no update this branch runs.
            btnNotice.setBackgroundResource(2130837557);
        } else if (Constants.POPUPWINDOW_APP_RED_DOT_FLAG != 1 && Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG != 1) {
            btnNotice.setBackgroundResource(2130837557);
        } else {
            btnNotice.setBackgroundResource(2130837558);
        }
        // Coordinates still at Double.MIN_VALUE or exactly 0.0 count as no fix, so location is
        // restarted.
        if (LocationUtils.latitude == Double.MIN_VALUE || LocationUtils.longitude == Double.MIN_VALUE
                || LocationUtils.latitude == 0.0 || LocationUtils.longitude == 0.0) {
            LogUtils.e("ApplyActivity", "定位失败，重新定位");
            startLocation();
        }
        // Values saved in onPause replace what initData restored from the same preferences.
        moneyText.setText(sharedPreferance.getBorrowMoney());
        dayText.setText(sharedPreferance.getBorrowDay());
        moneySeekBar.setProgress(sharedPreferance.getBorrowMoneyProgress());
        daySeekBar.setProgress(sharedPreferance.getBorrowDayProgress());
        // A saved amount above the credit limit, such as 3000 with a 2000 limit, resets the picker
        // to 500 yuan over 1 period with both sliders at 0 and clears the saved values;
        // non-numeric or empty text throws and is ignored.
        try {
            // 保存的借款金额超过额度时恢复默认值
            if (Integer.valueOf(sharedPreferance.getBorrowMoney()).intValue() > maxCredit) {
                moneyText.setText("500");
                dayText.setText("1");
                moneySeekBar.setProgress(0);
                daySeekBar.setProgress(0);
                // Clearing the stored strings means the next onResume reads empty text, which
                // fails the parse above and skips this check.
                sharedPreferance.setBorrowMoney("");
                sharedPreferance.setBorrowDay("");
                sharedPreferance.setBorrowDayProgress(0);
                sharedPreferance.setBorrowMoneyProgress(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when startLocation never got as far as reading the client; stopping here pairs with
        // the restarts in onResume.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

}
