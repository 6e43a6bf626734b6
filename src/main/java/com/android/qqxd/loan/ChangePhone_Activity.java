/*
 * Change-phone screen: it shows the user's uid from OperateUserinfoDB and lets the user request an
 * SMS code, enter a new number and confirm. Each event goes to a separate listener class, which
 * reaches the private fields through static get/set methods that take the activity instance. The
 * SMS countdown runs in ChangePhoneTimeService: onResume starts and binds it, and onPause stops it
 * or, while it is still timing, tells it the activity has left. On an OK reply, specialRetrunMsg
 * saves the new number in shared preferences and returns it to the caller.
 */
package com.android.qqxd.loan;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.others.AsyncGetSMSCodeTask;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.service.BaseTimeService;
import com.android.qqxd.loan.service.ChangePhoneTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import unnamed.ChangePhoneBackListener;
import unnamed.ChangePhoneCallback;
import unnamed.ChangePhoneClearListener;
import unnamed.ChangePhoneConfirmListener;
import unnamed.ChangePhoneHandler;
import unnamed.ChangePhoneNewPhoneFocusListener;
import unnamed.ChangePhoneObtainSmsListener;
import unnamed.ChangePhoneServiceConnection;

public class ChangePhone_Activity extends BaseActivity {
    private EditText uidEdit = null;
    private EditText phoneEdit = null;
    private EditText smsCodeEdit = null;
    private EditText newPhoneEdit = null;
    private Button confirmButton = null;
    private ImageButton clearButton = null;
    /**
     * Static so setObtainSmsButClickable and getObtainSmsButton can reach the button without an
     * instance; it holds the button of whichever instance bound its views last.
     */
    private static Button obtainSmsButton = null;
    private boolean timing = false;
    /**
     * Set through setTimeBinder and cleared in onPause; onPause reads null as "not yet connected".
     */
    private BaseTimeService.MyBinder timeBinder;
    private ServiceConnection serviceConnection = null;

    private Handler mHandler = null;
    private String newPhone = null;
    private Button backButton = null;
    private TimeChecker timeChecker = null;
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    private ChangePhoneCallback callback = null;
    private boolean phoneValid = true;
    private String smsCode = null;
    private String verifyPhone;
    private AsyncGetSMSCodeTask smsCodeTask;
    /**
     * Recreated in each onResume and reused by onPause and onDestroy to stop that same service.
     */
    private Intent serviceIntent = null;

    public static ChangePhoneCallback getCallback(ChangePhone_Activity instance) {
        return instance.callback;
    }

    public static void setSmsCodeTask(ChangePhone_Activity instance,
                                      AsyncGetSMSCodeTask smsCodeTask) {
        instance.smsCodeTask = smsCodeTask;
    }

    public static void setTimeBinder(ChangePhone_Activity instance,
                                     BaseTimeService.MyBinder timeBinder) {
        instance.timeBinder = timeBinder;
    }

    public static void setCallback(ChangePhone_Activity instance,
                                   ChangePhoneCallback callback) {
        instance.callback = callback;
    }

    public static void callHandleReturnMsg(ChangePhone_Activity instance,
                                           String returnMsg) {
        instance.handleReturnMsg(returnMsg);
    }

    public static void setPhoneValid(ChangePhone_Activity instance,
                                     boolean phoneValid) {
        instance.phoneValid = phoneValid;
    }

    /**
     * @Title: bindViews
     * @Description: 绑定View
     * @return void
     */
    private void bindViews() {
        uidEdit = (EditText) findViewById(R.id.change_phone2_changeNumber);
        phoneEdit = (EditText) findViewById(R.id.change_phone2_OldPhoneNumber);
        obtainSmsButton = (Button) findViewById(R.id.change_phone2_phoneCode_btn);
        smsCodeEdit = (EditText) findViewById(R.id.change_phone2_phoneCode);
        confirmButton = (Button) findViewById(R.id.confirm);
        newPhoneEdit = (EditText) findViewById(R.id.change_phone2_PhoneNumber);
        clearButton = (ImageButton) findViewById(R.id.phone_number_clear_button);
        backButton = (Button) findViewById(R.id.back_btn);
    }

    /**
     * @Title: initData
     * @Description: 初始化数据
     * @return void
     */
    private void initData() {
        timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
        // Assumes a stored Userinfo exists; the uid is filled once here and not refreshed on
        // resume.
        uidEdit.setText(OperateUserinfoDB.getInstance().getUserinfo().getUid());
        // Created once per activity and handed out by getHandler.
        mHandler = new ChangePhoneHandler(this);
    }

    /**
     * @return the obtainSmsButton
     */
    public static Button getObtainSmsButton() {
        return obtainSmsButton;
    }

    /**
     * @Title: addListener
     * @Description: 给控件增加Listener
     * @return void
     */
    private void addListener() {
        backButton.setOnClickListener(new ChangePhoneBackListener(this));
        obtainSmsButton.setOnClickListener(new ChangePhoneObtainSmsListener(this));
        newPhoneEdit.setOnFocusChangeListener(new ChangePhoneNewPhoneFocusListener(this));
        clearButton.setOnClickListener(new ChangePhoneClearListener(this));
        confirmButton.setOnClickListener(new ChangePhoneConfirmListener(this));
    }

    public static ProgressDialogUtils getProgressDialogUtils(
            ChangePhone_Activity instance) {
        return instance.pDialogUtils;
    }

    public static void setNewPhone(ChangePhone_Activity instance,
                                   String newPhone) {
        instance.newPhone = newPhone;
    }

    public static void setTiming(ChangePhone_Activity instance, boolean timing) {
        instance.timing = timing;
    }

    public static TimeChecker getTimeChecker(ChangePhone_Activity instance) {
        return instance.timeChecker;
    }

    public static void setSmsCode(ChangePhone_Activity instance,
                                  String smsCode) {
        instance.smsCode = smsCode;
    }

    public static String getVerifyPhone(ChangePhone_Activity instance) {
        return instance.verifyPhone;
    }

    public static void setVerifyPhone(ChangePhone_Activity instance,
                                      String verifyPhone) {
        instance.verifyPhone = verifyPhone;
    }

    public static String getNewPhone(ChangePhone_Activity instance) {
        return instance.newPhone;
    }

    public static String getSmsCode(ChangePhone_Activity instance) {
        return instance.smsCode;
    }

    public static EditText getPhoneEdit(ChangePhone_Activity instance) {
        return instance.phoneEdit;
    }

    public static BaseTimeService.MyBinder getTimeBinder(
            ChangePhone_Activity instance) {
        return instance.timeBinder;
    }

    public static AsyncGetSMSCodeTask getSmsCodeTask(
            ChangePhone_Activity instance) {
        return instance.smsCodeTask;
    }

    public static ImageButton getClearButton(ChangePhone_Activity instance) {
        return instance.clearButton;
    }

    public static boolean getPhoneValid(ChangePhone_Activity instance) {
        return instance.phoneValid;
    }

    public static boolean getTiming(ChangePhone_Activity instance) {
        return instance.timing;
    }

    public static EditText getNewPhoneEdit(ChangePhone_Activity instance) {
        return instance.newPhoneEdit;
    }

    public static EditText getSmsCodeEdit(ChangePhone_Activity instance) {
        return instance.smsCodeEdit;
    }

    public static Handler getHandler(ChangePhone_Activity instance) {
        return instance.mHandler;
    }

    /**
     * Toggles clickable, focusable and enabled together. Does nothing when no button is bound, as
     * after the owning activity cleared it in onDestroy.
     */
    public static void setObtainSmsButClickable(boolean onOff) {
        if (obtainSmsButton == null) {
            return;
        }
        obtainSmsButton.setClickable(onOff);
        obtainSmsButton.setFocusable(onOff);
        obtainSmsButton.setEnabled(onOff);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_phone_page2_1);
        LocationUtils.activityList.add(this);

        bindViews();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer service started in the last onResume.
        this.stopService(serviceIntent);
        // Clears the static reference only if it still points at this activity's button, so a
        // newer instance that rebound it keeps its own.
        if (obtainSmsButton == findViewById(R.id.change_phone2_phoneCode_btn)) {
            obtainSmsButton = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Three cases. If the service is not connected, the timing state is unknown and the
        // service is left running. If it is connected but idle, it is stopped. If it is still
        // counting, it keeps running but is told the activity has left, and its handler reference
        // is cleared.
        if (timeBinder == null) {
            // 服务尚未连接，无法得知计时状态
        } else if (!timeBinder.isTiming()) {
            this.stopService(serviceIntent);
        } else {
            timeBinder.setActivityIsExit(true);
            timeBinder.setActivityHandler(null);
        }
        // Unbinding on every pause pairs with the bind in each onResume; the connection and binder
        // are then dropped, so the next resume starts fresh.
        this.unbindService(serviceConnection);
        serviceConnection = null;
        timeBinder = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is started before it is bound, so it keeps running after onPause unbinds
        // until stopService is called.
        serviceIntent = new Intent(ChangePhone_Activity.this,
                ChangePhoneTimeService.class);
        this.startService(serviceIntent);

        serviceConnection = new ChangePhoneServiceConnection(this);
        this.bindService(serviceIntent, serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * 实现父类的方法仅对ChangePhone_Activity特殊化方法
     */
    @Override
    protected void specialRetrunMsg(String[] broadMsgs) {
        super.specialRetrunMsg(broadMsgs);
        // Status "OK" in any case shows the message and saves newPhone as the stored phone number.
        // It then returns RESULT_OK with that number in the "newphone" extra and finishes.
        // newPhone is whatever setNewPhone last stored. Any other status only shows the message.
        if ("OK".equalsIgnoreCase(broadMsgs[0])) {
            this.showShortToast(broadMsgs[1]);
            new SharedPreferanceUtils(this).setTelNum(newPhone);
            Intent nextIntent = new Intent(ChangePhone_Activity.this,
                    MineChangPhoneActivity.class);
            nextIntent.putExtra("newphone", newPhone);
            this.setResult(RESULT_OK, nextIntent);
            this.finish();
        } else {
            this.showShortToast(broadMsgs[1]);
        }
    }
}
