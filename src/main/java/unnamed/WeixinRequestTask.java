/*
 * Runs the request for the built URL in the background and converts the response text into a map
 * with UMWXHandler.d. On completion it derives a status from the map's "errcode" entry and passes
 * the status together with the same map to the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.net.WXAuthUtils;

import java.util.Map;

public class WeixinRequestTask extends UMAsyncTask {

	final UMWXHandler handler;
	/**
	 * Kept as a builder and read with toString only when the request runs, so the text it holds at
	 * that moment is what gets fetched.
	 */
	final StringBuilder url;
	final SocializeListeners.UMDataListener listener;

	public WeixinRequestTask(UMWXHandler handler, StringBuilder url,
			SocializeListeners.UMDataListener listener) {
		this.handler = handler;
		this.url = url;
		this.listener = listener;
	}

	protected void handleResult(Map<String, Object> resultMap) {
		super.onPostExecute(resultMap);
		// The status stays 200 when "errcode" is missing or empty; a value such as "40001" becomes
		// status 40001, and a value that is not an integer makes parseInt throw
		// NumberFormatException.
		int status = 200;
		Object errorCode = resultMap.get("errcode");
		if (errorCode != null && !TextUtils.isEmpty(errorCode.toString())) {
			status = Integer.parseInt(errorCode.toString());
		}
		listener.onComplete(status,
				(Map<String, Object>) resultMap);
	}

	@Override
	protected Object doInBackground() {
		return requestResultMap();
	}

	protected Map<String, Object> requestResultMap() {
		String response = WXAuthUtils.request(url.toString());
		Map<String, Object> retMap = UMWXHandler.d(handler, response);
		return retMap;
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Map<String, Object>) result);
	}
}
