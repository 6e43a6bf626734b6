/*
 * Sends a scanned bank card's data for First_ID_Authen_One_Activity in the background: the bank
 * name and card number from the scan, plus the static marked card image of CardRecoActivity,
 * under "exocr_bank_data". On OK the local bankimg.jpg is removed; other codes show the message.
 * It uses the same TimeOutHandler registration, progress dialog and time checker as the other
 * request tasks.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.network.Network_Exocr_Bank_Data;
import com.android.qqxd.loan.others.TimeOutHandler;

import exocr.bankcard.CardRecoActivity;

import java.io.File;

import org.json.JSONObject;

public class BankCardRecognitionTask extends AsyncTask<Void, Void, String> {

	final First_ID_Authen_One_Activity activity;

	public BankCardRecognitionTask(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return new Network_Exocr_Bank_Data().exocrBankData("exocr_bank_data", First_ID_Authen_One_Activity.getScannedBankName(activity), First_ID_Authen_One_Activity.getScannedBankNumber(activity), CardRecoActivity.markedCardImage);
	}

	@Override
	protected void onPostExecute(String returnString) {
		super.onPostExecute(returnString);
		First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogHide();
		First_ID_Authen_One_Activity.getTimeChecker(activity).check();
		TimeOutHandler.asyn = null;
		TimeOutHandler.pDialogUtils = null;
		if (returnString == null) {
			activity.showShortToast("获取失败，请稍后重试");
			return;
		}
		try {
			String[] ret = new JSONObject(returnString).getString("ret").split("::");
			if (ret[0].equals("OK")) {
				File file = new File(ConstantsSDPath.APP_IMAGE_SD_PATH + "bankimg" + ".jpg");
				if (file.exists()) {
					file.delete();
				}
			} else {
				activity.showShortToast(ret[1]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showShortToast("获取失败，请稍后重试");
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// the activity stores this task before execute, so it is read back from there
		TimeOutHandler.asyn = First_ID_Authen_One_Activity.getBankCardTask(activity);
		TimeOutHandler.pDialogUtils = First_ID_Authen_One_Activity.getPDialogUtils(activity);
		First_ID_Authen_One_Activity.getTimeChecker(activity).start();
		First_ID_Authen_One_Activity.getPDialogUtils(activity).pDialogShow(activity, null);
	}
}
