/*
 * Sends one request for several platforms, built from the controller's a field and the media
 * array, and hands the response's map and status code to the listener. onPreExecute,
 * doInBackground and onPostExecute run in that order, and the listener is optional at each call.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.net.base.SocializeClient;
import com.umeng.socialize.net.c;
import com.umeng.socialize.net.d;

import java.util.Map;

public class FetchMultiInfoTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.a controller;
	private final UMDataListener listener;
	private final Context context;
	private final SHARE_MEDIA[] medias;

	public FetchMultiInfoTask(final com.umeng.socialize.controller.impl.a controller, UMDataListener listener, final Context context, SHARE_MEDIA[] others)
	{
		super();
		this.controller = controller;
		this.listener = listener;
		this.context = context;
		this.medias = others;
	}

	protected void handleResult(d result)
	{
		Map<String, Object> infos = null;
		// These defaults stand when the response is null, so the listener then sees -102 and a
		// null map.
		int status = -102;
		if (result != null)
		{
			infos = result.a;
			status = result.mStCode;
		}
		if (listener != null)
		{
			listener.onComplete(status, infos);
		}
	}

	protected d fetchMultiInfo()
	{
		c firends = new c(context, controller.a, medias);
		return (d) new SocializeClient().execute(firends);
	}

	@Override
	protected Object doInBackground()
	{
		return fetchMultiInfo();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// The cast to d matches what fetchMultiInfo returns; a null result reaches the default
		// branch in handleResult.
		handleResult((d) result);
	}

	@Override
	protected void onPreExecute()
	{
		if (listener != null)
		{
			listener.onStart();
		}
	}

}
