/*
 * Refetches the user's settings with the current token and copies the returned identity and bank
 * card fields into the locally stored user record. On success it then opens the ID photo capture
 * screen. It only starts and checks the timer and shows the dialog; unlike the submit and cancel
 * tasks, it sets no TimeOutHandler fields. Every reply code other than OK goes through token-error
 * handling.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.android.qqxd.loan.ApplyActivity;
import com.android.qqxd.loan.TakeIDCard_MakePIcActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_GetSettingState;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UserInfoFetchTask extends AsyncTask<Void, Void, Boolean>
{
	final ApplyActivity activity;

	String returnString = null;
	String retString=null;
	String retCode=null;
	String retMessage=null;
	
	UserInfoFetchTask(ApplyActivity activity)
	{
		this.activity = activity;
	}
	
	protected Boolean fetchSettingState(Void... params) 
	{
		returnString = new Network_GetSettingState().
    			getSettingStateMessage("setting",Constants.TOKEN);
		// Only a null reply counts as failure.
		return (returnString != null); 
	}

	protected void handleSettingResult(Boolean result)
 	{
 		// The dialog is hidden and the timer checked before the reply is examined, so both also
 		// happen on failure.
 		super.onPostExecute(result);
 		ApplyActivity.getDialogUtils(activity).pDialogHide();
 		ApplyActivity.getTimeChecker(activity).check(); 
 		if(result)
 		{
 			JSONTokener jsonParser = new JSONTokener(returnString);
 			try
 			{
 				JSONObject person  = new JSONObject(jsonParser);
 				retString = person.getString("ret");
 				String[] retParts = retString.split("::");
 				retCode = retParts[0];
 				// Uses the same code::message split as the other tasks; without ::, the
 				// network-error text becomes the message.
 				retMessage = retParts.length > 1 ? retParts[1] : "您的网络出错了，请检查网络连接";
 				if (retCode.equals("OK"))
 				{
	 				// The citizen value is a JSON string that Gson parses into a Userinfo held on
	 				// the activity. Every later read in this branch goes through getUserInfo.
	 				ApplyActivity.setUserInfo(activity, new Gson().fromJson(person.getString("citizen"), Userinfo.class));
	 				LogUtils.e("MineActivity", "netUserInfo"+ApplyActivity.getUserInfo(activity).toString());
	 				LogUtils.e("MineActivity", "netUserInfo.getCitizenphoto()="+ApplyActivity.getUserInfo(activity).getCitizenphoto());
	 				LogUtils.e("MineActivity", "netUserInfo.getCitizenphoto2()="+ApplyActivity.getUserInfo(activity).getCitizenphoto_data2());
	 				LogUtils.e("MineActivity", "netUserInfo.getCitizenphoto3()="+ApplyActivity.getUserInfo(activity).getCitizenphoto_data3());
	 				// Fields are copied onto the record from OperateUserinfoDB rather than
	 				// replacing it, so stored fields not listed here keep their values.
	 				Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
					userinfo.setCitizen_name(ApplyActivity.getUserInfo(activity).getCitizen_name());
					userinfo.setCitizen_verified(ApplyActivity.getUserInfo(activity).getCitizen_verified());
					userinfo.setCitizenno(ApplyActivity.getUserInfo(activity).getCitizenno());
					userinfo.setCitizenno_verified(ApplyActivity.getUserInfo(activity).getCitizenno_verified());
					userinfo.setCitizenphoto(ApplyActivity.getUserInfo(activity).getCitizenphoto());
					// The photo URL is filled from the same getCitizenphoto value as the photo
					// itself.
					userinfo.setCitizenphoto_url(ApplyActivity.getUserInfo(activity).getCitizenphoto());
					userinfo.setCitizenphoto_data2(ApplyActivity.getUserInfo(activity).getCitizenphoto_data2());
					userinfo.setCitizenphoto_data3(ApplyActivity.getUserInfo(activity).getCitizenphoto_data3());
					userinfo.setCitizenphoto_verified(ApplyActivity.getUserInfo(activity).getCitizenphoto_verified());
					userinfo.setBankcardno(ApplyActivity.getUserInfo(activity).getBankcardno());
					userinfo.setBankcard_verified(ApplyActivity.getUserInfo(activity).getBankcard_verified());
					userinfo.setBanktype(ApplyActivity.getUserInfo(activity).getBanktype());
					userinfo.setBankarea(ApplyActivity.getUserInfo(activity).getBankarea());
					userinfo.setCitizenphoto_memo(ApplyActivity.getUserInfo(activity).getCitizenphoto_memo());
					userinfo.setBankcard_memo(ApplyActivity.getUserInfo(activity).getBankcard_memo());
					// updateUserinfo persists the merged record, and this happens before the photo
					// screen is started.
					OperateUserinfoDB.getInstance().updateUserinfo(userinfo);
					activity.showLongToast("请提交您的持身份证拍照信息");
					activity.startActivity(new Intent().setClass(activity, TakeIDCard_MakePIcActivity.class));
 				}else
 					if (retCode.equals("TOKEN_ERROR"))
					{
						LocationUtils.tokenError(BaseActivity.context);
						activity.showShortToast(retMessage);
					} else {
						// Any code other than OK and TOKEN_ERROR also goes through tokenError, so
						// both branches run the same two steps in a different order.
						LocationUtils.tokenError(BaseActivity.context);
						activity.showShortToast( retMessage);
					}
 			}catch ( JSONException ex )
	            	   {
	            		   // A parse failure only prints the stack trace; the user sees no
	            		   // message.
	            		   ex.printStackTrace();
	            	   }
 		}else
		{
			activity.showShortToast("您的网络出错了，请检查网络连接");
		}
 	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		return fetchSettingState(params);
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		handleSettingResult(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		ApplyActivity.getTimeChecker(activity).start();  
		ApplyActivity.getDialogUtils(activity).pDialogShow(activity, null);
	}


	
}
