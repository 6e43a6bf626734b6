package com.android.qqxd.loan.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把订单交给支付服务，结果以 what 消息（obj 为结果JSON）送回 handler。
 * 这里的支付服务是计费的替身：它从不收款，总是回答"未支付"。
 */
public class MobileSecurePayer {

	public static final String RET_CODE_UNPAID = "9001";

	public boolean pay(String orderJson, Handler handler, int what, Activity activity, boolean isTest) {
		JSONObject result = new JSONObject();
		try {
			String noOrder = new JSONObject(orderJson).optString("no_order");
			result.put("ret_code", RET_CODE_UNPAID);
			result.put("ret_msg", "订单" + noOrder + "未支付，请稍后重试或选择其他还款方式");
			result.put("result_pay", "UNPAID");
			result.put("no_order", noOrder);
		} catch (JSONException e) {
			return false;
		}
		handler.sendMessage(handler.obtainMessage(what, result.toString()));
		return true;
	}
}
