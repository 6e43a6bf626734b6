package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.android.qqxd.loan.Alipay_returnMoneyActivity;
import com.android.qqxd.loan.ApplyDetailsActivity;
import com.android.qqxd.loan.Bank_returnMoneyActivity;
import com.android.qqxd.loan.Online_ReturnMoneyWapActivity;
import com.android.qqxd.loan.network.Network_ApplyDetails;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

//检查还款参数，线上、银行、支付宝
public class GotoRepayTask extends AsyncTask<Void, Void, String> {

	final ApplyDetailsActivity activity;
	private int repayType = 0; //还款方式
	
	public GotoRepayTask(ApplyDetailsActivity activity,int repayType) {
		super();
		this.activity=activity;
		this.repayType = repayType;
		
	}
	@Override
	protected String doInBackground(Void... params){
		
        Network_ApplyDetails gotoRepay = new Network_ApplyDetails(); 
  
        String str = gotoRepay.gotoRepay(ApplyDetailsActivity.getId(activity)); //获取服务器返回的信息
    	
    	return str;
	}
	
	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		
		//隐藏进度条
        ApplyDetailsActivity.getProgressDialogUtils().pDialogHide();
        TimeOutHandler.asyn = null;
        TimeOutHandler.pDialogUtils = null;
		
		// 检查超时
		if (ApplyDetailsActivity.getTimeChecker(activity).check()){
			
			
		     try {

				JSONObject jsonObj = new JSONObject(result);  //返回的结果值
				String[] statusAry = jsonObj.optString("ret").split("::");
				if (statusAry.length < 2) {
					statusAry = new String[] { statusAry[0], "" };
				}
				if("OK".equals(statusAry[0])){//成功
					ApplyDetailsActivity.setLineTwoText(activity, jsonObj.optString("repay_online_url"));
					ApplyDetailsActivity.setLineOneText(activity, jsonObj.optString("repay_to_bank"));
					ApplyDetailsActivity.setLineThreeText(activity, jsonObj.optString("repay_to_alipay"));
					
					//跳转
					if(ApplyDetailsActivity.getLineTwoText(activity) != null && !ApplyDetailsActivity.getLineTwoText(activity).equals("") && repayType ==0){ //跳转至线上还款
						Intent intent = new Intent(activity, Online_ReturnMoneyWapActivity.class);
						intent.putExtra("repay_online_url", ApplyDetailsActivity.getLineTwoText(activity));
						intent.putExtra("orderId", ApplyDetailsActivity.getId(activity));
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						activity.startActivity(intent);
					}
					
					if(ApplyDetailsActivity.getLineOneText(activity) != null && !ApplyDetailsActivity.getLineOneText(activity).equals("") && repayType == 1){//跳转至银行
						Intent intent = new Intent(activity, Bank_returnMoneyActivity.class);
						intent.putExtra("repay_to_bank", ApplyDetailsActivity.getLineOneText(activity));
						intent.putExtra("orderId", ApplyDetailsActivity.getId(activity));
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						activity.startActivity(intent);
					}
					
					if(ApplyDetailsActivity.getLineThreeText(activity) != null &&  !ApplyDetailsActivity.getLineThreeText(activity).equals("") && repayType == 2){//跳转至支付宝
						Intent intent = new Intent(activity, Alipay_returnMoneyActivity.class);
						intent.putExtra("repay_to_alipay", ApplyDetailsActivity.getLineThreeText(activity));
						intent.putExtra("orderId", ApplyDetailsActivity.getId(activity));
						intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						activity.startActivity(intent);
					}
					
				}else if("TOKEN_ERROR".equalsIgnoreCase(statusAry[0])){

					activity.showShortToast(statusAry[1]);
					LocationUtils.tokenError(BaseActivity.context);
				}else{
					activity.showShortToast(statusAry[1]);
					ApplyDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
					ApplyDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
					ApplyDetailsActivity.getRepayPanel(activity).setVisibility(View.GONE);
					ApplyDetailsActivity.getConfirmPanel(activity).setVisibility(View.GONE);
					activity.showShortToast("网络无法连接，请稍后再试");
				}
			}catch (JSONException e) {
				LogUtils.i("GotoRepayAsyncTask", "onPostExecute()"+e.getMessage());
				ApplyDetailsActivity.getWebView(activity).setVisibility(View.VISIBLE);
				ApplyDetailsActivity.getWebView(activity).loadUrl("file:///android_asset/no_web.html");
				ApplyDetailsActivity.getRepayPanel(activity).setVisibility(View.GONE);
				ApplyDetailsActivity.getConfirmPanel(activity).setVisibility(View.GONE);
				activity.showShortToast("网络无法连接，请稍后再试");
			}
			
		}
	}
	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		
		// 超时管理
        TimeOutHandler.asyn = ApplyDetailsActivity.getActionTask(activity);
        TimeOutHandler.pDialogUtils = ApplyDetailsActivity.getProgressDialogUtils();
        ApplyDetailsActivity.getTimeChecker(activity).start();
		
        //显示进度条
        ApplyDetailsActivity.getProgressDialogUtils().pDialogShow(activity, null);
	}

}
