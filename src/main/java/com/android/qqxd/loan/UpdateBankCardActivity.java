/*
 * Edits the bank card on file: card number, bank name and bank area. onCreate runs initView, then
 * loadUserInfo, then addListener, so that views exist before they are filled and before listeners
 * are attached. A card scan comes back through onActivityResult, and getUpdateBankCard maps the
 * recognised bank name onto an entry of the bankNames array. After a scan, a VerifyBankCardTask is
 * started if the device is online and Constants.TOKEN is set. Listener and task classes in the
 * unnamed package reach this activity's fields through the static accessors at the end of the
 * class.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import exocr.bankcard.EXBankCardInfo;

import unnamed.BankCardBackClickListener;
import unnamed.CardNoTextWatcher;
import unnamed.BankTypeClickListener;
import unnamed.BankAreaClickListener;
import unnamed.BankCardSubmitClickListener;
import unnamed.ScanClickListener;
import unnamed.BankQueryTask;
import unnamed.VerifyBankCardTask;

/**
 * Views, tasks and scan results are kept in instance fields so that the external listeners and
 * tasks can read and replace them through the static accessors below.
 */
public class UpdateBankCardActivity extends BaseActivity {

	/**
	 * A single dialog helper per activity, so that whichever task opens the progress dialog and
	 * whichever closes it use the same instance.
	 */
	private ProgressDialogUtils pDialogUtils =new ProgressDialogUtils();
	
	private TextView nameText = null;
	private TextView citizenNoText = null;
	private EditText cardNoEdit = null;
	private EditText bankTypeEdit = null;
	private EditText bankAreaEdit = null;
	private Button submitButton = null;
	private String[] bankNames = null;//银行名称的数组 
	private String token;
	private TextView titleText = null;
	private Button backButton = null;
	private TimeChecker timeChecker = null;//计时器
	private String cityName = null;
	private String userCode;
	private int index = 0;//为0时标题显示为“银行卡信息”
	/**
	 * Stored and read through setBankTask and getBankTask, so a listener can keep track of a task
	 * that is already running.
	 */
	private BankQueryTask bankTask = null;//异步任务
	private EXBankCardInfo bankCardInfo = null;//保存扫描银行卡，得到的扫描结果返回
	private String selectedBankName = null;//根据扫描结果匹配到的银行名称
	private String recognizedBankName = null;//保存扫描银行卡，识别出的银行名称
	private String recognizedNumber = null;//保存扫描银行卡，识别出的银行号数
	private VerifyBankCardTask verifyTask = null;//扫描结果返回后执行的异步任务
	private ImageView scanButton = null;//扫描按钮
	
	/**
	 * Registers the activity in two lists: LocationUtils.activityList and activityS, which
	 * onKeyDown walks to finish every activity it holds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903103);
		LocationUtils.activityList.add(UpdateBankCardActivity.this);
		activityS.add(this);
	    // Keeps the soft keyboard hidden when the window gains focus, so the form opens without
	    // the keyboard covering it.
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  
        //加载控件
        initView();
        //加载数据库的信息
        loadUserInfo();
        
        //事件监听
        addListener();
	}
	
	
	private void initView() {
		nameText = (TextView)findViewById(R.id.name);	
		citizenNoText = (TextView)findViewById(R.id.citizenno);
		cardNoEdit = (EditText)findViewById(R.id.cardno);
		bankTypeEdit = (EditText)findViewById(R.id.banktype);
		// TYPE_NULL stops keyboard input for the bank type, so its text only comes from
		// BankTypeClickListener or from a scan result.
		bankTypeEdit.setInputType(InputType.TYPE_NULL);
		bankAreaEdit = (EditText)findViewById(R.id.bankarea);
		submitButton = (Button)findViewById(2131296482);
		backButton = (Button)findViewById(R.id.backbtn);
		titleText = (TextView) findViewById(R.id.articletv);	
		scanButton = (ImageView)findViewById(R.id.scanbt3);	
	}
	
	//加载数据库的“银行卡”信息到页面
	private void loadUserInfo() {
		// When the "verified" extra is missing it reads as 0, which sets the fixed title; any
		// other value leaves the title from the layout.
		index = getIntent().getIntExtra("verified", 0);
		if(index==0){
			titleText.setText("银行卡信息");
		}
		// Created here, but only used by code that fetches it through getTimeChecker.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		bankNames = this.getResources().getStringArray(2131099650);
		// Each line asks OperateUserinfoDB for the stored user again, and copies one field of that
		// user into its view.
		nameText.setText(OperateUserinfoDB.getInstance().getUserinfo().getCitizen_name());
		citizenNoText.setText(OperateUserinfoDB.getInstance().getUserinfo().getCitizenno());
		cardNoEdit.setText(OperateUserinfoDB.getInstance().getUserinfo().getBankcardno());
		bankTypeEdit.setText(OperateUserinfoDB.getInstance().getUserinfo().getBanktype());	
		bankAreaEdit.setText(OperateUserinfoDB.getInstance().getUserinfo().getBankarea());	
	}
	
	//事件监听
	private void addListener() {
		backButton.setOnClickListener(new BankCardBackClickListener(this));
		// Card number edits go to CardNoTextWatcher, which can reach the form again through the
		// static accessors.
		cardNoEdit.addTextChangedListener(new CardNoTextWatcher(this));//监听输入变化
		bankTypeEdit.setOnClickListener(new BankTypeClickListener(this));
		bankAreaEdit.setOnClickListener(new BankAreaClickListener(this));
		submitButton.setOnClickListener(new BankCardSubmitClickListener(this));
		scanButton.setOnClickListener(new ScanClickListener(this));
	}
	
	//隐藏软键盘
	private void hideSoftKeyboard() {
		// Hides the keyboard only when the input method is active and a view has focus; that
		// view's window token tells the IMM which window to act on.
		InputMethodManager  i = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(i.isActive() && getCurrentFocus() != null){      
            i.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);                    
        }
	}

	
	
	
	/**
	 * @param data
	 * 扫描银行卡函数入口
	 */
    public void getUpdateBankCard(Intent data){
        // Any exception raised while reading the scan result is caught below and logged. This
        // includes missing extras, a null intent and a missing scan parcel. Fields that were
        // already set before the failure keep their new values.
        try{
        	//Get the bundle
            Bundle bundle = data.getExtras(); 
            if(bundle == null)   
            {
                throw new IllegalStateException("Didn't find any extras!" );
            }
            // The scan result is stored in bankCardInfo; recognizedBankName and recognizedNumber
            // are later read by other classes through the static accessors.
            bankCardInfo = bundle.getParcelable("exocr.bankcard.scanResult");          
            // Update the UI
            for(String bankName : bankNames){ 
            	// For every array entry, the first branch whose key occurs in the scanned name is
            	// taken, so the chosen branch depends only on the scan. The equals test inside it
            	// then fires only on the matching array entry. Example: if the scan contains the
            	// first key, recognizedBankName is set on every pass, but the bank type and card
            	// number are written only on the pass where bankName equals that key.
            	if(bankCardInfo.strBankName.contains("工商银行")){
            		recognizedBankName = bankCardInfo.strBankName;
            		if(bankName.equals("工商银行")){
                		selectedBankName = "工商银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
            		}
                }else if(bankCardInfo.strBankName.contains("建设银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("建设银行")){
                		selectedBankName = "建设银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("中国银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("中国银行")){
                		selectedBankName = "中国银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("农业银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("农业银行")){
                		selectedBankName = "农业银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("交通银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("交通银行")){
                		selectedBankName = "交通银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("邮政储蓄银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	// The branch tests for a longer name in the scan but looks for a shorter label
                	// in the array, so the text placed in bankTypeEdit is the array's label, not
                	// the scanned one.
                	if(bankName.equals("邮政储蓄")){
                		selectedBankName = "邮政储蓄";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("招商银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("招商银行")){
                		selectedBankName = "招商银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("中信银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("中信银行")){
                		selectedBankName = "中信银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("浦东发展银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("浦东发展银行")){
                		selectedBankName = "浦东发展银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("兴业银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("兴业银行")){
                		selectedBankName = "兴业银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("民生银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("民生银行")){
                		selectedBankName = "民生银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("光大银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("光大银行")){
                		selectedBankName = "光大银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("平安银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("平安银行")){
                		selectedBankName = "平安银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("华夏银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("华夏银行")){
                		selectedBankName = "华夏银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("北京银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("北京银行")){
                		selectedBankName = "北京银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("广东发展银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	// Like the postal branch, the scanned key and the array label differ, and the
                	// array label is what goes into the form.
                	if(bankName.equals("广发银行")){
                		selectedBankName = "广发银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("上海银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("上海银行")){
                		selectedBankName = "上海银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else if(bankCardInfo.strBankName.contains("江苏银行")){
                	recognizedBankName = bankCardInfo.strBankName;
                	if(bankName.equals("江苏银行")){
                		selectedBankName = "江苏银行";
                		bankTypeEdit.setText(selectedBankName); 
                		recognizedNumber = bankCardInfo.strNumbers;
                		cardNoEdit.setText(recognizedNumber);
                	}
                }else{ 
                	// With no known key in the scanned name, each pass clears the bank type and
                	// still fills in the scanned card number, so the user has to pick the bank by
                	// hand.
                	recognizedBankName = bankCardInfo.strBankName;
        			selectedBankName = "";
        			bankTypeEdit.setText(selectedBankName); 
        			recognizedNumber = bankCardInfo.strNumbers;
        			cardNoEdit.setText(recognizedNumber);
        		}
            }
            
            // Verification only starts when the network check passes and a non-empty login token
            // exists; otherwise the scanned values just stay in the form.
            if(HardwareStateCheck.isConect(UpdateBankCardActivity.this)&&Constants.TOKEN!=null&&!"".equals(Constants.TOKEN)){
            	//网络可用且已登录时，开启一个异步任务
            	verifyTask = new VerifyBankCardTask(UpdateBankCardActivity.this);
            	verifyTask.execute(new Void[0]);
            } 
        }catch (Exception e){
        	// Logs a fixed message for every caught exception, whatever its cause.
        	e.printStackTrace();
        	LogUtils.e("扫描银行卡返回的数据","扫描银行卡返回的数据为空");
        }
    }
	
	
	
    	 
     @Override
     protected void onActivityResult(int requestCode, int resultCode, 
    		 Intent data){
    	  super.onActivityResult(requestCode, resultCode, data);
          switch(requestCode){
    	    // Request code 101 carries the card scan result and is handled without checking
    	    // resultCode.
    	    case 101:       
    	    	 getUpdateBankCard(data);
    	   	    break;
    	    // Request code 17476 returns the chosen city; a null intent, for example after backing
    	    // out of the picker, leaves the area field unchanged.
    	    case 17476:
    	    	//城市选择
    	    	if(data!=null){
    	    		// Only the "cityName" extra is used; the cityName field is not updated here.
    	    		String selectedCity = data.getExtras().getString("cityName");   	    		
                    bankAreaEdit.setText(selectedCity);		    		
    	    	}
    	    	break;
          }
      }
    
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes every activity in activityS, not just this one, and returning true
		// consumes the key event so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			for(Activity activity : activityS){
    			activity.finish();
    		}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    /**
     * Static accessors give the unnamed listener and task classes access to private state, each
     * taking the activity instance explicitly.
     */
    public static ProgressDialogUtils getProgressDialogUtils(UpdateBankCardActivity activity) {
		return activity.pDialogUtils;
	}
	
	/**
	 * userCode and token are only set through these setters; this class never reads them itself.
	 */
	public static void setUserCode(UpdateBankCardActivity activity,String userCode) {
		activity.userCode = userCode;
	}

	public static String getUserCode(UpdateBankCardActivity activity) {
		return activity.userCode;
	}
	
	public static String getToken(UpdateBankCardActivity activity) {
		return activity.token;
	}
	
	public static TimeChecker getTimeChecker(UpdateBankCardActivity activity) {
		return activity.timeChecker;
	}
	
	public static void setCityName(UpdateBankCardActivity activity,String cityName) {
		activity.cityName = cityName;
	}
	
	/**
	 * The token field is separate from Constants.TOKEN, which is what the scan path checks.
	 */
	public static void setToken(UpdateBankCardActivity activity,String token) {
		activity.token = token;
	}
	
	/**
	 * Null until a caller stores a task through setBankTask.
	 */
	public static BankQueryTask getBankTask(UpdateBankCardActivity activity) {
		return activity.bankTask;
	}
	
	public static void setBankTask(UpdateBankCardActivity activity,BankQueryTask bankTask) {
		activity.bankTask = bankTask;
	}

	public static EditText getCardNoEdit(UpdateBankCardActivity activity) {
		return activity.cardNoEdit;
	}

	public static EditText getBankTypeEdit(UpdateBankCardActivity activity) {
		return activity.bankTypeEdit;
	}

	public static EditText getBankAreaEdit(UpdateBankCardActivity activity) {
		return activity.bankAreaEdit;
	}

	public static void hideKeyboard(UpdateBankCardActivity activity) {
		activity.hideSoftKeyboard();
	}
	
	public static String getCityName(UpdateBankCardActivity activity) {
		return activity.cityName;
	}
	
	/**
	 * Null until a scan result has started verification in getUpdateBankCard.
	 */
	public static VerifyBankCardTask getVerifyTask(UpdateBankCardActivity activity) {
		return activity.verifyTask;
	}	
	
	/**
	 * These values hold the last scan, including names that did not match any branch; both are
	 * null before the first scan.
	 */
	public static String getRecognizedBankName(UpdateBankCardActivity activity) {
		return activity.recognizedBankName;
	}
	
	public static String getRecognizedNumber(UpdateBankCardActivity activity) {
		return activity.recognizedNumber;
	}
	
	public static String[] getBankNames(UpdateBankCardActivity activity) {
		return activity.bankNames;
	}
}
