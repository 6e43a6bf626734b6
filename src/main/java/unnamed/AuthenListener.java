/*
 * Submit task of First_ID_AuthenActivity (stored with setListener): sends name, work info (as the
 * role), ID number, bank card, bank, bank city and the photo through Network_FirstID_Authen
 * (api first_citizen_authen) under the activity's progress dialog and time-out check. The photo is
 * the one chosen now or else the one of the saved draft. On OK it shows the message and closes.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.First_ID_AuthenActivity;
import com.android.qqxd.loan.network.Network_FirstID_Authen;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenListener extends AsyncTask<Void, Void, String> {

	final First_ID_AuthenActivity activity;

	AuthenListener(First_ID_AuthenActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		First_ID_AuthenActivity.getTimeChecker(activity).start();
		TimeOutHandler.pDialogUtils = First_ID_AuthenActivity.getPDialogUtils(activity);
		TimeOutHandler.asyn = First_ID_AuthenActivity.getListener(activity);
		First_ID_AuthenActivity.getPDialogUtils(activity).pDialogShow(activity, null);
	}

	@Override
	protected String doInBackground(Void... params) {
		String photo = First_ID_AuthenActivity.getPhotoPath(activity);
		if (photo == null || photo.length() == 0) {
			photo = First_ID_AuthenActivity.getSharedPreferance(activity).getFirstIDAuthenPhotoPath();
		}
		return new Network_FirstID_Authen().submitFirstIDAuthen("first_citizen_authen", First_ID_AuthenActivity.getName(activity),
				First_ID_AuthenActivity.getWorkInfo(activity), First_ID_AuthenActivity.getIdNum(activity), First_ID_AuthenActivity.getBankCard(activity),
				First_ID_AuthenActivity.getBankType(activity), First_ID_AuthenActivity.getBankCity(activity), photo);
	}

	@Override
	protected void onPostExecute(String result) {
		First_ID_AuthenActivity.getPDialogUtils(activity).pDialogHide();
		//任务完成后，取消超时判断
		TimeOutHandler.pDialogUtils = null;
		TimeOutHandler.asyn = null;
		First_ID_AuthenActivity.getTimeChecker(activity).check();
		if (result == null) {
			activity.showLongToast("提交数据失败，请稍后重试！");
			return;
		}
		try {
			String[] ret = new JSONObject(result).getString("ret").split("::");
			if (ret.length < 2) {
				ret = new String[] { ret[0], "" };
			}
			activity.showLongToast(ret[1]);
			if (ret[0].equals("OK")) {
				activity.finish();
			} else if (ret[0].equals("TOKEN_ERROR")) {
				LocationUtils.tokenError(activity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
