package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import unnamed.AlipayReturnMoneyBackListener;

/*显示支付宝还款页面*/
public class Alipay_returnMoneyActivity extends BaseActivity {
     
	private WebView webView=null;
	String repayHtml=null;
	String orderId;

	private Button backButton=null;
	private void bindClickListener() {
		backButton.setOnClickListener(new AlipayReturnMoneyBackListener(this));//初始化返回按钮事件
	}
 
	private void initData() {
		orderId=getIntent().getStringExtra("orderId");//获取订单编号
		String aHref = "javascript:interface.gotoActivity('com.loan.Submit_Mon_otherActivity',"
				+ toJsString(orderId) + ")";
		repayHtml=getIntent().getStringExtra("repay_to_alipay");
		webView.getSettings().setDefaultTextEncodingName("utf-8");//编码
		webView.getSettings().setJavaScriptEnabled(true);//允许执行JavaScript
		webView.addJavascriptInterface(new HtmlInterface(this), "interface");
		repayHtml=repayHtml.replace("{{a_href2}}",aHref);
		webView.loadDataWithBaseURL(null, repayHtml, "text/html", "utf-8",null);//加载还款页面html
	}

	private static String toJsString(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder("'");
		for (char c : value.toCharArray()) {
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.append('\'').toString();
	}

	private void initView() {
		webView=(WebView) this.findViewById(R.id.alipay_returnmon);
		backButton=(Button) this.findViewById(R.id.alipay_btn_action1);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_submit_mon_original);
		LocationUtils.activityList.add(this);  //加入当前活动页面容器
		initView();
		initData();
		bindClickListener();
	}

	public final class HtmlInterface {
		final Alipay_returnMoneyActivity activity;
		public HtmlInterface(Alipay_returnMoneyActivity activity) {  
			this.activity=activity;
		}
		
		@SuppressWarnings("unused")
		public void gotoActivity(String activityToClass,String orgId) {  
			Intent intent =new Intent(activityToClass);  
            intent.setPackage(activity.getPackageName());
            intent.putExtra("orderId", orgId);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);          
	    }  
	}
}
