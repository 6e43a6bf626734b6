/*
 * Fetches the setting state with Constants.TOKEN in the background. On an OK reply it parses the
 * citizen object into the activity's user info and copies identity, photo and bank fields onto the
 * locally stored Userinfo, then writes that record back. It then sets the title to the citizen
 * name and clears MineActivity.canUpdata. onPreExecute starts the timeChecker and shows the
 * dialog. onPostExecute hides the dialog and calls check(), but parsing goes ahead whatever
 * check() returns.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.MineActivity;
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

public class SettingStateTask extends AsyncTask<Void, Void, Boolean> {
	final MineActivity activity;
	String returnString = null;
	/**
	 * Full ret value, later split into status and message.
	 */
	String ret = null;
	String status = null;
	String message = null;

	public SettingStateTask(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		Network_GetSettingState settingStateMessage = new Network_GetSettingState();
		returnString = settingStateMessage.getSettingStateMessage("setting",
				Constants.TOKEN);

		if (returnString != null) {
			return true;
		} else {
			return false;
		}
	}

	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		MineActivity.getPDialogUtils(activity).pDialogHide();
		MineActivity.getTimeChecker(activity).check();
		if (result) {
			JSONTokener jsonParser = new JSONTokener(returnString);
			JSONObject retObject;
			try {
				retObject = new JSONObject(jsonParser);
				ret = retObject.getString("ret");
				String[] retParts = ret.split("::");
				status = retParts[0];
				// ret has the form status::message; for example "OK::done" gives status OK and
				// message done.
				message = retParts.length > 1 ? retParts[1] : ret;
				if (status.equals("OK")) {

					// The user info is replaced before the logging and merging below, which all
					// read it back through getUserInfo.
					MineActivity.setUserInfo(activity, new Gson().fromJson(retObject.getString("citizen"), Userinfo.class));
					LogUtils.e("MineActivity", "netUserInfo"
							+ MineActivity.getUserInfo(activity).toString());
					LogUtils.e(
							"MineActivity",
							"netUserInfo.getCitizenphoto()="
									+ MineActivity.getUserInfo(activity).getCitizenphoto());
					LogUtils.e(
							"MineActivity",
							"netUserInfo.getCitizenphoto2()="
									+ MineActivity.getUserInfo(activity).getCitizenphoto_data2());
					LogUtils.e(
							"MineActivity",
							"netUserInfo.getCitizenphoto3()="
									+ MineActivity.getUserInfo(activity).getCitizenphoto_data3());

					// The verify status is shown only when a local record exists and its first
					// submit status is 4.
					if (OperateUserinfoDB.getInstance().isExist()
							&& OperateUserinfoDB.getInstance().getUserinfo()
									.getFirst_submit_status() == 4) {
							MineActivity.updateVerifyStatus(activity, MineActivity.getUserInfo(activity));
					}
					/* 用网络数据更新本地的数据 */
					Userinfo userinfo = OperateUserinfoDB.getInstance()
							.getUserinfo();
					// Fields are copied one at a time onto the local record, so local fields not
					// listed here keep their stored values.
					userinfo.setCitizen_name(MineActivity.getUserInfo(activity).getCitizen_name());
					userinfo.setCitizen_verified(MineActivity.getUserInfo(activity).getCitizen_verified());
					userinfo.setCitizenno(MineActivity.getUserInfo(activity).getCitizenno());
					userinfo.setCitizenno_verified(MineActivity.getUserInfo(activity).getCitizenno_verified());
					userinfo.setCitizenphoto(MineActivity.getUserInfo(activity).getCitizenphoto());
					userinfo.setCitizenphoto_url(MineActivity.getUserInfo(activity).getCitizenphoto());
					userinfo.setCitizenphoto_data2(MineActivity.getUserInfo(activity).getCitizenphoto_data2());
					userinfo.setCitizenphoto_data3(MineActivity.getUserInfo(activity).getCitizenphoto_data3());
					userinfo.setCitizenphoto_verified(MineActivity.getUserInfo(activity).getCitizenphoto_verified());
					userinfo.setBankcardno(MineActivity.getUserInfo(activity).getBankcardno());
					userinfo.setBankcard_verified(MineActivity.getUserInfo(activity).getBankcard_verified());
					userinfo.setBanktype(MineActivity.getUserInfo(activity).getBanktype());
					userinfo.setBankarea(MineActivity.getUserInfo(activity).getBankarea());
					userinfo.setCitizenphoto_memo(MineActivity.getUserInfo(activity).getCitizenphoto_memo());
					userinfo.setBankcard_memo(MineActivity.getUserInfo(activity).getBankcard_memo());
					// Saves the merged record, so later local reads see the server values.
					OperateUserinfoDB.getInstance().updateUserinfo(userinfo);
					// A null or empty citizen name falls back to the default title.
					if (MineActivity.getUserInfo(activity).getCitizen_name() != null && !""
							.equals(MineActivity.getUserInfo(activity).getCitizen_name())) {
						MineActivity.getTitleText(activity).setText(MineActivity.getUserInfo(activity).getCitizen_name());
					} else {
						MineActivity.getTitleText(activity).setText("我的");
					}
					MineActivity.canUpdata = false;

				} else {
					// Both branches do the same thing, so every non-OK status goes through
					// LocationUtils.tokenError and a toast of the server message.
					if (status.equals("TOKEN_ERROR")) {
						LocationUtils.tokenError(BaseActivity.context);
						activity.showShortToast(message);
					} else {
						LocationUtils.tokenError(BaseActivity.context);
						activity.showShortToast(message);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The timer is started before the dialog is shown; onPostExecute reads it with check().
		MineActivity.getTimeChecker(activity).start();
		MineActivity.getPDialogUtils(activity).pDialogShow(activity, null);
	}

}
