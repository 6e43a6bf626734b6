/*
 * Static requirements screen: it loads the confirm_borrow_money layout, sets the header title to
 * the requirement string, and closes itself when the back view is tapped.
 */
package com.android.qqxd.loan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.qqxd.loan.utils.BaseActivity;

public class BorrowRequireActivity extends BaseActivity implements View.OnClickListener {
    private TextView backView = null;

    private void addListener() {
        backView.setOnClickListener(this);
    }

    /**
     * Empty; the screen shows nothing beyond its layout and header text.
     */
    private void initData() {

    }

    private void initView() {
        backView = (TextView) findViewById(R.id.back_tv);
        TextView headTextView = (TextView) findViewById(R.id.tv_head);
        headTextView.setText(R.string.cj_requirement_text);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so any other id falls through to
        // default.
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_borrow_money);

        initView();
        initData();
        addListener();
    }
}
