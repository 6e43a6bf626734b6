/*
 * Posts a loan application id and the session token to the loan_confirm_submit endpoint, then
 * pulls the ret field out of the JSON reply and returns it. It returns null if the post, the
 * parsing or the field lookup throws; the exception is logged at info level.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 提交借款确认POST操作
 * 
 */
public class Network_ApplyVerify {
	private static final String TAG = "Network_ApplyVerify";
	public String loanConfirmSubmit(String id){
		//获得接口地址
		String url = URLEntity.getInstance().getURL("loan_confirm_submit");
		//实例化工具类
		HttpUtils httpUtils = new HttpUtils();
		//封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//传递申请借款记录ID
		params.add(new BasicNameValuePair("id", id));
		//提供登陆成功后的token
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		//返回码
		String ret = null;
		try {
			//向服务器请求信息
			String result = httpUtils.httpClientPost(url, params);
			//解析json数据获取返回码
			JSONObject jsonObject = new JSONObject(result);
			// The rest of the reply is dropped, and the returned text keeps any "::" suffix; for
			// example, "ERR::reason" comes back whole.
			ret = jsonObject.getString("ret");
		} catch (Exception e) {
			LogUtils.i(TAG, "loanConfirmSubmit:"+e.getMessage());
		}
		return ret;
	}
}
