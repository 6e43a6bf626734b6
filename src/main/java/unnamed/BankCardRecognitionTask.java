/*
 * Sends the scanned bank card (bank name, card number and the scanner's card image) of
 * First_ID_Authen_One_Activity to the server; only an error message is shown.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.qqxd.loan.First_ID_Authen_One_Activity;
import com.android.qqxd.loan.network.Network_Exocr_Bank_Data;

import org.json.JSONException;
import org.json.JSONObject;

import exocr.bankcard.CardRecoActivity;

public class BankCardRecognitionTask extends AsyncTask<Void, Void, String> {

	final First_ID_Authen_One_Activity activity;

	public BankCardRecognitionTask(First_ID_Authen_One_Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return new Network_Exocr_Bank_Data().exocrBankData("exocr_bank_data",
				First_ID_Authen_One_Activity.getScannedBankName(activity),
				First_ID_Authen_One_Activity.getScannedBankNumber(activity),
				CardRecoActivity.markedCardImage);
	}

	@Override
	protected void onPostExecute(String result) {
		if (result == null) {
			return;
		}
		try {
			String[] ret = new JSONObject(result).getString("ret").split("::");
			if (!ret[0].equals("OK")) {
				activity.showShortToast(ret[1]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
