/*
 * Background poll of the unread-message count for MainActivity. It asks the server with the newest
 * message time seen so far and sends the count (a String, null on failure) to the activity's
 * handler.
 */
package unnamed;

import android.os.Message;

import com.android.qqxd.loan.MainActivity;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.network.Netword_GetNoread;

import org.json.JSONObject;

public class UnreadMessageTask implements Runnable {

	final MainActivity activity;

	public UnreadMessageTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String count = null;
		String maxTime = new SharedPreferanceUtils(activity).getMessageMaxTime();
		String returnString = new Netword_GetNoread().getNoread("get_noread", maxTime, "");
		try {
			if (returnString != null) {
				JSONObject retObject = new JSONObject(returnString);
				if (retObject.getString("ret").split("::")[0].equals("OK")) {
					count = retObject.optString("noread", "0");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = MainActivity.getHandler(activity).obtainMessage(0, count);
		MainActivity.getHandler(activity).sendMessage(msg);
	}
}
