/*
 * Fetches platform keys in the background and, when a response arrives, hands its two fields to
 * the controller through a's static helpers. It then gives QQ the QZONE entries, saves the results
 * with SocializeUtils.savePlatformKey and savePlatformSecret, and reports to the listener.
 * onPreExecute signals onStart, doInBackground runs fetchAppKeys, and onPostExecute casts the
 * result back to f for handleResult, so fetchAppKeys must keep returning an f or null.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.a;
import com.umeng.socialize.controller.impl.m;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.net.base.SocializeClient;
import com.umeng.socialize.net.e;
import com.umeng.socialize.net.f;
import com.umeng.socialize.utils.SocializeUtils;

public class FetchAppKeysTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.a controller;
	private final SocializeListeners.UMDataListener listener;
	private final Context context;

	public FetchAppKeysTask(final com.umeng.socialize.controller.impl.a controller, SocializeListeners.UMDataListener listener,
			final Context context)
	{
		super();
		this.controller = controller;
		this.listener = listener;
		this.context = context;

	}

	protected void handleResult(f response)
	{
		if (response != null)
		{
			a.a(controller, response.b);
			a.b(controller, response.a);

			String plateform = SHARE_MEDIA.QQ.toString();
			String source = SHARE_MEDIA.QZONE.toString();

			// qq use qzone key.
			a.b(controller).put(plateform, a.b(controller).get(source));
			// QQ gets the same entries as QZONE in both values; if QZONE has no entry, get returns
			// null and QQ is put to null.
			a.c(controller).put(plateform, a.c(controller).get(source));

			// save current appkeys and secrets
			SocializeUtils.savePlatformKey(context, a.c(controller));
			// Saving comes after the QQ copy, so the saved values already include the QQ entries.
			SocializeUtils.savePlatformSecret(context, a.b(controller));
			if (listener != null)
			{
				// The listener gets the value a.c(controller) returns, the same one just saved as
				// platform keys.
				listener.onComplete(response.mStCode, a.c(controller));
			}
		}
		else
		{
			// A null response is reported to the listener as status -102 with no data.
			listener.onComplete(-102, null);
		}
	}

	protected f fetchAppKeys()
	{
		// initialize
		m initializer = new m(controller.a);
		// actionBarInit runs only when initializer.a(context) returns false; the request below is
		// built either way.
		if (!initializer.a(context))
		{
			initializer.actionBarInit(context);
		}

		// execute
		e appKeysFetch = new e(context, controller.a);
		return (f) new SocializeClient().execute(appKeysFetch);

	}

	@Override
	protected Object doInBackground()
	{
		return fetchAppKeys();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((f) result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		listener.onStart();
	}

}
