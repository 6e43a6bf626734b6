package com.android.qqxd.loan.pay.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付相关的小工具：订单转JSON、JSON解析、提示框
 */
public class BaseHelper {

	public static String toJSONString(Object order) {
		return new Gson().toJson(order);
	}

	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public static void showDialog(Context context, String title, String msg, int iconRes) {
		new AlertDialog.Builder(context).setIcon(iconRes).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", null).show();
	}
}
