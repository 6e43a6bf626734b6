package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.qqxd.loan.CommonWebViewQqxdActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 与URl有关的
 */
public class UrlOverrideWebViewClient extends WebViewClient {
	final CommonWebViewQqxdActivity webActivity;
	
	

	public UrlOverrideWebViewClient(CommonWebViewQqxdActivity webActivity) {
		this.webActivity = webActivity;
	}
	/**
	 * 网络不可达
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Loading is stopped and the view cleared before message 1 is sent, so the failed page
		// does not stay on screen under the no_web page.
		view.stopLoading();
		view.clearView();
		Message message = webActivity.handler.obtainMessage();
		message.what = 1;
		webActivity.handler.sendMessage(message);
	}
	
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("newtab:")) {
			// newtab: URLs are handed unchanged to an ACTION_VIEW intent, so whichever app handles
			// that URI opens it.
			Intent intent = new Intent("android.intent.action.VIEW");
			Uri uri = Uri.parse(url);
			intent.setData(uri);
			webActivity.startActivity(intent);
		} else if (url.startsWith("http://share/")) {
			// The payload is everything from the first "ey" in the URL to its end, decoded through
			// decryptBASE64.
			String base64 = url.substring(url.indexOf("ey"), url.length());
			String result = CommonWebViewQqxdActivity.decryptBASE64(base64);
			String title = null;
			String content = null;
			String url1 = null;
			if (result != null) {
				JSONObject jsonObject = null;
				JSONTokener jsonTokener = new JSONTokener(result);
				try {
					jsonObject = new JSONObject(jsonTokener);
					// optString returns an empty string for any missing key, so a partial JSON
					// object still reaches share.
					title = jsonObject.optString("title");
					content = jsonObject.optString("content");
					url1 = jsonObject.optString("url");
					CommonWebViewQqxdActivity.share(webActivity, title, content, url1);
				} catch (JSONException e) {
					e.printStackTrace();
					// On malformed JSON the method returns without opening the share panel.
					return true;
				}

				// RENREN and DOUBAN are removed from the share config before the panel opens, so
				// those two platforms are not offered.
				webActivity.shareService.getConfig().removePlatform(SHARE_MEDIA.RENREN,
						SHARE_MEDIA.DOUBAN);
				webActivity.shareService.openShare(webActivity, false);
			}
		} else {
			// Other URLs load inside this same WebView. Since the method always returns true, the
			// WebView never handles a navigation by itself.
			view.loadUrl(url);
		}
		return true;
	}
}
