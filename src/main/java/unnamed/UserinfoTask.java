/*
 * Fetches the setting state for SettingActivity, as SettingStateTask does for MineActivity: on OK
 * it keeps the citizen object, copies its verify flags onto the local Userinfo and shows them.
 * Any other code goes to the login screen with the server's message.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.SettingActivity;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.network.Network_GetSettingState;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UserinfoTask extends AsyncTask<Void, Void, String> {
	final SettingActivity activity;

	public UserinfoTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		SettingActivity.getTimeChecker(activity).start();
		SettingActivity.getProgressDialogUtils(activity).pDialogShow(activity, null);
	}

	@Override
	protected String doInBackground(Void... params) {
		return new Network_GetSettingState().getSettingStateMessage("setting", Constants.TOKEN);
	}

	@Override
	protected void onPostExecute(String returnString) {
		super.onPostExecute(returnString);
		SettingActivity.getProgressDialogUtils(activity).pDialogHide();
		if (!SettingActivity.getTimeChecker(activity).check() || returnString == null) {
			return;
		}
		try {
			JSONObject retObject = new JSONObject(returnString);
			String[] ret = retObject.getString("ret").split("::");
			if ("OK".equals(ret[0])) {
				Userinfo netUserinfo = new Gson().fromJson(retObject.getString("citizen"), Userinfo.class);
				SettingActivity.setUserinfo(activity, netUserinfo);
				Userinfo userinfo = OperateUserinfoDB.getInstance().getUserinfo();
				userinfo.setCitizen_name(netUserinfo.getCitizen_name());
				userinfo.setCitizenno_verified(netUserinfo.getCitizenno_verified());
				userinfo.setCitizenphoto_verified(netUserinfo.getCitizenphoto_verified());
				userinfo.setBankcard_verified(netUserinfo.getBankcard_verified());
				OperateUserinfoDB.getInstance().updateUserinfo(userinfo);
				SettingActivity.setVerifyStatus(activity, userinfo);
				SettingActivity.canUpdata = false;
			} else {
				LocationUtils.tokenError(BaseActivity.context);
				activity.showShortToast(ret[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			SettingActivity.reloadStatus(activity);
		}
	}
}
