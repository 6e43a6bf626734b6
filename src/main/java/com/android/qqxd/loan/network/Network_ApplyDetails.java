/*
 * Three token-authenticated posts against one loan record id. cancelLoanRequest parses the reply
 * and returns only its ret value, while gotoRepay and loanRecordDetail return the raw reply text.
 * Each method builds its own HttpUtils and parameter list and keeps its result in locals, so calls
 * are independent. All three log exceptions at info level under TAG and return null instead of
 * throwing.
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
 * 进行借款取消和重新支付POST操作（申请详情）
 *
 */
public class Network_ApplyDetails {
	private static final String TAG = "Network_ApplyDetails";
	
	/**
	 * 借款记录取消
	 * @param loan_records_id
	 * @return
	 */
	public String cancelLoanRequest(String loan_records_id){
		//返回码
		String ret = null;
		//获得接口地址
		String url = URLEntity.getInstance().getURL("cancel_loan_request");
		//封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		//提供登陆成功后的token
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    //申请ID
	    params.add(new BasicNameValuePair("id", loan_records_id));
	    
	    //实例化工具类，并给服务器post参数
		HttpUtils httpUtils = new HttpUtils();
		try {
			//向服务器请求信息
			String result = httpUtils.httpClientPost(url, params);
			//解析json数据获取返回码
			JSONObject jsonObject = new JSONObject(result);
			// A null or malformed reply makes parsing throw, and a missing ret makes getString
			// throw; both land in the catch, so the caller gets null. Example: a reply whose ret
			// is "OK::done" returns "OK::done" with the suffix intact.
			ret = jsonObject.getString("ret");
		} catch (Exception e) {
			LogUtils.i(TAG, "cancelLoanRequest:"+e.getMessage());
		}
		return ret;
	}
	
	/**
	 * 重新支付
	 * @param loan_records_id
	 * @return
	 */
	public String gotoRepay(String loan_records_id){
		//获得接口地址
		String url = URLEntity.getInstance().getURL("goto_repay");
		//封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		//提供登陆成功后的token
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    //申请ID
	    params.add(new BasicNameValuePair("id", loan_records_id));
	    
	    //实例化工具类，并给服务器post参数
		HttpUtils httpUtils = new HttpUtils();
		String result = null;
		// No parsing here; the caller receives the reply text unchanged.
		try {
			//向服务器请求信息
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			LogUtils.i(TAG, "gotoRepay:"+e.getMessage());
		}
		return result;
	}
	
	/**
	 * 申请成功信息
	 * @param loan_records_id
	 * @return
	 */
	public String loanRecordDetail(String loan_records_id ,String loan_recordType){
		//获得接口地址
		String url = URLEntity.getInstance().getURL("loan_record_detail");
		//封装http请求参数
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		//提供登陆成功后的token
	    params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    //申请ID
	    params.add(new BasicNameValuePair("id", loan_records_id));
	    
	    // Sent alongside the id as type, exactly as the caller passes it.
	    params.add(new BasicNameValuePair("type", loan_recordType));
	    
	    //实例化工具类，并给服务器post参数
		HttpUtils httpUtils = new HttpUtils();
		String result = null;
		try {
			//向服务器请求信息
			result = httpUtils.httpClientPost(url, params);
		} catch (Exception e) {
			LogUtils.i(TAG, "loanRecordDetail:"+e.getMessage());
		}
		return result;
	}
	
}
