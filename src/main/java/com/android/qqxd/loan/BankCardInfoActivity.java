/*
 * Shows the stored user's name, ID number, bank card number, bank type, bank area and card review
 * status, all read from the OperateUserinfoDB singleton. onCreate binds the views, fills them and
 * attaches the edit and action click listeners. onResume fills them again from the database, so
 * changes saved while another screen was in front appear on return. onActivityResult copies a card
 * number and bank type returned under request code 1 straight into their two text views.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import unnamed.BankCardInfoActionListener;
import unnamed.BankCardInfoEditListener;

public class BankCardInfoActivity extends BaseActivity
{
    private Button editButton = null;
    private TextView nameText = null;
    private TextView idNumberText = null;
    private TextView bankCardNumText = null;
    private TextView bankTypeText = null;
    private TextView bankAreaText = null;
    private Button actionButton = null;
    private TextView verifyStatusText = null;

    /**
     * Reads the current Userinfo and copies each field into its view; a null Userinfo leaves every
     * view as it was.
     */
    private void showUserInfo()
    {
        OperateUserinfoDB operateUserinfoDB = OperateUserinfoDB.getInstance();
        Userinfo userinfo = operateUserinfoDB.getUserinfo();

        if (userinfo != null)
        {
            String strname = userinfo.getCitizen_name();
            String strcitizenno = userinfo.getCitizenno();
            String stbankcardno = userinfo.getBankcardno();
            String banktype = userinfo.getBanktype();
            String bankarea = userinfo.getBankarea();

            // A null or empty value is written as "" rather than skipped, so text left from an
            // earlier call, such as the one in onCreate, is cleared.
            if (strname != null && !strname.equals(""))
            {
                nameText.setText(strname);
            }
            else
            {
                nameText.setText("");
            }

            if (strcitizenno != null && !strcitizenno.equals(""))
            {
                idNumberText.setText(strcitizenno);
            }
            else
            {
                idNumberText.setText("");
            }

            if (stbankcardno != null && !stbankcardno.equals(""))
            {
                bankCardNumText.setText(stbankcardno);
            }
            else
            {
                bankCardNumText.setText("");
            }

            if (banktype != null && !banktype.equals(""))
            {
                bankTypeText.setText(banktype);
            }
            else
            {
                bankTypeText.setText("");
            }

            if (bankarea != null && !bankarea.equals(""))
            {
                bankAreaText.setText(bankarea);
            }
            else
            {
                bankAreaText.setText("");
            }

            // 显示认证信息
            if (userinfo.getBankcard_verified() == 1)
            {
                // Review status 1 means passed: the view is shown in grey.
                verifyStatusText.setVisibility(View.VISIBLE);
                verifyStatusText.setText("审核已通过");
                verifyStatusText.setTextColor(Color.parseColor("#666666"));
            }
            else if (userinfo.getBankcard_verified() == 0)
            {
                // Status 0 hides the view, but the pending text and blue color are still set on
                // it.
                verifyStatusText.setVisibility(View.GONE);
                verifyStatusText.setText("等待审核中");
                verifyStatusText.setTextColor(Color.parseColor("#38c8eb"));
            }
            else if (userinfo.getBankcard_verified() == -1)
            {
                // Status -1 shows the failed text in red; any value other than 1, 0 or -1 leaves
                // the view in its previous state.
                verifyStatusText.setVisibility(View.VISIBLE);
                verifyStatusText.setText("审核未通过");
                verifyStatusText.setTextColor(Color.parseColor("#fa715c"));
            }
        }
    }

    private void addListener()
    {
        editButton.setOnClickListener(new BankCardInfoEditListener(this));
        actionButton.setOnClickListener(new BankCardInfoActionListener(this));
    }

    private void initView()
    {
        // Must run before showUserInfo and addListener, which both dereference these fields.
        editButton = (Button) findViewById(R.id.id_edit_but);
        nameText = (TextView) findViewById(R.id.name_text);
        idNumberText = (TextView) findViewById(R.id.id_number_text);
        bankCardNumText = (TextView) findViewById(R.id.bankcard_text);
        bankTypeText = (TextView) findViewById(R.id.bank_name_text);
        bankAreaText = (TextView) findViewById(R.id.bank_area_text);
        actionButton = (Button) findViewById(R.id.action_but);
        verifyStatusText = (TextView) findViewById(R.id.correct_text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and non-null data is handled; other results go only
        // to the base class.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null)
        {
            // 返回数据 需要将editview的数据同步
            Bundle bundle = data.getExtras();
            // A missing extra yields null, which setText shows as empty text.
            String strBankNum = bundle.getString("bankCardNum");
            String strBankType = bundle.getString("bankType");

            // Android calls onActivityResult before onResume, so showUserInfo in onResume then
            // sets these two views again from the stored Userinfo, if one exists.
            bankCardNumText.setText(strBankNum);
            bankTypeText.setText(strBankType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.congratulation_page_1);
        // Registers this screen in the shared LocationUtils.activityList.
        LocationUtils.activityList.add(this);

        initView();
        showUserInfo();
        // Listeners are attached last, after the views are bound and filled.
        addListener();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads from the database each time the screen returns to the foreground.
        showUserInfo();
    }
}
