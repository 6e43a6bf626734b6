/*
 * Runs the request for one URL in the background through WXAuthUtils.request and turns the
 * response text into a Bundle with UMWXHandler.c. On completion it hands that Bundle to the
 * listener from UMWXHandler.y, tagged WEIXIN_CIRCLE when UMWXHandler.x(handler) is true and WEIXIN
 * otherwise.
 */
package unnamed;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.net.WXAuthUtils;

public class WeixinAuthTask extends UMAsyncTask {

	final UMWXHandler handler;
	final String url;

	public WeixinAuthTask(UMWXHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	protected Object doInBackground() {
		return requestAuthBundle();
	}

	protected Bundle requestAuthBundle() {
		String response = WXAuthUtils.request(url);
		Bundle bundle = UMWXHandler.c(handler, response);
		return bundle;
	}

	protected void handleAuthResult(Bundle bundle) {
		super.onPostExecute(bundle);
		SHARE_MEDIA platform = UMWXHandler.x(handler) ? SHARE_MEDIA.WEIXIN_CIRCLE
				: SHARE_MEDIA.WEIXIN;
		UMWXHandler.y(handler).onComplete(bundle, platform);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleAuthResult((Bundle) result);
	}
}
