/*
 * Runs a loan calculator home screen: two seek bars pick an amount and a number of monthly
 * installments, and the monthly repayment is recomputed and shown as colored HTML text. onCreate
 * calls initView, initData and bindListeners in that order, because initData writes into the views
 * initView looks up, and the listeners are bound only after the option arrays and seek bar ranges
 * exist. Click and seek bar handling lives in separate listener objects that are given this
 * activity and reach its private state through the static accessors at the end. The menu button
 * and popup show red dots based on a stored new-version flag, the hour of day and two flags in
 * Constants. Pressing back twice in quick succession closes every activity in LocationUtils' list.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateLoanconfig_V2DB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.Loanconfig_V2;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.ImageUtils;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.utils.TwoClickBackExit;
import com.android.qqxd.loan.view.NoticeDialog;
import com.baidu.location.LocationClient;

import java.math.BigDecimal;
import java.util.Calendar;

import unnamed.AmountSeekBarListener;
import unnamed.AppIndexHolder;
import unnamed.CornerRadiusSeekListener;
import unnamed.PopupAppListener;
import unnamed.PopupDismissListener;
import unnamed.PopupVersionListener;

@SuppressLint("NewApi")
public class AppIndexActivity extends BaseActivity {
	private TwoClickBackExit exit = null;
	private Button submitButton = null;
	private Button calculateButton = null;
	private Button helpButton = null;
	private Button menuButton = null;
	private TextView repaymentText = null;
	private ImageView logoImage = null;
	private ImageView hintImage = null;
	private AppIndexHolder clickListener = null;
	int openCount = 0;
	private LocationClient locationClient = null;

	private String pendingLocation = null;
	private Loanconfig_V2 loanConfig = null;
	
	/**
	 * Loan ceiling, truncated from the config's credit value; stays 0 when no config is stored.
	 */
	private int creditLimit;
	double YearInterestRate;               //年利率
	double InstallmentFee;      //管理费
	/**
	 * Number of installments; sizes the month labels and sets the installment seek bar maximum to
	 * InstallmentSize - 1.
	 */
	public int InstallmentSize;   //总期数
	private String monthlyPayment = null;

	private SharedPreferanceUtils sharedPreferance = null;
	
	private String[] installmentMonthOptions;
	private String[] amountOptions;
	
  private SeekBar amountSeekBar = null;
  private SeekBar installmentSeekBar = null;
  private Button amountOptionButton = null;
  private Button installmentOptionButton = null;
  private RelativeLayout anchorLayout = null;
  private RelativeLayout amountLayout = null;
  private RelativeLayout installmentLayout = null;
  private TextView amountText = null;
  private TextView monthText = null;
  private Bitmap sliderThumbBitmap;
  
  private TimeChecker timeChecker = null;
  
	/**
	 * A single AppIndexHolder takes clicks from every button and layout here, while each seek bar
	 * gets its own listener that is handed this activity.
	 */
	private void bindListeners() {
		helpButton.setOnClickListener(clickListener);
		calculateButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		menuButton.setOnClickListener(clickListener);
		
		amountOptionButton.setOnClickListener(clickListener);
		installmentOptionButton.setOnClickListener(clickListener);
	  installmentLayout.setOnClickListener(clickListener);
	  amountLayout.setOnClickListener(clickListener);
		amountText.setOnClickListener(clickListener);
		amountSeekBar.setOnSeekBarChangeListener(new AmountSeekBarListener(AppIndexActivity.this));
		installmentSeekBar.setOnSeekBarChangeListener(new CornerRadiusSeekListener(AppIndexActivity.this));
	}

	/**
	 * The client comes from the Application object cast to LocationUtils; any exception, including
	 * a failed cast, is only logged, so the screen still opens without location.
	 */
	private void startLocation() {
		try {
			locationClient = ((LocationUtils) getApplication()).mLocationClient;
			LocationUtils.setLocationOption(this, locationClient);
			locationClient.start();
		} catch (Exception e) {
			LogUtils.i("LOGINACTIVITY--》", "定位异常");
		}
	}
	
	/**
	 * Builds a new popup on every call, so red dot visibility is recomputed each time the menu
	 * opens.
	 */
	private void showPopupMenu() {
        final View v = LayoutInflater.from(AppIndexActivity.this).inflate(R.layout.main_fuction_menu, null);
        final PopupWindow pop = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final ImageView redDotAppLabApp = (ImageView)v.findViewById(R.id.red_dot_app_lab);
        final ImageView redDotUpdateVersion = (ImageView)v.findViewById(R.id.red_dot_update_version);
        
        try {
        	// If the package lookup fails, the version label keeps the text from the layout.
        	String appVerionName = getPackageManager().getPackageInfo("com.android.qqxd.loan", PackageManager.GET_CONFIGURATIONS).versionName;
        	TextView tv_versionName = (TextView)v.findViewById(R.id.versionNameLabel);
        	tv_versionName.setText("版本更新：v" + appVerionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        sharedPreferance = new SharedPreferanceUtils(AppIndexActivity.this);
        String hasNewVersion = sharedPreferance.getHasNewVersion();
        
        // Only the exact string "1" counts as a new version; the result is also stored in a
        // Constants flag that onResume reads.
        if(hasNewVersion != null && hasNewVersion.equals("1"))
        {
        	redDotUpdateVersion.setVisibility(View.VISIBLE);
        	Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 1;
        }
        else
        {
        	redDotUpdateVersion.setVisibility(View.GONE);
        	Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG = 0;
        }
        
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The app-lab dot can show only at hours 10, 11 and 18 through 22, and then only when
        // Constants.POPUPWINDOW_APP_RED_DOT_FLAG is 1; at 15:30, for example, it is hidden
        // whatever the flag says.
        if(currentHour != 10 && currentHour != 11 && currentHour != 18 && currentHour != 19 && currentHour != 20 && currentHour != 21 && currentHour != 22)
        {
        	redDotAppLabApp.setVisibility(View.GONE);
        }
        else
        {
        	if(Constants.POPUPWINDOW_APP_RED_DOT_FLAG == 1)
        	{
        		redDotAppLabApp.setVisibility(View.VISIBLE);
        	}
        	else
        	{
        		redDotAppLabApp.setVisibility(View.GONE);
        	}
        }
        
        // Each listener gets the popup so it can dismiss it; the app-lab and version listeners
        // also get the red dot view they control.
        v.findViewById(R.id.popupwindow_contact_us).setOnClickListener(new PopupDismissListener(AppIndexActivity.this,pop));
        v.findViewById(R.id.popupwindow_app_lab).setOnClickListener(new PopupAppListener(AppIndexActivity.this,redDotAppLabApp,pop));
        v.findViewById(R.id.popupwindow_update_version).setOnClickListener(new PopupVersionListener(AppIndexActivity.this,redDotUpdateVersion,pop));
        
        // Focusable plus outside-touchable with a background drawable lets a touch outside the
        // popup, or the back key, close it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
	    Display display = getWindow().getWindowManager().getDefaultDisplay();
	    int screenWidth = display.getWidth();
	    // The x offset is the full screen width, counted from the anchor's left edge; a y offset
	    // of 0 puts the popup directly below the anchor.
	    pop.showAsDropDown(anchorLayout,screenWidth,0);
	}
	
	/**
	 * Annuity payment: with monthly rate m and n months, payment = amount * m * (1+m)^n / ((1+m)^n
	 * - 1) plus the fixed fee. Example: yearly rate 0.12, fee 0, 1000 over 1 month gives m = 0.01,
	 * e = 1.01, 10 * 1.01 / 0.01 = 1010, shown as "1010.00". A yearly rate of 0 makes this 0/0 =
	 * NaN, and new BigDecimal(NaN) throws NumberFormatException.
	 */
	private void calculateRepayment(int amountMoney, int installmentMonth)
	{
		double m = YearInterestRate / 12;
		double p = 1 + m;
		double e = Math.pow(p, installmentMonth);
		double monthlyPay = m * amountMoney * e / (e - 1) + InstallmentFee;
		BigDecimal b2 = new BigDecimal(monthlyPay);
		// Rounds half up to a whole unit and then appends ".00", so the cents shown are always
		// zero.
		monthlyPayment = b2.setScale(0, BigDecimal.ROUND_HALF_UP) + ".00";

		repaymentText.setText(Html.fromHtml("<font color=#b3b3b3>从您借款到帐日开始计算，30天后开始还款，每期（月）还款</font><font color=#FF6600>" + monthlyPayment + "</font><font color=#b3b3b3>元，共</font><font color=#FF6600>" + installmentMonth + "</font><font color=#b3b3b3>期。</font>"));
	}
	
	/**
	 * Index i holds the label for i + 1 months, matching installment seek bar progress 0 to size -
	 * 1.
	 */
	private void buildInstallmentMonthOptions(int size)
	{
		  installmentMonthOptions = new String[size];
      for(int i = 0; i < size; i++)
      {
      	installmentMonthOptions[i] = String.valueOf(i + 1) + "个月";
      }
	}
	
	/**
	 * Builds size + 1 labels from 500 upward in steps of 100, so index i means (i + 5) * 100. With
	 * credit 3000, size is 25 and the 26 labels run from 500 to 3000.
	 */
	private void buildAmountOptions(int size)
	{
		  amountOptions = new String[size + 1];
      for(int i = 0; i < amountOptions.length; i++)
      {
      	amountOptions[i] = String.valueOf((i + 5) * 100) + "元";
      }
	}
	
	private void initData() {
    // 获取用户当前位置
    if (LocationUtils.latitude == Double.MIN_VALUE || LocationUtils.longitude == Double.MIN_VALUE || LocationUtils.latitude == 0
        || LocationUtils.longitude == 0) {
      LogUtils.e("AppIndexActivity", "定位失败，重新定位");
      startLocation();
    }
    // When no config is stored, the rate, fee and count stay 0 and both option arrays stay null.
    loanConfig = OperateLoanconfig_V2DB.getInstance().getLoanconfig();
    if (loanConfig != null) {
      LogUtils.i("AppIndexActivity", "利率表信息：" + loanConfig);
      creditLimit = (int) loanConfig.getCredit();
      YearInterestRate = loanConfig.getYearInterestRate();              //年利率
      InstallmentFee = loanConfig.getInstallmentFee();     //管理费
      InstallmentSize = loanConfig.getInstallmentSize();   //总期数
      
      buildInstallmentMonthOptions(InstallmentSize);
      buildAmountOptions((creditLimit / 100) - 5);
    }
    // One decoded thumb is tinted twice, once per seek bar; the untinted bitmap is kept for the
    // listeners through getSliderThumbBitmap.
    sliderThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seekbar_thumb);
    Bitmap amountThumbBitmap = ImageUtils.getRoundedCornerBitmap(sliderThumbBitmap, Color.parseColor("#fca37b"));
    amountSeekBar.setThumb(new BitmapDrawable(amountThumbBitmap));
    amountText.setTextColor(Color.parseColor("#fca37b"));
    
    Bitmap installmentThumbBitmap = ImageUtils.getRoundedCornerBitmap(sliderThumbBitmap, Color.parseColor("#2af9b5"));
    installmentSeekBar.setThumb(new BitmapDrawable(installmentThumbBitmap));

    amountText.setText(String.valueOf(1000));

    // 画笔中可以设置渲染的模式
    Shader shader = new LinearGradient(0, 0, 0, 20, Color.parseColor("#fca37b"), Color.parseColor("#ff4476"), Shader.TileMode.CLAMP);
    amountText.getPaint().setShader(shader);
    
    monthText.setText("1");
    sharedPreferance = new SharedPreferanceUtils(AppIndexActivity.this);
    
    timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler,10);
		
		// Progress 5 maps to (5 + 5) * 100 = 1000 and installment progress 0 maps to 1 month,
		// matching the "1000" and "1" texts and the initial calculateRepayment(1000, 1).
		amountSeekBar.setMax((creditLimit / 100) - 5);
    amountSeekBar.setProgress(5);
    
		installmentSeekBar.setMax(InstallmentSize - 1);
		installmentSeekBar.setProgress(0);

    calculateRepayment(1000, 1);
	}

	/**
	 * Must run before initData and bindListeners, which use these fields without null checks.
	 */
	private void initView() {
	  anchorLayout = (RelativeLayout) findViewById(R.id.anchorLayout);
	  installmentLayout = (RelativeLayout) findViewById(R.id.installmentLayout);
	  amountLayout = (RelativeLayout) findViewById(R.id.amountLayout);
	  amountText = (TextView) findViewById(R.id.amountText);
	  monthText = (TextView) findViewById(R.id.monthText);
		submitButton = (Button) findViewById(R.id.btnSignup);
		calculateButton = (Button) findViewById(R.id.btnCalulate);
		helpButton = (Button) findViewById(R.id.loan_ask_btn);
		
		repaymentText = (TextView) findViewById(R.id.repayment_text);
		menuButton = (Button) findViewById(R.id.menuButton);
		
		hintImage = (ImageView) findViewById(R.id.hint_icon);
		amountSeekBar = (SeekBar) findViewById(R.id.amountSeekBar);
		installmentSeekBar = (SeekBar) findViewById(R.id.installmentSeekBar);
		amountOptionButton = (Button) findViewById(R.id.amountOption);
		installmentOptionButton = (Button) findViewById(R.id.installmentOption);
	}

	/**
	 * The first press shows a toast and calls doExitInOneSecond; a press while exit.isExit() is
	 * true closes all activities in LocationUtils' list.
	 */
	private void pressAgainExit() {
		if (exit.isExit()) {
			// 退出程序
			LocationUtils.exitAllActivity();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次将退出程序", Toast.LENGTH_SHORT).show();
			exit.doExitInOneSecond();
		}
	}
	
	/**
	 * The request and result codes are ignored: the hint is hidden on every return, and any
	 * returned intent supplies the amount. The month is read back from monthText, so the current
	 * installment count is kept. Integer.valueOf throws if "selectedMoney" is missing or not a
	 * whole number.
	 */
	@Override
	protected void onActivityResult(int request, int result, Intent param)
	{
		super.onActivityResult(request, result, param);
		hintImage.setVisibility(View.GONE);
		if(param != null)
		{
			int money = Integer.valueOf(param.getStringExtra("selectedMoney"));
			int month = Integer.valueOf(monthText.getText().toString());
			amountText.setText(String.valueOf(money));
			calculateRepayment(money, month);
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.app_index_layout);
		// Registers in the shared list so that exitAllActivity can close this screen too.
		LocationUtils.activityList.add(this);
		exit = new TwoClickBackExit();
		clickListener = new AppIndexHolder(AppIndexActivity.this);
		initView();
		initData();
		bindListeners();
		String noticeBiz = this.getIntent().getStringExtra("notice_biz");
    // The notice dialog opens only when the launching intent carries a non-empty "notice_biz"
    // extra.
    if(noticeBiz != null && noticeBiz.length() > 0)
    {
      NoticeDialog.showNoticeDialog(AppIndexActivity.this,noticeBiz);
    }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the two-press exit runs; all other keys take the default
		// handling.
		switch (keyCode) {
		case (KeyEvent.KEYCODE_BACK):
			pressAgainExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The menu button is highlighted only when the hour is 10, 11 or 18 through 22, or a new
		// version is flagged, and also one of the two Constants red dot flags is 1; otherwise it
		// shows the normal background.
		int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		
		String hasNewVersion = sharedPreferance.getHasNewVersion();
		
		if(currentHour != 10 && currentHour != 11 && currentHour != 18 && currentHour != 19 && currentHour != 20 && currentHour != 21 && currentHour != 22 && hasNewVersion.equals("1") == false)
		{
			menuButton.setBackgroundResource(R.drawable.menu_btn_normal);
		}
		else
		{
			if(Constants.POPUPWINDOW_APP_RED_DOT_FLAG == 1 || Constants.POPUPWINDOW_UPDATE_VERSION_RED_DOT_FLAG == 1)
			{
				menuButton.setBackgroundResource(R.drawable.menu_btn_selected);
			}
			else
			{
				menuButton.setBackgroundResource(R.drawable.menu_btn_normal);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// locationClient is set only when startLocation ran, so the null check covers screens that
		// opened with a valid fix.
		if (locationClient != null) {
			locationClient.stop();
		}
	}

	// Accessors used by the listener classes
	public static TextView getAmountText(AppIndexActivity activity) {
		return activity.amountText;
	}

	/**
	 * Lets the seek bar listeners recompute and redraw the repayment text with the private
	 * calculation.
	 */
	public static void updateRepayment(AppIndexActivity activity, int amountMoney, int installmentMonth) {
		activity.calculateRepayment(amountMoney, installmentMonth);
	}

	public static TextView getMonthText(AppIndexActivity activity) {
		return activity.monthText;
	}

	public static Button getSubmitButton(AppIndexActivity activity) {
		return activity.submitButton;
	}

	public static SeekBar getAmountSeekBar(AppIndexActivity activity) {
		return activity.amountSeekBar;
	}

	public static Button getCalculateButton(AppIndexActivity activity) {
		return activity.calculateButton;
	}

	public static int getCreditLimit(AppIndexActivity activity) {
		return activity.creditLimit;
	}

	public static Button getAmountOptionButton(AppIndexActivity activity) {
		return activity.amountOptionButton;
	}

	public static SeekBar getInstallmentSeekBar(AppIndexActivity activity) {
		return activity.installmentSeekBar;
	}

	public static Button getInstallmentOptionButton(AppIndexActivity activity) {
		return activity.installmentOptionButton;
	}

	public static Button getMenuButton(AppIndexActivity activity) {
		return activity.menuButton;
	}

	/**
	 * Returns the instance last created by initData or showPopupMenu, both of which replace this
	 * field.
	 */
	public static SharedPreferanceUtils getSharedPreferance(AppIndexActivity activity) {
		return activity.sharedPreferance;
	}

	public static void showPopup(AppIndexActivity activity) {
		activity.showPopupMenu();
	}

	public static RelativeLayout getAmountLayout(AppIndexActivity activity) {
		return activity.amountLayout;
	}

	public static String[] getInstallmentMonthOptions(AppIndexActivity activity) {
		return activity.installmentMonthOptions;
	}

	public static RelativeLayout getInstallmentLayout(AppIndexActivity activity) {
		return activity.installmentLayout;
	}

	public static String[] getAmountOptions(AppIndexActivity activity) {
		return activity.amountOptions;
	}

	public static Button getHelpButton(AppIndexActivity activity) {
		return activity.helpButton;
	}

	public static ImageView getHintImage(AppIndexActivity activity) {
		return activity.hintImage;
	}

	public static Bitmap getSliderThumbBitmap(AppIndexActivity activity) {
		return activity.sliderThumbBitmap;
	}
}
