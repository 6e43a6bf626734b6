package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.First_ID_Authen_Three_Activity;
import com.android.qqxd.loan.First_ID_Authen_Two_Activity;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.ProcessRequest_DataEntity;
import com.android.qqxd.loan.network.Network_Request_Process;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RequestProcessTask extends AsyncTask{

	final ApplyActivity activity;
	String returnString=null;
	String statusCode=null;
	String statusMessage=null;
	public RequestProcessTask(ApplyActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		TimeOutHandler.asyn = ApplyActivity.getTokenTask(activity);
		TimeOutHandler.pDialogUtils = ApplyActivity.getDialogUtils(activity);
		ApplyActivity.getTimeChecker(activity).start();
		ApplyActivity.getDialogUtils(activity).pDialogShow(activity,null);
		
	}
	
	protected Boolean fetchRequestProcess(Void... params)
	{
		Network_Request_Process request = new Network_Request_Process();
		returnString = request.requestProcess("get_request_process");
		if (returnString == null)
		{
			return Boolean.valueOf(false);
		}
		else return Boolean.valueOf(true);
	}
	
	protected void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		
		ApplyActivity.getDialogUtils(activity).pDialogHide();
		
		TimeOutHandler.asyn=null;
		TimeOutHandler.pDialogUtils=null;
		
		
		
		ApplyActivity.getTimeChecker(activity).check();

		
		
		
		
		if (result)
		{
			JSONTokener jsonParser = new JSONTokener(returnString);
			int first_submit_status;
			try
			{
				JSONObject returnObject = new JSONObject(jsonParser);
				String[] retParts = returnObject.getString("ret").split("::");
				statusCode = retParts[0];
				statusMessage =retParts.length > 1 ? retParts[1] : "获取帮助内容失败，稍后重试";
				
				if (statusCode.equals("OK"))
				{
					
					JSONObject requestData = returnObject.optJSONObject("latest_request_data");
					Gson gson = new Gson();
					
					ApplyActivity.setProcessRequest(activity, gson.fromJson(requestData.toString(), ProcessRequest_DataEntity.class));
					if (ApplyActivity.getProcessRequest(activity).getIs_urgent_service() != null && ApplyActivity.getProcessRequest(activity).getIs_urgent_service().equals("1"))
						ApplyActivity.getIconUrgent(activity).setVisibility(View.VISIBLE);
					else{
						ApplyActivity.getIconUrgent(activity).setVisibility(View.GONE);
						
					}
					if ((ApplyActivity.getProcessRequest(activity).getShow_urgent_btn() != null) && (ApplyActivity.getProcessRequest(activity).getShow_urgent_btn().equals("0")))
					{
						
						
						ApplyActivity.getButtonUrgent(activity).setBackgroundResource(2130837507);
						ApplyActivity.getButtonUrgent(activity).setClickable(false);
					}
					else if((ApplyActivity.getProcessRequest(activity).getShow_urgent_btn() != null) && (ApplyActivity.getProcessRequest(activity).getShow_urgent_btn().equals("1"))){
						
						
						ApplyActivity.getButtonUrgent(activity).setBackgroundResource(2130837508);
						ApplyActivity.getButtonUrgent(activity).setClickable(true);
					}
					
					
					if ((ApplyActivity.getProcessRequest(activity).getShow_cancel_btn() != null) && (ApplyActivity.getProcessRequest(activity).getShow_cancel_btn().equals("0")))
					{
						ApplyActivity.getBtnExtra(activity).setBackgroundResource(2130837507);
						ApplyActivity.getBtnExtra(activity).setTextColor(Color.parseColor("#ffffffff"));
						ApplyActivity.getBtnExtra(activity).setClickable(false);
					}
					else if ((ApplyActivity.getProcessRequest(activity).getShow_cancel_btn() != null) && (ApplyActivity.getProcessRequest(activity).getShow_cancel_btn().equals("1")))
					{
						ApplyActivity.getBtnExtra(activity).setBackgroundResource(2130837612);
						ApplyActivity.getBtnExtra(activity).setTextColor(Color.parseColor("#fb705d"));
						ApplyActivity.getBtnExtra(activity).setClickable(true);
					}
					
					
					
					ApplyActivity.setStatusMessage(activity, requestData.optString("audit_memo"));
					
					JSONArray processArray = requestData.optJSONArray("process_data");
					if (processArray!= null){
						Gson listGson = new Gson();
						ApplyActivity.setProcessData(activity, (List)listGson.fromJson(processArray.toString(), new ProcessDataListToken(this).getType()));
						
						ApplyActivity.setId(activity,ApplyActivity.getProcessRequest(activity).getId());
						String loanAmount = ApplyActivity.getProcessRequest(activity).getLoan_amount();
						ApplyActivity.getTitleText(activity).setText(loanAmount.substring(0,loanAmount.indexOf(".")));
						ApplyActivity.getSubtitleText(activity).setText(ApplyActivity.getProcessRequest(activity).getLoan_day());
						
						
						ApplyActivity.getScrollViewMain(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewDetail(activity).setVisibility(View.VISIBLE);
						ApplyActivity.getScrollViewWeb(activity).setVisibility(View.GONE);
						activity.ProgresstextValue(ApplyActivity.getProcessData(activity));
					}
					else{
						ApplyActivity.getNoticeText(activity).setVisibility(View.VISIBLE);
						ApplyActivity.getScrollViewMain(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewDetail(activity).setVisibility(View.GONE);
						ApplyActivity.getScrollViewWeb(activity).setVisibility(View.GONE);
						
					}
				}
				else if(statusCode.equals("TOKEN_ERROR")){
					
					activity.showLongToast(statusMessage);
					LocationUtils.tokenError(BaseActivity.context);
					
				}
				
				 else if(statusCode.equals("CITIZEN_ERROR")){
						
				            
					 		
							first_submit_status = OperateUserinfoDB.getInstance().getUserinfo().getFirst_submit_status();
							
							
							if(first_submit_status == 1){
								ApplyActivity.getNoticeText(activity).setVisibility(View.VISIBLE);
								
								activity.showShortToast("您尚未完成身份认证");
								Intent intent = new Intent(activity, First_ID_Authen_One_Activity.class);
								activity.startActivity(intent);
								
								
							}
							else if(first_submit_status == 2)
							{
								ApplyActivity.getNoticeText(activity).setVisibility(View.VISIBLE);
								activity.showShortToast("您尚未完成身份认证");
								Intent intent = new Intent(activity, First_ID_Authen_Two_Activity.class);
								activity.startActivity(intent);
								
							
							}
							else if(first_submit_status == 3)
							{
								ApplyActivity.getNoticeText(activity).setVisibility(View.VISIBLE);
								activity.showShortToast("您尚未完成身份认证");
								Intent intent = new Intent(activity, First_ID_Authen_Three_Activity.class);
								activity.startActivity(intent);
								
							}
							else{
								activity.showLongToast("无法获取身份信息请重新登陆");
								ApplyActivity.getNoticeText(activity).setVisibility(View.VISIBLE);
								ApplyActivity.getScrollViewMain(activity).setVisibility(View.GONE);
								ApplyActivity.getScrollViewDetail(activity).setVisibility(View.GONE);
								ApplyActivity.getScrollViewWeb(activity).setVisibility(View.GONE);
								
								
								LocationUtils.tokenError(BaseActivity.context);
								
							}
				            
							
							
							
				}
				else
				{
					activity.showShortToast(statusMessage);
				}
				
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}else{
			activity.showShortToast("获取帮助内容失败，稍后重试");
			

		}

	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return fetchRequestProcess((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		onPostExecute((Boolean) result);
	}
	
}
