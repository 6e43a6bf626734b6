/*
 * Collects a user's first-step identity details: name, ID number, bank card number, bank name,
 * bank branch city, a document number and holder, and a phone field. It restyles the next button
 * according to whether all eight are filled. onCreate finds the views, builds the countdown
 * checker and the bank list, then gives each helper class a reference to this activity; those
 * classes reach its private state through the static get/set pairs. onClick starts the exocr
 * capture screens with request codes 101 and 102. onActivityResult copies their results into the
 * fields and, when online with a non-empty token, starts an upload task; codes 0 and 17476 fill
 * the document and city fields.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;
import exocr.exocrengine.EXIDCardResult;
import exocr.idcard.CaptureActivity;

import unnamed.IdAuthenHandler;
import unnamed.BankNameTouchListener;
import unnamed.CityTouchListener;
import unnamed.DocumentNumberTouchListener;
import unnamed.CancelClickListener;
import unnamed.NextClickListener;
import unnamed.PhoneTextWatcher;
import unnamed.BankCardRecognitionTask;
import unnamed.ExocrCitizenDataTask;
import unnamed.SubmitFirstIdTask;

/**
 * Acts as the click listener only for the two scan icons; every other control gets a listener
 * object that is constructed with this activity.
 */
@SuppressLint("ResourceAsColor")
public class First_ID_Authen_One_Activity extends BaseActivity implements
        View.OnClickListener {

    //控件
    private Button cancelButton = null;
    /**
     * All eight input fields are read by updateNextButton. Bank name, city and document number are
     * set to TYPE_NULL in initView, so their text arrives from pickers and scan results rather
     * than from typing.
     */
    private EditText nameEdit = null; // 用户姓名
    private EditText idNumberEdit = null;// 用户身份证号
    private EditText bankCardEdit = null; //银行卡号
    private EditText bankNameEdit = null; //银行名称
    private EditText cityEdit = null; //开户行所在城市
    private Button nextButton = null;
    private EditText documentNumberEdit = null; //档案号
    private EditText documentHolderEdit = null; //档案相关人
    private EditText phoneEdit = null; //手机号码

    /**
     * Built at construction, before onCreate runs, because initData hands it to the TimeChecker;
     * the handler class also keeps this activity.
     */
    protected Handler handler = new IdAuthenHandler(this);

    //控件对应数值
    private TimeChecker timeChecker = null;

    // 银行名称选择列表
    private String[] bankNames;

    /**
     * Trimmed copies of the field texts. updateNextButton overwrites all eight on every call, so a
     * value stored through a static setter lasts only until the next refresh.
     */
    private String name;
    private String idNumber;
    private String bankCardNumber;
    private String bankName;
    private String city;
    private String documentNumber;
    private String documentHolder;
    /**
     * Despite its name, updateNextButton fills it from the phone field, and it is one of the eight
     * values that must be non-empty.
     */
    private String extraInput = null;

    // 异步请求
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    /**
     * No code in this class creates it; it stays null until a caller stores one through
     * setAuthenTaskHelper.
     */
    private SubmitFirstIdTask authenTaskHelper = null;

    // 调用exocr库
    private EXIDCardResult idCardResult = null;
    /**
     * Last bank card result read in getBackBankCard; unlike idCardResult it has no static getter.
     */
    private EXBankCardInfo bankCardInfo = null;
    /**
     * Nothing in this class changes it, so the ID capture screen is always started with
     * ShouldFront set to true.
     */
    private boolean frontSide = true; //身份证是否是正面

    /**
     * Short list spelling written into the bank name field after a scan, or an empty string when
     * the recognised name matched no keyword.
     */
    private String selectedBankName = null; // 选择的是从列表选中的
    /**
     * Full recognised bank name from the scanner, kept even when the bank name field could not be
     * filled from it.
     */
    private String scannedBankName = null; // 选择的银行名称是从扫描卡片中获取的

    /**
     * Card number from the last scan; it is set only on the iterations that also write the card
     * field.
     */
    private String scannedBankNumber = null; // 扫描获取的银行卡号

    /**
     * getBackBankCard and the 102 branch of onActivityResult replace these with new instances each
     * time a scan result qualifies for upload.
     */
    private ExocrCitizenDataTask idCardTask = null;
    private BankCardRecognitionTask bankCardTask = null;

    // 扫描身份证
    private ImageView idScanButton = null;
    // 扫描银行卡
    private ImageView bankScanButton = null;

    /**
     * Static accessors like this take the activity as an explicit argument and read or write its
     * private fields. This is how the handler, listener and task classes reach this state.
     */
    public static ExocrCitizenDataTask getIdCardTask(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.idCardTask;
    }

    public static void setBankCardTask(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            BankCardRecognitionTask bankCardTask) {
        first_ID_Authen_One_Activity.bankCardTask = bankCardTask;
    }

    public static void setAuthenTaskHelper(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            SubmitFirstIdTask authenTaskHelper) {
        first_ID_Authen_One_Activity.authenTaskHelper = authenTaskHelper;
    }

    public static void setIdCardTask(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            ExocrCitizenDataTask idCardTask) {
        first_ID_Authen_One_Activity.idCardTask = idCardTask;
    }

    public static void setName(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String name) {
        first_ID_Authen_One_Activity.name = name;
    }

    /**
     * 刷新下一步按钮
     */
    private void updateNextButton() {
        // Re-reads every field before testing, so the stored strings match the screen after each
        // refresh. Because of trim, a field holding only spaces counts as empty.
        name = nameEdit.getText().toString().trim();
        idNumber = idNumberEdit.getText().toString().trim();
        bankCardNumber = bankCardEdit.getText().toString().trim();
        bankName = bankNameEdit.getText().toString().trim();
        city = cityEdit.getText().toString().trim();
        documentNumber = documentNumberEdit.getText().toString().trim();
        documentHolder = documentHolderEdit.getText().toString().trim();
        extraInput = phoneEdit.getText().toString().trim();

        // 按钮可用
        if (name.length() > 0 && idNumber.length() > 0
                && bankCardNumber.length() > 0 && bankName.length() > 0
                && city.length() > 0 && documentNumber.length() > 0
                && documentHolder.length() > 0 && extraInput.length() > 0) {
            // set 可点击
            nextButton.setBackgroundResource(2130837580);
            // This method never calls setEnabled, so it changes only the background and text
            // colour; the click listener stays attached in both states.
            nextButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Reached as soon as any one of the eight trimmed values is empty. For example, a name
            // of three spaces trims to length 0 and keeps this style.
            nextButton.setBackgroundResource(2130837579);
            nextButton.setTextColor(Color.parseColor("#fa715c"));
        }
    }


    /**
     * Must run after initView: every statement here dereferences a view field that stays null
     * until findViewById has filled it.
     */
    private void addListener() {
        // 查看银行名称列表
        bankNameEdit.setOnTouchListener(new BankNameTouchListener(this));

        // 选择城市
        cityEdit.setOnTouchListener(new CityTouchListener(this));

        // 选择档案
        documentNumberEdit.setOnTouchListener(new DocumentNumberTouchListener(
                this));

        // 取消
        cancelButton.setOnClickListener(new CancelClickListener(
                this));

        // 注册下一步
        nextButton.setOnClickListener(new NextClickListener(this));

        // 检测手机输入
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

        // 扫描身份证
        idScanButton.setOnClickListener(this);

        // 扫描银行卡
        bankScanButton.setOnClickListener(this);
    }

    //Get/Set方法
    public static BankCardRecognitionTask getBankCardTask(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        // Lets outside code see whether a bank card upload task has been started; it is null
        // before the first qualifying scan.
        return first_ID_Authen_One_Activity.bankCardTask;
    }

    public static void setIdNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String idNumber) {
        first_ID_Authen_One_Activity.idNumber = idNumber;
    }

    public static TimeChecker getTimeChecker(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        // Returns the checker built in initData; it is null if read before onCreate has run.
        return first_ID_Authen_One_Activity.timeChecker;
    }

    public static void setBankCardNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String bankCardNumber) {
        first_ID_Authen_One_Activity.bankCardNumber = bankCardNumber;
    }

    public static ProgressDialogUtils getPDialogUtils(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.pDialogUtils;
    }

    public static void setBankName(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String bankName) {
        first_ID_Authen_One_Activity.bankName = bankName;
    }

    public static SubmitFirstIdTask getAuthenTaskHelper(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.authenTaskHelper;
    }

    public static void setCity(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String city) {
        first_ID_Authen_One_Activity.city = city;
    }

    public static String getName(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.name;
    }

    public static void setDocumentNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String documentNumber) {
        first_ID_Authen_One_Activity.documentNumber = documentNumber;
    }

    public static String getIdNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.idNumber;
    }

    public static void setDocumentHolder(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String documentHolder) {
        first_ID_Authen_One_Activity.documentHolder = documentHolder;
    }

    public static String getBankCardNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.bankCardNumber;
    }

    public static void setExtraInput(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity,
            String extraInput) {
        first_ID_Authen_One_Activity.extraInput = extraInput;
    }

    /**
     * Probes the camera by opening it. Camera.open throws RuntimeException when the camera can't
     * be opened and returns null when there is no back-facing camera, so both cases return false.
     * When it did open, ret is still true, so the camera is released at once and the capture
     * screen can open it itself.
     */
    public static boolean hardwareSupportCheck() {
        Camera mCamera = null;
        boolean ret = true;

        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            ret = false;
        }

        if (mCamera != null) {
            if (ret)
                mCamera.release();
            return true;
        } else {
            return false;
        }
    }

    public static String getBankName(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.bankName;
    }

    /**
     * Depends on the handler field already existing, since the TimeChecker is built with it and
     * the value 10. bankNames is loaded from a string-array resource that getBackBankCard later
     * walks.
     */
    private void initData() {
        // 设置倒计时时间
        timeChecker = new TimeChecker(handler, 10);
        // 初始化银行名称列表
        bankNames = getResources().getStringArray(2131099650);
    }


    /**
     * Fetches every widget. TYPE_NULL on bank name, city and document number keeps the soft
     * keyboard from editing them, so the touch listeners and onActivityResult are the only way
     * they get text.
     */
    private void initView() {
        // 资料信息
        nameEdit = (EditText) findViewById(R.id.edit_fillin_name);
        idNumberEdit = (EditText) findViewById(R.id.edit_id_number);
        bankCardEdit = (EditText) findViewById(R.id.edit_bank_id_number);
        bankNameEdit = (EditText) findViewById(R.id.edit_bankname);
        bankNameEdit.setInputType(InputType.TYPE_NULL);
        cityEdit = (EditText) findViewById(R.id.et_province);
        cityEdit.setInputType(InputType.TYPE_NULL);
        documentNumberEdit = (EditText) findViewById(R.id.et_document_number);
        documentNumberEdit.setInputType(InputType.TYPE_NULL);
        documentHolderEdit = (EditText) findViewById(R.id.edit_document_holder);
        // extraInfo
        phoneEdit = (EditText) findViewById(R.id.et_identify_phone);
        // btn
        nextButton = (Button) findViewById(R.id.btn_next);
        cancelButton = (Button) findViewById(R.id.btn_cancel);

        // scan
        idScanButton = (ImageView) findViewById(R.id.iv_id_scan);
        bankScanButton = (ImageView) findViewById(R.id.iv_bank_scan);
    }

    public static String getCity(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.city;
    }

    public static String getDocumentHolder(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.documentHolder;
    }

    public static String getDocumentNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.documentNumber;
    }

    public static String getExtraInput(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.extraInput;
    }

    public static EXIDCardResult getIdCardResult(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.idCardResult;
    }

    public static String getScannedBankName(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.scannedBankName;
    }

    public static String getScannedBankNumber(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.scannedBankNumber;
    }

    public static String[] getBankNames(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.bankNames;
    }

    /**
     * The getters for the EditText widgets let classes in the other package read and write field
     * text directly, not just the trimmed snapshots.
     */
    public static EditText getBankNameEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.bankNameEdit;
    }

    public static EditText getNameEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.nameEdit;
    }

    public static EditText getIdNumberEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.idNumberEdit;
    }

    public static EditText getBankCardEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.bankCardEdit;
    }

    public static EditText getCityEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.cityEdit;
    }

    public static EditText getDocumentNumberEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.documentNumberEdit;
    }

    public static EditText getDocumentHolderEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.documentHolderEdit;
    }

    public static EditText getPhoneEdit(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        return first_ID_Authen_One_Activity.phoneEdit;
    }

    /**
     * Public route into the private updateNextButton for classes outside this one, such as the
     * text watcher registered in addListener.
     */
    public static void refreshNextButton(
            First_ID_Authen_One_Activity first_ID_Authen_One_Activity) {
        first_ID_Authen_One_Activity.updateNextButton();
    }
    /**
     * Handles request 101. For each entry in bankNames, the keyword chain is tested in order
     * against the recognised name, and the first keyword it contains decides the branch;
     * scannedBankName is rewritten on every pass. The bank name and card fields are filled only on
     * the pass whose list entry equals that branch's spelling. Example: the name contains the
     * first keyword and bankNames holds that spelling at index 3. Passes 0–2 and 4 onward only
     * rewrite scannedBankName, and pass 3 fills both fields. If the list lacks the entry, both
     * fields keep their old text.
     */
    public void getBackBankCard(Intent data) {
        // A null intent, missing extras, a null card result or a null bank name all throw inside
        // this try. The catch then prints and logs, and the upload below is skipped because it
        // sits inside the same try.
        try {
            Bundle bundle = data.getExtras();
            if (null == bundle) {
                throw new IllegalStateException("Didn't find any extras!");
            }
            // The key must match the one the exocr bank card screen writes. A missing key yields
            // null, and the first contains call then throws into the catch.
            bankCardInfo = (EXBankCardInfo) bundle
                    .getParcelable("exocr.bankcard.scanResult");

            // With an empty bankNames array the body never runs and no field changes, yet the
            // upload below can still start.
            for (String bank : bankNames) {
                // Order matters: if a recognised name contains two keywords, the earlier branch
                // wins and the later one is never tested.
                if (bankCardInfo.strBankName.contains("工商银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("工商银行")) {
                        selectedBankName = "工商银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("建设银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("建设银行")) {
                        selectedBankName = "建设银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("中国银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("中国银行")) {
                        selectedBankName = "中国银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("农业银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("农业银行")) {
                        selectedBankName = "农业银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("交通银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("交通银行")) {
                        selectedBankName = "交通银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("邮政储蓄银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("邮政储蓄")) {
                        selectedBankName = "邮政储蓄";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("招商银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("招商银行")) {
                        selectedBankName = "招商银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("中信银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("中信银行")) {
                        selectedBankName = "中信银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("浦东发展银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("浦东发展银行")) {
                        selectedBankName = "浦东发展银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("兴业银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("兴业银行")) {
                        selectedBankName = "兴业银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("民生银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("民生银行")) {
                        selectedBankName = "民生银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("光大银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("光大银行")) {
                        selectedBankName = "光大银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("平安银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("平安银行")) {
                        selectedBankName = "平安银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("华夏银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("华夏银行")) {
                        selectedBankName = "华夏银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("北京银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("北京银行")) {
                        selectedBankName = "北京银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("广东发展银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("广发银行")) {
                        selectedBankName = "广发银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("上海银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("上海银行")) {
                        selectedBankName = "上海银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else if (bankCardInfo.strBankName.contains("江苏银行")) {
                    scannedBankName = bankCardInfo.strBankName;
                    if (bank.equals("江苏银行")) {
                        selectedBankName = "江苏银行";
                        bankNameEdit.setText(selectedBankName);
                        scannedBankNumber = bankCardInfo.strNumbers;
                        bankCardEdit.setText(scannedBankNumber);
                    }
                } else {
                    scannedBankName = bankCardInfo.strBankName;
                    selectedBankName = "";
                    bankNameEdit.setText(selectedBankName);
                    scannedBankNumber = bankCardInfo.strNumbers;
                    bankCardEdit.setText(scannedBankNumber);
                }
            }

            // 如果有网络，而且TOKEN不为空，即可上传
            if (HardwareStateCheck.isConect(this)) {
                if (Constants.TOKEN != null && !"".equals(Constants.TOKEN)) {
                    bankCardTask = new BankCardRecognitionTask(this);
                    bankCardTask.execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("扫描银行卡返回的数据", "扫描银行卡返回的数据为空");
        }
    }

    /**
     * Dispatches on the request code alone. For 101 and 102, a null intent or missing extras end
     * in the try blocks and are logged rather than crashing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                getBackBankCard(data);
                break;

            case 102:
                try {
                    Bundle bundle = data.getExtras();

                    if (null != bundle) {
                        // Stored even when the type check below fails, so getIdCardResult returns
                        // the latest scan whatever its type.
                        idCardResult = (EXIDCardResult) bundle
                                .getParcelable("exocr.idcard.scanResult");

                        // Only a non-null result whose type field equals 1 updates the name and ID
                        // number fields and may trigger an upload; any other result leaves the
                        // fields as they were.
                        if (null != idCardResult && 1 == idCardResult.type) {
                            nameEdit.setText(idCardResult.name);
                            idNumberEdit.setText(idCardResult.cardnum);

                            // 如果有网络，而且TOKEN不为空，即可上传
                            if (HardwareStateCheck.isConect(this)) {
                                // Same gate as the bank card upload: a connection and a token that
                                // is neither null nor empty, checked in that order.
                                if (Constants.TOKEN != null
                                        && !"".equals(Constants.TOKEN)) {
                                    idCardTask = new ExocrCitizenDataTask(this);
                                    idCardTask.execute();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("扫描身份证返回的数据", "扫描身份证返回的数据为空");
                }
                break;

            // Request code 0 carries the chosen document number under NUM and the holder under
            // NAME. The intent is checked for null and the extras are then read directly.
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String num = bundle.getString("NUM");
                    String name = bundle.getString("NAME");
                    documentNumberEdit.setText(num);
                    documentHolderEdit.setText(name);
                }
                break;
            // Request code 17476 returns the chosen city under cityName; whatever starts the city
            // picker has to use this same code.
            case 17476:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String cityName = bundle.getString("cityName");
                    cityEdit.setText(cityName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request codes used here, 101 and 102, are the ones onActivityResult switches on, so they
     * must change together.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 扫描银行卡
            case R.id.iv_bank_scan:
                Intent bcintent = new Intent(this, CardRecoActivity.class);
                // REORDER_TO_FRONT brings an existing scanner instance forward instead of stacking
                // a new one.
                bcintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Extra read by the bank card capture screen; its value is passed through
                // unchanged.
                bcintent.putExtra("updatebankcard", "editbankcard");
                startActivityForResult(bcintent, 101);
                break;

            // 扫描身份证
            case R.id.iv_id_scan:
                // Opens and releases the camera once before the capture screen starts.
                hardwareSupportCheck();

                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("ShouldFront", frontSide);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityForResult(intent, 102);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById searches the view set here.
        setContentView(2130903065);

        // Adds this activity to two lists; activityS is the one onKeyDown walks to finish every
        // screen.
        LocationUtils.activityList.add(this);
        activityS.add(this);
        // Keeps the soft keyboard hidden when the screen opens, which suits fields that are mostly
        // filled by pickers and scans.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // initView, initData, addListener must stay in this order: listeners dereference the
        // views, and the bank list must be loaded before a scan result arrives.
        initView();
        initData();
        // 其他事件
        addListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity in activityS, this one included. Returning true stops the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            for (Activity activity : activityS)
            {
                activity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
