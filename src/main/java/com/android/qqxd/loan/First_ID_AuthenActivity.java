/*
 * Collects a user's identity and bank details for authentication (name, work info, ID number, bank
 * card, issuing bank and bank city) together with a photo. onCreate looks up the views, refills
 * them from saved preferences and then attaches click listeners from another package. Those
 * listeners reach the activity's private state through the static accessors, which take the
 * activity as their first argument. A photo picked from the camera or gallery passes through
 * onActivityResult, where it is sent to cropping and the cropped file is shown. Pressing back
 * copies the current field text into preferences and finishes the activity.
 */
package com.android.qqxd.loan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MediaFile;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.AuthenConfirmClickListener;
import unnamed.AuthenBankTypeClickListener;
import unnamed.WorkInfoClickListener;
import unnamed.SaveClickListener;
import unnamed.AuthenNextClickListener;
import unnamed.BankCityClickListener;
import unnamed.CityClickListener;
import unnamed.PhotoClickListener;
import unnamed.AuthenListener;

public class First_ID_AuthenActivity extends BaseActivity {
    // 拍照返回的请求码
    private static final int CAMERA_REQUEST_CODE = 4369;
    // 图片库返回的请求码
    private static final int PHOTO_REQUEST_CODE = 8738;
    // 裁剪照片返回的请求码
    private static final int CAMERA_CROP_RESULT = 13107;
    // 选择城市返回的请求码
    private static final int CITY_SELECTED_SUCCESS = 17476;

    /**
     * These view references stay null until initView runs in onCreate, and every listener and
     * accessor that touches them relies on that having happened first.
     */
    private EditText nameInput = null;
    private EditText idNumInput = null;
    private EditText bankCardInput = null;
    private EditText bankTypeInput = null;
    private EditText bankCityInput = null;
    private Button confirmButton = null;
    private Button saveButton = null;
    private Button nextButton = null;
    private ImageView photoView = null;
    private GetPicture picturePicker = null;
    AlertDialog alertDialog = null;
    /**
     * currentPhotoPath holds the uncropped image returned by the camera or gallery, while
     * photoPath holds the cropped result, which is the path that gets saved on back.
     */
    private String currentPhotoPath = null;
    private String photoPath = null;
    /**
     * Filled from the bank_type string array in initData and handed out through getBankTypes.
     */
    private String[] bankTypes = null;
    private String bankCity = null;
    private AuthenListener listener = null;
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    private TextView cityText = null;
    private EditText workInfoInput = null;
    private String workInfo = "";
    /**
     * Becomes 1 once a photo exists, either restored from preferences or picked in this session.
     * Nothing in this class sets it back to 0, so a later failed crop leaves it at 1.
     */
    private int photoState = 0;

    private SharedPreferanceUtils sharedPreferance;

    /**
     * These fields are not updated as the user types. They are filled only on the back key or
     * through the static setters, and are null before that.
     */
    private String name;
    private String idNum;
    private String bankCard;
    private String bankType;

    private TimeChecker timeChecker;

    private void hideSoftInput() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports it is active, using the window
        // token of whichever view currently has focus.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * @return the timeChecker
     */
    public static TimeChecker getTimeChecker(First_ID_AuthenActivity firsIdAuthenActivity) {
        // Accessors like this one take the activity instance explicitly, so classes outside this
        // one, such as the click listeners, can read and write its private fields without those
        // fields being made public.
        return firsIdAuthenActivity.timeChecker;
    }

    /**
     * @return the photoState
     */
    public static int getPhotoState(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.photoState;
    }

    /**
     * @return the sharedPreferance
     */
    public static SharedPreferanceUtils getSharedPreferance(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.sharedPreferance;
    }

    /**
     * @return the listener
     */
    public static AuthenListener getListener(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.listener;
    }

    /**
     * @return the bankCityInput
     */
    public static EditText getBankCityInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankCityInput;
    }

    /**
     * @return the bankCardInput
     */
    public static EditText getBankCardInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankCardInput;
    }

    /**
     * @return the idNumInput
     */
    public static EditText getIdNumInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.idNumInput;
    }

    /**
     * @return the nameInput
     */
    public static EditText getNameInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.nameInput;
    }

    /**
     * @return the workInfoInput
     */
    public static EditText getWorkInfoInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.workInfoInput;
    }

    public static void hideSoftInputFor(First_ID_AuthenActivity firsIdAuthenActivity) {
        firsIdAuthenActivity.hideSoftInput();
    }

    public static void setBankCity(First_ID_AuthenActivity firsIdAuthenActivity, String bankCity) {
        firsIdAuthenActivity.bankCity = bankCity;
    }

    public static void setBankType(First_ID_AuthenActivity firsIdAuthenActivity, String bankType) {
        firsIdAuthenActivity.bankType = bankType;
    }

    public static void setBankCard(First_ID_AuthenActivity firsIdAuthenActivity, String bankCard) {
        firsIdAuthenActivity.bankCard = bankCard;
    }

    public static void setIdNum(First_ID_AuthenActivity firsIdAuthenActivity, String idNum) {
        firsIdAuthenActivity.idNum = idNum;
    }

    public static String getName(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.name;
    }

    public static String getIdNum(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.idNum;
    }

    public static String getBankCard(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankCard;
    }

    public static String getBankType(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankType;
    }

    public static String getBankCity(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankCity;
    }

    public static void setName(First_ID_AuthenActivity firsIdAuthenActivity, String name) {
        firsIdAuthenActivity.name = name;
    }

    public static void setListener(First_ID_AuthenActivity firsIdAuthenActivity, AuthenListener listener) {
        firsIdAuthenActivity.listener = listener;
    }

    public static String getPhotoPath(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.photoPath;
    }

    public static String[] getBankTypes(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankTypes;
    }

    public static EditText getBankTypeInput(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.bankTypeInput;
    }

    public static String getWorkInfo(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.workInfo;
    }

    public static void setWorkInfo(First_ID_AuthenActivity firsIdAuthenActivity, String workInfo) {
        firsIdAuthenActivity.workInfo = workInfo;
    }

    public static ProgressDialogUtils getPDialogUtils(First_ID_AuthenActivity firsIdAuthenActivity) {
        return firsIdAuthenActivity.pDialogUtils;
    }

    /* (non-Javadoc)
         * @see android.app.Activity#onCreate(android.os.Bundle)
         */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_id_authen_layout);
        // Registers this activity in the shared activity list kept by LocationUtils.
        LocationUtils.activityList.add(this);
        // The soft keyboard starts hidden when the screen opens and appears only after a field is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //初始化
        initView();
        // initView must come first because initData writes into the views it finds, and
        // addListener then attaches handlers to those same views.
        initData();
        addListener();

    }

    private void addListener() {
        // Replaces the SharedPreferanceUtils that initData created just before. From here on, the
        // listeners and the back-key handler use this instance, which is built with the
        // FIRST_ID_AUTHEN name.
        sharedPreferance = new SharedPreferanceUtils("FIRST_ID_AUTHEN", 
                First_ID_AuthenActivity.this);
        //确认按钮点击事件
        confirmButton.setOnClickListener(new AuthenConfirmClickListener(this));
        //银行卡所属行输入框点击事件
        bankTypeInput.setOnClickListener(new AuthenBankTypeClickListener(this));
        //工作信息输入框点击事件
        workInfoInput.setOnClickListener(new WorkInfoClickListener(this));
        //保存按钮点击事件
        saveButton.setOnClickListener(new SaveClickListener(this));
        //下一步按钮点击事件
        nextButton.setOnClickListener(new AuthenNextClickListener(this));
        //银行卡所属城市输入框点击事件
        bankCityInput.setOnClickListener(new BankCityClickListener(this));
        //城市点击提示
        cityText.setOnClickListener(new CityClickListener(this));
        //图片点击事件
        photoView.setOnClickListener(new PhotoClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is judged from the returned path or intent, not from resultCode.
        switch (requestCode) {
        case CAMERA_REQUEST_CODE: {
            //照相功能
            currentPhotoPath = picturePicker.resultFromCamera();
            if (null == currentPhotoPath) {
                // A duration of 0 is Toast.LENGTH_SHORT, and a null path from the picker is what
                // counts as failure here.
                Toast.makeText(First_ID_AuthenActivity.this, "添加图片失败", 0)
                .show();
            } else {
                // photoState is set before the crop finishes. Camera and gallery results both
                // request cropping with CAMERA_CROP_RESULT, so one branch handles every cropped
                // image.
                photoState = 1;
                //调用裁剪照片函数
                picturePicker.cropPhoto(currentPhotoPath, CAMERA_CROP_RESULT);
            }
        }
        break;
        // Gallery results take the same route as camera results and differ only in reading the
        // path from the returned intent.
        case PHOTO_REQUEST_CODE: {
            //图片库功能
            currentPhotoPath = picturePicker.resultFromPicLib(data);
            if (null == currentPhotoPath) {
                Toast.makeText(First_ID_AuthenActivity.this, "添加图片失败", 0)
                .show();
            } else {
                photoState = 1;
                //调用裁剪照片函数
                picturePicker.cropPhoto(currentPhotoPath, CAMERA_CROP_RESULT);
            }
        }
        break;
        case CAMERA_CROP_RESULT: {
            //裁剪Activity进行的照片裁剪的回调函数
            if (data != null) {
                // The cropped path is read from GetPicture's static cropPathTemp rather than from
                // the returned intent, which is only checked for null.
                photoPath = GetPicture.cropPathTemp;
                // The uncropped source path is no longer needed once the crop result has arrived.
                currentPhotoPath = null;
                String extend = photoPath;
                // The file-type check decides whether the file is decoded and shown. A non-image
                // path only produces a toast, but photoPath has already been set to it and will be
                // saved on back.
                if (null != extend && MediaFile.isImageFileType(extend)) {
                    photoView.setImageDrawable(new BitmapDrawable(
                            BitmapFactory.decodeFile(photoPath)));
                } else {
                    Toast.makeText(First_ID_AuthenActivity.this, "请选择图片文件", 0)
                    .show();
                }
            }
        }
        break;
        case CITY_SELECTED_SUCCESS: {
            //返回城市信息
            if(data != null){
                // Reads the cityName extra sent back by the city picker. After this case, control
                // falls into default, which only breaks.
                String cityName = data.getExtras().getString("cityName");
                bankCityInput.setText(cityName);
            }
        }

        default:
            break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键的动作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //取出控件上已经填入的信息
            name = nameInput.getText().toString();
            workInfo = workInfoInput.getText().toString();
            idNum = idNumInput.getText().toString();
            bankCard = bankCardInput.getText().toString();
            bankType = bankTypeInput.getText().toString();
            // When no photo was cropped this session (photoPath null or empty) but preferences
            // already hold a non-empty path, that stored path is written back, so leaving the
            // screen keeps the earlier photo. In every other case photoPath is saved as is, even
            // when null.
            bankCity = bankCityInput.getText().toString();

            //判断之前有没有设置图片路径
            if((photoPath == null || photoPath.length() == 0) && sharedPreferance.getFirstIDAuthenPhotoPath()!= null && sharedPreferance.getFirstIDAuthenPhotoPath().length() > 0 ){
                //沿用之前保存的图片路径
                sharedPreferance.setFirstIDAuthen(name, workInfo, idNum, bankCard,
                        bankType, bankCity, sharedPreferance.getFirstIDAuthenPhotoPath());
            }else{
                //保存认证信息
                sharedPreferance.setFirstIDAuthen(name, workInfo, idNum, bankCard,
                        bankType, bankCity, photoPath);
            }
            // The back key is consumed here and the activity finishes itself, so the default back
            // handling never runs.
            finish();

            return true;
        } else {
            // Keys other than back keep their default behavior.
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        // picturePicker has to exist before any camera, gallery or crop result arrives, because
        // onActivityResult uses it directly.
        picturePicker = new GetPicture(First_ID_AuthenActivity.this);
        //得到超时类的操作
        timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
        //银行类型数组
        bankTypes = getResources().getStringArray(R.array.bank_type);
        sharedPreferance = new SharedPreferanceUtils(this);
        // These locals shadow the fields of the same names, so the restore fills only the views.
        // The name, idNum, bankCard, bankType and bankCity fields stay unset here.
        String name = sharedPreferance.getFirstIDAuthenName();
        nameInput.setText(name); //设置姓名
        String workInfo = sharedPreferance.getFirstIDAuthenWorkInfo();
        workInfoInput.setText(workInfo);  //设置工作信息
        String idNum = sharedPreferance.getFirstIDAuthenIDnum();
        idNumInput.setText(idNum);  //设置居民身份证号
        String bankCard = sharedPreferance.getFirstIDAuthenBankCard();
        bankCardInput.setText(bankCard);  //设置银行卡号
        String bankType = sharedPreferance.getFirstIDAuthenBankType();
        bankTypeInput.setText(bankType);  //设置银行卡的所属银行
        String bankCity = sharedPreferance.getFirstIDAuthenBankCity();
        bankCityInput.setText(bankCity);  //设置银行卡的所属城市
        String photoPath = sharedPreferance.getFirstIDAuthenPhotoPath();
        //有图片路径，表示有图片
        if(photoPath != null && photoPath.length() > 0 ){
            photoState = 1;
            photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        }else {  //没有图片设置默认图片
            // With no stored path, the default photo button image is shown and photoState stays 0.
            photoView.setImageResource(R.drawable.btn_photo);
        }
    }

    private void initView() {
        // Each lookup casts to the widget type the rest of the class expects, so these types must
        // match first_id_authen_layout.
        nameInput = (EditText) findViewById(R.id.id_authen_name);
        idNumInput = (EditText) findViewById(R.id.id_authen_id_num);
        workInfoInput = (EditText) findViewById(R.id.work_info);
        bankCardInput = (EditText) findViewById(R.id.bank_number);
        bankTypeInput = (EditText) findViewById(R.id.bank_type);
        bankCityInput = (EditText) findViewById(R.id.bank_city);
        confirmButton = (Button) findViewById(R.id.id_authen_confirm);
        saveButton = (Button) findViewById(R.id.id_authen_save);
        nextButton = (Button) findViewById(R.id.id_authen_next);
        photoView = (ImageView) findViewById(R.id.id_authen_photo);
        cityText = (TextView) findViewById(R.id.city_text);
    }

}
