/*
 * Shows one repayment (agreement number, instalment and amount) and hosts two tabs for paying it.
 * One tab runs Online_ReturnMoneyWapActivity with the online repayment URL, the other runs
 * Bank_returnMoneyActivity with the repayment guide, and both receive the order id. A radio group
 * listener and a confirm listener, each given this activity, reach the tab host, radios and bank
 * tag through the static getters.
 */
package com.android.qqxd.loan;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.qqxd.loan.utils.LocationUtils;

import unnamed.ConfirmClickListener;
import unnamed.PaymentCheckedListener;

public class ReturnMoneyActivity extends TabActivity {
	/**
	 * Serves as both tag and indicator label of the online tab; it is public and not final.
	 */
	public static String onlineTag = "ONLINERETURNMONEY";// 线上还款通道
	private static String bankTag = "BANKRETURNMONEY";// 银行卡通道
	private TabHost tabHost;
	private RadioGroup paymentGroup = null;// 通道选择组件组
	private Button confirmButton = null;// 确定
	private TextView agreementText = null;// 协议编号文本
	private TextView amountText = null;// 还款额度
	private TextView seqText = null;// 还款期数
	private String repayGuide = "";// 还款方式
	String repayOnlineUrl = "";// 线上还款url
	String orderId = "";// 订单号
	String money = "";// 还款额度
	String seq = "";// 还款期数
	String agreementId = "";// 协议编号
	private RadioButton onlineRadio = null, bankRadio = null;// 单选按钮-线上还款通道和银行卡收款

	/**
	 * 初始化数据
	 */
	private void readIntentExtras() {	
		// Must run after initView, since it writes to the three text views filled below.
		repayGuide = getIntent().getStringExtra("repay_guide");
		money = getIntent().getStringExtra("money");
		repayOnlineUrl = getIntent().getStringExtra("repay_online_url");
		orderId = getIntent().getStringExtra("id");
		seq = getIntent().getStringExtra("seq");
		agreementId = getIntent().getStringExtra("agreementID");
		agreementText.setText(agreementId);
		// Renders the instalment number in a second colour between black text: seq "3" shows as
		// 第3期 with only the 3 coloured.
		seqText.setText(Html.fromHtml("<font color=#000000>第</font><font color=#FA7D55>"+seq+"</font><font color=#000000>期</font>"));
		// Appends ".00" to the raw string, so "500" displays as 500.00.
		amountText.setText(money+".00");
	}

	private void setupTabs() {
		confirmButton = (Button) findViewById(R.id.finance_confirm_payment);
		// TabActivity supplies the TabHost found in the content layout.
		tabHost = getTabHost(); // The activity TabHost

		paymentGroup = (RadioGroup) findViewById(R.id.finance_paymentgroup);
		onlineRadio = (RadioButton) findViewById(R.id.finance_rb_onlinepay);
		bankRadio = (RadioButton) findViewById(R.id.finance_rb_bankpay);
		
		tabHost.addTab(tabHost.newTabSpec(onlineTag).setIndicator(onlineTag)
				.setContent(new Intent(this, Online_ReturnMoneyWapActivity.class)
				.putExtra("repay_online_url", repayOnlineUrl)
				.putExtra("orderId", orderId)));

		tabHost.addTab(tabHost.newTabSpec(bankTag).setIndicator(bankTag)
				.setContent(new Intent(this, Bank_returnMoneyActivity.class)
				.putExtra("repay_to_bank", repayGuide)
				.putExtra("orderId", orderId)));

		// Index 0 and the online tag pick the same tab, because the online tab is added first.
		tabHost.setCurrentTab(0);
		tabHost.setCurrentTabByTag(onlineTag);
		paymentGroup.setOnCheckedChangeListener(new PaymentCheckedListener(this));
		
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}

	private static WebView webView = null;

	public static void setWebView(WebView view) {
		webView = view;
	}

	public static TabHost getTabHost3(ReturnMoneyActivity activity) {
		return activity.tabHost;
	}

	public static RadioButton getOnlineRadio(ReturnMoneyActivity activity) {
		return activity.onlineRadio;
	}
	
	public static RadioButton getBankRadio(ReturnMoneyActivity activity) {
		return activity.bankRadio;
	}
	
	/**
	 * Returns the private tag so other classes can refer to the bank tab.
	 */
	public static String getBankTag(){
		return ReturnMoneyActivity.bankTag;
	}

	private void initView() {
		agreementText = (TextView) findViewById(R.id.finance_agreement);
		seqText = (TextView) findViewById(R.id.finance_seq);
		amountText = (TextView) findViewById(R.id.finance_amount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returnmoney);
		// Adds this activity to the shared list in LocationUtils.
		LocationUtils.activityList.add(this);
		initView();
		// readIntentExtras must come before setupTabs: the tab intents copy repayOnlineUrl,
		// repayGuide and orderId when they are built, so a later read would leave the tabs with
		// the empty defaults.
		readIntentExtras();
		setupTabs();
		bindListeners();
	}
}
