package com.android.qqxd.loan.others;

import android.os.AsyncTask;
import android.os.Handler;

import com.android.qqxd.loan.utils.ProgressDialogUtils;

import unnamed.TimeOutMessageHandler;

/**
 * 请求超时处理时共享的全局状态
 **/
public class TimeOutHandler{

	/**当前显示的进度条**/
	public static ProgressDialogUtils pDialogUtils = null;
	
	//当前登记的异步任务
	public static AsyncTask<?,?, ?> asyn = null;
	
	//超时处理的handler对象
	public static Handler timeOutHandler = new TimeOutMessageHandler();

}
