/*
 * Money-picker dialog: a cyclic WheelView offers amounts from 500 up to the "money" extra and
 * starts at the item for the "currentmoney" extra. The chosen amount is kept as a string in
 * selectedMoney. Listener classes for changing, clicking and scrolling the wheel and for the OK
 * and cancel buttons receive this activity. They use the static getters and setters to read the
 * wheel and update the selection.
 */
package com.android.qqxd.loan;

import android.os.Bundle;
import android.widget.Button;

import com.android.qqxd.loan.adapter.NumericWheelAdapter;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.view.WheelView;

import unnamed.CheckMoneyCancelListener;
import unnamed.CheckMoneyChangingListener;
import unnamed.CheckMoneyClickingListener;
import unnamed.CheckMoneyOkListener;
import unnamed.CheckMoneyScrollingListener;
import unnamed.CheckMoneyWheelChangeListener;

/**
 * @ClassName: CheckMoneyActivity
 * @Description: 金额确认窗口
 */
public class CheckMoneyActivity extends BaseActivity {
    private WheelView wheelView = null;
    private Button okButton = null;
    private Button cancelButton = null;
    private int initialMoney = 0;
    private String selectedMoney = null;

    public static WheelView getWheelView(CheckMoneyActivity instance) {
        return instance.wheelView;
    }

    public static void setSelectedMoney(CheckMoneyActivity instance, String selectedMoney) {
        instance.selectedMoney = selectedMoney;
    }

    /**
     * @Title: addWheelChangeListener
     * @Description: 为每个wheel增加滚动监听，
     * @param wheel
     * @param dargetString
     * @return void
     */
    private void addWheelChangeListener(WheelView wheel, String dargetString) {

        wheel.addChangingListener(new CheckMoneyWheelChangeListener(this));
    }

    /**
     * @Title: addListener
     * @Description: 增加事件监听
     * @return void
     */
    private void addListener() {
        addWheelChangeListener(this.wheelView, "money");
        // 为控件添加监听
        CheckMoneyChangingListener wheelListener = new CheckMoneyChangingListener(this);
        // This is a second changing listener on the same wheel, added after the one from
        // addWheelChangeListener.
        wheelView.addChangingListener(wheelListener);
        CheckMoneyClickingListener clickingListener = new CheckMoneyClickingListener(this);
        wheelView.addClickingListener(clickingListener);
        CheckMoneyScrollingListener scrollingListener = new CheckMoneyScrollingListener(this);
        wheelView.addScrollingListener(scrollingListener);
        okButton.setOnClickListener(new CheckMoneyOkListener(this));
        cancelButton.setOnClickListener(new CheckMoneyCancelListener(this));
    }

    public static String getSelectedMoney(CheckMoneyActivity instance) {
        return instance.selectedMoney;
    }

    /**
     * @Title: initData
     * @Description: 初始化数据
     * @return void
     */
    private void initData() {
        // Upper bound of the wheel's range; 0 when the extra is missing.
        this.initialMoney = (int) this.getIntent().getIntExtra("money", 0);
        // Index in steps of 100 above 500: 1200 gives 1200/100 - 5 = 7. Integer division drops the
        // remainder, so 1250 also gives 7. The intent must carry extras, or getExtras returns
        // null.
        Integer year_index = (this.getIntent().getExtras().getInt("currentmoney") / 100) - 5;
        wheelView.setViewAdapter(new NumericWheelAdapter(this, 500, initialMoney,
                "%02d"));
        wheelView.setCyclic(true);
        wheelView.setCurrentItem(year_index);
        // Inverse of the index formula: item 7 gives 7*100 + 500 = 1200, so selectedMoney holds
        // the preselected amount before any scroll.
        selectedMoney = String.valueOf(this.wheelView.getCurrentItem() * 100 + 500);
    }

    /**
     * 初始化view
     */
    private void initView() {
        wheelView = (WheelView) findViewById(R.id.change_money_lay);
        okButton = (Button) findViewById(R.id.sure_money_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_money_select_money);
        LocationUtils.activityList.add(this);

        // Views are bound first, then the wheel is filled, then listeners are attached to the
        // filled wheel.
        this.initView();
        this.initData();
        this.addListener();
    }
}
