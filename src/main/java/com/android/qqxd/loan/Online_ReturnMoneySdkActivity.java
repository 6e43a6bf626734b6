package com.android.qqxd.loan;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.QuickPayment;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.BankListClickListener;
import unnamed.CardBinQueryClickListener;
import unnamed.CreateRepayOrderTask;
import unnamed.CreateRepayOrderWithCardTask;
import unnamed.RepaySdkFinishClickListener;
import unnamed.QueryCardBinTask;
import unnamed.QuerySignedAgreementsTask;
import unnamed.QuickPaymentItemClickListener;
import unnamed.RepayMessageHandler;

/*银行卡在线还款：已签约的卡或输入卡号，创建还款订单后交给支付服务*/
public class Online_ReturnMoneySdkActivity extends BaseActivity {

	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private TimeChecker timeChecker = null;
	private Handler handler = new RepayMessageHandler(this);
	private QuerySignedAgreementsTask initTask = null;
	private QueryCardBinTask payCallback = null;
	private CreateRepayOrderTask queryTask = null;
	private CreateRepayOrderWithCardTask cardTask = null;
	private List<QuickPayment> quickPayments = new ArrayList<QuickPayment>();
	private ListView quickPayList = null;
	private TextView quickPayListText = null;
	private EditText cardNoEdit = null;
	private Button backButton = null, nextButton = null, bankListButton = null;
	private String id, citizenNo, citizenName, userId;
	private String quickPayToken, bankCode, contractNo, returnUrl;// 卡所属银行；所选签约卡的卡号、协议号、银行
	private String noOrder, dtOrder, nameGoods, extraInfo, riskItem, orderUserId, infoOrder, cardNo, acctName;
	public String id_no_FromqqxdServer;
	public String no_agree_FromqqxdServer;

	public static ProgressDialogUtils getPDialogUtils(Online_ReturnMoneySdkActivity a) { return a.pDialogUtils; }
	public static TimeChecker getTimeChecker(Online_ReturnMoneySdkActivity a) { return a.timeChecker; }
	public static Handler getHandler(Online_ReturnMoneySdkActivity a) { return a.handler; }
	public static QuerySignedAgreementsTask getInitTask(Online_ReturnMoneySdkActivity a) { return a.initTask; }
	public static QueryCardBinTask getPayCallback(Online_ReturnMoneySdkActivity a) { return a.payCallback; }
	public static void setPayCallback(Online_ReturnMoneySdkActivity a, QueryCardBinTask t) { a.payCallback = t; }
	public static CreateRepayOrderTask getQueryTask(Online_ReturnMoneySdkActivity a) { return a.queryTask; }
	public static void setQueryTask(Online_ReturnMoneySdkActivity a, CreateRepayOrderTask t) { a.queryTask = t; }
	public static CreateRepayOrderWithCardTask getCardTask(Online_ReturnMoneySdkActivity a) { return a.cardTask; }
	public static void setCardTask(Online_ReturnMoneySdkActivity a, CreateRepayOrderWithCardTask t) { a.cardTask = t; }
	public static List<QuickPayment> getQuickPayments(Online_ReturnMoneySdkActivity a) { return a.quickPayments; }
	public static ListView getQuickPayList(Online_ReturnMoneySdkActivity a) { return a.quickPayList; }
	public static TextView getQuickPayListText(Online_ReturnMoneySdkActivity a) { return a.quickPayListText; }
	public static EditText getCardNoEdit(Online_ReturnMoneySdkActivity a) { return a.cardNoEdit; }
	public static String[] getBankNames(Online_ReturnMoneySdkActivity a) { return a.getResources().getStringArray(R.array.str_banks); }
	public static String getId(Online_ReturnMoneySdkActivity a) { return a.id; }
	public static String getCitizenNo(Online_ReturnMoneySdkActivity a) { return a.citizenNo; }
	public static String getCitizenName(Online_ReturnMoneySdkActivity a) { return a.citizenName; }
	public static String getQuickPayToken(Online_ReturnMoneySdkActivity a) { return a.quickPayToken; }
	public static void setQuickPayToken(Online_ReturnMoneySdkActivity a, String v) { a.quickPayToken = v; }
	public static String getBankCode(Online_ReturnMoneySdkActivity a) { return a.bankCode; }
	public static void setBankCode(Online_ReturnMoneySdkActivity a, String v) { a.bankCode = v; }
	public static String getContractNo(Online_ReturnMoneySdkActivity a) { return a.contractNo; }
	public static void setContractNo(Online_ReturnMoneySdkActivity a, String v) { a.contractNo = v; }
	public static String getReturnUrl(Online_ReturnMoneySdkActivity a) { return a.returnUrl; }
	public static void setReturnUrl(Online_ReturnMoneySdkActivity a, String v) { a.returnUrl = v; }
	public static void setNoOrder(Online_ReturnMoneySdkActivity a, String v) { a.noOrder = v; }
	public static void setDtOrder(Online_ReturnMoneySdkActivity a, String v) { a.dtOrder = v; }
	public static void setNameGoods(Online_ReturnMoneySdkActivity a, String v) { a.nameGoods = v; }
	public static void setExtraInfo(Online_ReturnMoneySdkActivity a, String v) { a.extraInfo = v; }
	public static void setRiskItem(Online_ReturnMoneySdkActivity a, String v) { a.riskItem = v; }
	public static void setUserId(Online_ReturnMoneySdkActivity a, String v) { a.orderUserId = v; }
	public static void setInfoOrder(Online_ReturnMoneySdkActivity a, String v) { a.infoOrder = v; }
	public static void setCardNo(Online_ReturnMoneySdkActivity a, String v) { a.cardNo = v; }
	public static void setAcctName(Online_ReturnMoneySdkActivity a, String v) { a.acctName = v; }

	// 卡号查询的请求
	public static Map<String, String> getCardSignOrder(Online_ReturnMoneySdkActivity a) {
		Map<String, String> order = new TreeMap<String, String>();
		order.put("card_no", a.cardNoEdit.getText().toString().trim());
		return order;
	}

	// 已签约卡查询的请求
	public static Map<String, String> getQuickPayOrder(Online_ReturnMoneySdkActivity a) {
		Map<String, String> order = new TreeMap<String, String>();
		order.put("user_id", a.userId);
		return order;
	}

	// 交给支付服务的订单，取自服务器创建的还款订单
	public static Map<String, String> getPayOrder(Online_ReturnMoneySdkActivity a) {
		Map<String, String> order = new TreeMap<String, String>();
		order.put("no_order", a.noOrder);
		order.put("dt_order", a.dtOrder);
		order.put("name_goods", a.nameGoods);
		order.put("money_order", a.extraInfo);
		order.put("risk_item", a.riskItem);
		order.put("user_id", a.orderUserId);
		order.put("info_order", a.infoOrder);
		order.put("card_no", a.cardNo);
		order.put("acct_name", a.acctName);
		order.put("id_no", a.id_no_FromqqxdServer);
		order.put("no_agree", a.no_agree_FromqqxdServer);
		return order;
	}

	// 列表放在滚动页面中，按条目算出高度
	public void fixListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height + listView.getDividerHeight() * Math.max(0, listView.getCount() - 1);
		listView.setLayoutParams(params);
	}

	private void initView() {
		quickPayList = (ListView) findViewById(R.id.quickPayList);
		quickPayListText = (TextView) findViewById(R.id.quickPayListText);
		cardNoEdit = (EditText) findViewById(R.id.cardNoEdit);
		backButton = (Button) findViewById(R.id.sdk_back_button);
		nextButton = (Button) findViewById(R.id.cardPayNextButton);
		bankListButton = (Button) findViewById(R.id.bankListButton);
	}

	private void initData() {
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		id = getIntent().getStringExtra("orderId");
		Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
		if (userinfo != null) {
			citizenNo = userinfo.getCitizenno();
			citizenName = userinfo.getCitizen_name();
			userId = userinfo.getUid();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianlian_online_returnmoneysdk);
		LocationUtils.activityList.add(this);
		initView();
		initData();
		backButton.setOnClickListener(new RepaySdkFinishClickListener(this));
		nextButton.setOnClickListener(new CardBinQueryClickListener(this));
		bankListButton.setOnClickListener(new BankListClickListener(this));
		quickPayList.setOnItemClickListener(new QuickPaymentItemClickListener(this));
		initTask = new QuerySignedAgreementsTask(this);
		initTask.execute();
	}
}
