package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.network.Network_Get_StudentLoan;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StudentLoanTask extends AsyncTask{
	 
	final ApplyActivity activity;
	
	String returnString=null;
	String statusCode=null;
	String statusMessage=null;


	public StudentLoanTask(ApplyActivity activity) {
		super();
		this.activity = activity;
	}

	//显示数据请求界面
	
	@Override
	protected void onPreExecute() {//在doInBackground前执行
		super.onPreExecute();
		
        TimeOutHandler.asyn=ApplyActivity.getWebTask(activity);
		TimeOutHandler.pDialogUtils=ApplyActivity.getDialogUtils(activity);
		ApplyActivity.getTimeChecker(activity).start();
		ApplyActivity.getDialogUtils(activity).pDialogShow(activity, null);
	}

	protected Boolean fetchStudentLoan(Void... params){
		
		Network_Get_StudentLoan loan=new Network_Get_StudentLoan();
		returnString=loan.getStudentLoan("get_studentloan");//返回JSON数据  
		
		if(returnString==null){
			return false;
		}else{
			return true;
		}
	}
	
	protected void onPostExecute(Boolean result) {
		
			
		super.onPostExecute(result);

		ApplyActivity.getDialogUtils(activity).pDialogHide();
		TimeOutHandler.asyn=null;
		TimeOutHandler.pDialogUtils=null;
		ApplyActivity.getTimeChecker(activity).check();
		
		if(result){//获取成功
			
			JSONTokener jsonParser=new JSONTokener(returnString);
			
			try{
				
				JSONObject returnObject=new JSONObject(jsonParser);
				
				//获取请求状态
				String[] retParts=returnObject.getString("ret").split("::");
				statusCode=retParts[0];
				//获取请求状态信息
				statusMessage=retParts.length > 1 ? retParts[1] : returnObject.getString("ret");
				
				if (statusCode.equals("OK")){
					//status为OK时
					
					
					String url = returnObject.optString("url");
					
					
					
					if (url != null)
					{
						
						ApplyActivity.getScrollViewMain(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewDetail(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewWeb(activity).setVisibility(View.VISIBLE);
						ApplyActivity.getNoticeText(activity).setVisibility(View.GONE);
						if (Constants.TOKEN != null && !Constants.TOKEN.equals(""))
						{
							if (url.contains("?"))
							{
								try
								{
									ApplyActivity.getWebView(activity).loadUrl(url + "&token=" + URLEncoder.encode(Constants.TOKEN,"utf-8"));
								} catch (UnsupportedEncodingException e)
								{
									e.printStackTrace();
								}
							}
							else
							{
								try
								{
									ApplyActivity.getWebView(activity).loadUrl(url + "?token=" + URLEncoder.encode(Constants.TOKEN,"utf-8"));
								} catch (UnsupportedEncodingException e)
								{
									e.printStackTrace();
								}
							}
						}
						else
						{
							ApplyActivity.getWebView(activity).loadUrl(url);
						}
					}
					else{
						
						ApplyActivity.getScrollViewMain(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewDetail(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewWeb(activity).setVisibility(View.GONE);
					}
					
					
				}else if (statusCode.equals("TOKEN_ERROR")){
					
					activity.showShortToast(statusMessage);
					LocationUtils.tokenError(BaseActivity.context);
				}
				else{
					
					activity.showShortToast(statusMessage);
					
				}
			}catch (JSONException e) {
				e.printStackTrace();
				ApplyActivity.getWebView(activity).setVisibility(View.VISIBLE);
				ApplyActivity.getScrollViewWeb(activity).setVisibility(View.VISIBLE);
				ApplyActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
			}
		}
		
		else{
			
			ApplyActivity.getWebView(activity).setVisibility(View.VISIBLE);
			ApplyActivity.getScrollViewWeb(activity).setVisibility(View.VISIBLE);
			ApplyActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchStudentLoan((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPostExecute((Boolean) result);
	}

}
