/*
 * Change-password screen that binds three ClearEditText fields with clear buttons, a submit button
 * and a back button. It hands every event to separate listener classes, each built with this
 * activity. Those classes reach the private state through the static get/set methods, which take
 * the activity instance as their first argument. That state covers the typed passwords, the
 * per-field changed and valid flags, the progress dialog, the TimeChecker and the callback. The
 * server reply comes back through the base class, and specialRetrunMsg shows its message and
 * closes the screen only when the status is OK.
 */
package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.ClearEditText;

import unnamed.ChangePasswordBackListener;
import unnamed.ChangePasswordCallback;
import unnamed.ChangePasswordConfirmPwdClearListener;
import unnamed.ChangePasswordConfirmPwdFocusListener;
import unnamed.ChangePasswordNewPwdClearListener;
import unnamed.ChangePasswordNewPwdFocusListener;
import unnamed.ChangePasswordOldPwdClearListener;
import unnamed.ChangePasswordOldPwdFocusListener;
import unnamed.ChangePasswordSubmitListener;

/**
 * @ClassName: ChangePasswordActivity
 * @Description: 更改密码页
 */
public class ChangePasswordActivity extends BaseActivity {
    private ClearEditText oldPwdEdit;
    private ClearEditText newPwdEdit;
    private ClearEditText confirmPwdEdit;
    private ImageButton oldPwdClearButton;
    private ImageButton newPwdClearButton;
    private ImageButton confirmPwdClearButton;
    private Button submitButton = null;

    /**
     * Changed flags start false and valid flags start true; the only code shown that changes them
     * is the static setters below.
     */
    private boolean oldPwdChanged = false;
    private boolean newPwdChanged = false;
    private boolean confirmPwdChanged = false;
    private Button backButton = null;
    private TimeChecker timeChecker = null;
    /**
     * Created with the activity and never reassigned, so getProgressDialogUtils does not return
     * null.
     */
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    private ChangePasswordCallback callback = null;
    private boolean oldPwdValid = true;
    private boolean newPwdValid = true;
    private boolean confirmPwdValid = true;
    private String oldPwd = null;
    private String newPwd = null;

    /**
     * Static accessors with an explicit instance let classes holding the activity read and write
     * its private fields; each one touches only the instance it is given.
     */
    public static ChangePasswordCallback getCallback(
            ChangePasswordActivity instance) {
        return instance.callback;
    }

    public static void setCallback(ChangePasswordActivity instance,
                                   ChangePasswordCallback callback) {
        instance.callback = callback;
    }

    /**
     * Lets a holder of the activity pass a server reply into the base class's handleReturnMsg.
     */
    public static void callHandleReturnMsg(ChangePasswordActivity instance,
                                           String returnMsg) {
        instance.handleReturnMsg(returnMsg);
    }

    public static void setOldPwdValid(ChangePasswordActivity instance,
                                      boolean oldPwdValid) {
        instance.oldPwdValid = oldPwdValid;
    }

    /**
     * @Title: bindViews
     * @Description: 绑定view
     * @return void
     */
    private void bindViews() {
        oldPwdEdit = (ClearEditText) findViewById(R.id.old_pwd_editText);
        newPwdEdit = (ClearEditText) findViewById(R.id.new_pwd_editText);
        confirmPwdEdit = (ClearEditText) findViewById(R.id.confirm_pwd_editText);
        oldPwdClearButton = (ImageButton) findViewById(R.id.old_pwd_clear_button);
        newPwdClearButton = (ImageButton) findViewById(R.id.new_pwd_clear_button);
        confirmPwdClearButton = (ImageButton) findViewById(R.id.confirm_pwd_clear_button);
        submitButton = (Button) findViewById(R.id.sumit_button);
        backButton = (Button) findViewById(R.id.back_btn);
    }

    /**
     * @Title: initTimer
     * @Description: 注册计时器
     * @return void
     */
    private void initTimer() {
        // Built once per activity on the shared TimeOutHandler.timeOutHandler with the value 10,
        // and handed out by getTimeChecker.
        timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
    }

    /**
     * @Title: addListener
     * @Description: 添加listener
     * @return void
     */
    private void addListener() {
        // Each listener is built with this activity; this must run after bindViews, which fills
        // the view fields dereferenced here.
        backButton.setOnClickListener(new ChangePasswordBackListener(this));
        oldPwdClearButton
                .setOnClickListener(new ChangePasswordOldPwdClearListener(this));
        newPwdClearButton
                .setOnClickListener(new ChangePasswordNewPwdClearListener(this));
        confirmPwdClearButton
                .setOnClickListener(new ChangePasswordConfirmPwdClearListener(
                        this));
        oldPwdEdit.setOnFocusChangeListener(new ChangePasswordOldPwdFocusListener(this));
        newPwdEdit.setOnFocusChangeListener(new ChangePasswordNewPwdFocusListener(this));
        confirmPwdEdit.setOnFocusChangeListener(new ChangePasswordConfirmPwdFocusListener(this));
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    public static ProgressDialogUtils getProgressDialogUtils(
            ChangePasswordActivity instance) {
        return instance.pDialogUtils;
    }

    public static void setOldPwd(ChangePasswordActivity instance,
                                 String oldPwd) {
        instance.oldPwd = oldPwd;
    }

    public static void setOldPwdChanged(ChangePasswordActivity instance,
                                        boolean oldPwdChanged) {
        instance.oldPwdChanged = oldPwdChanged;
    }

    public static TimeChecker getTimeChecker(ChangePasswordActivity instance) {
        return instance.timeChecker;
    }

    public static void setNewPwd(ChangePasswordActivity instance,
                                 String newPwd) {
        instance.newPwd = newPwd;
    }

    public static void setNewPwdValid(ChangePasswordActivity instance,
                                      boolean newPwdValid) {
        instance.newPwdValid = newPwdValid;
    }

    public static String getOldPwd(ChangePasswordActivity instance) {
        return instance.oldPwd;
    }

    public static void setNewPwdChanged(ChangePasswordActivity instance,
                                        boolean newPwdChanged) {
        instance.newPwdChanged = newPwdChanged;
    }

    public static String getNewPwd(ChangePasswordActivity instance) {
        return instance.newPwd;
    }

    public static void setConfirmPwdValid(ChangePasswordActivity instance,
                                          boolean confirmPwdValid) {
        instance.confirmPwdValid = confirmPwdValid;
    }

    public static void setConfirmPwdChanged(ChangePasswordActivity instance,
                                            boolean confirmPwdChanged) {
        instance.confirmPwdChanged = confirmPwdChanged;
    }

    public static boolean getOldPwdValid(ChangePasswordActivity instance) {
        return instance.oldPwdValid;
    }

    public static ImageButton getOldPwdClearButton(
            ChangePasswordActivity instance) {
        return instance.oldPwdClearButton;
    }

    public static boolean getOldPwdChanged(ChangePasswordActivity instance) {
        return instance.oldPwdChanged;
    }

    public static ClearEditText getOldPwdEdit(ChangePasswordActivity instance) {
        return instance.oldPwdEdit;
    }

    public static boolean getNewPwdValid(ChangePasswordActivity instance) {
        return instance.newPwdValid;
    }

    public static ImageButton getNewPwdClearButton(
            ChangePasswordActivity instance) {
        return instance.newPwdClearButton;
    }

    public static boolean getNewPwdChanged(ChangePasswordActivity instance) {
        return instance.newPwdChanged;
    }

    public static ClearEditText getNewPwdEdit(ChangePasswordActivity instance) {
        return instance.newPwdEdit;
    }

    public static boolean getConfirmPwdValid(ChangePasswordActivity instance) {
        return instance.confirmPwdValid;
    }

    public static ImageButton getConfirmPwdClearButton(
            ChangePasswordActivity instance) {
        return instance.confirmPwdClearButton;
    }

    public static boolean getConfirmPwdChanged(ChangePasswordActivity instance) {
        return instance.confirmPwdChanged;
    }

    public static ClearEditText getConfirmPwdEdit(
            ChangePasswordActivity instance) {
        return instance.confirmPwdEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in LocationUtils.activityList before the layout is set.
        LocationUtils.activityList.add(this);
        setContentView(R.layout.change_password_page_1);
        // Keeps the soft keyboard hidden when the window opens, even if a password field takes
        // focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Order matters: bindViews fills the view fields, initTimer creates the checker the
        // listeners read, and addListener attaches them to the bound views.
        bindViews();
        initTimer();
        addListener();
    }

    /**
     * 实现父类的方法仅对ChangePasswordActivity特殊化方法
     */
    @Override
    protected void specialRetrunMsg(String[] broadMsgs) {
        // Receives the server reply already split into parts: index 0 is the status and index 1
        // the message, so the array needs at least two entries.
        super.specialRetrunMsg(broadMsgs);
        // "OK" in any letter case shows the message and finishes the screen. Any other status only
        // shows the message and leaves the form open for another try.
        if ("OK".equalsIgnoreCase(broadMsgs[0])) {
            this.showShortToast(broadMsgs[1]);
            this.finish();
        } else {
            this.showShortToast(broadMsgs[1]);
        }
    }
}
