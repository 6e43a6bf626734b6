/*
 * Sends a revoke request for one platform and, on status 200, removes that platform's locally
 * stored OAuth data and token expiry; other codes go to SocializeUtils.errorHanding.
 * revokeInBackground turns the response into a plain Integer status, which onPostExecute casts
 * back and passes to handleResult. The listener, if set, then gets the code and the controller's a
 * field.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.net.base.SocializeClient;
import com.umeng.socialize.net.base.SocializeReseponse;
import com.umeng.socialize.net.k;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * 删除指定平台授权的Task.
 */
public class RevokeOauthTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.a controller;
	private final SocializeListeners.SocializeClientListener listener;
	private final Context context;
	private final SHARE_MEDIA media;

	public RevokeOauthTask(final com.umeng.socialize.controller.impl.a controller, SocializeListeners.SocializeClientListener listener,
			final Context context, SHARE_MEDIA currentMedia)
	{
		super();
		this.controller = controller;
		this.listener = listener;
		this.context = context;
		this.media = currentMedia;
	}

	protected void handleResult(Integer stCode)
	{
		super.onPostExecute(stCode);
		// stCode is unboxed here; the background step never yields null, because a null response
		// becomes -102.
		if (stCode == 200)
		{
			OauthHelper.remove(context, media);
			OauthHelper.removeTokenExpiresIn(context, media);
		}
		else
		{
			SocializeUtils.errorHanding(context, media, stCode);
		}

		if (listener != null)
		{
			listener.onComplete(stCode, controller.a);
		}
	}

	protected Integer revokeInBackground()
	{
		// The request is built from the controller's a field and media, the platform fixed at
		// construction.
		SocializeReseponse socializeReseponse = new SocializeClient().execute(new k(context, controller.a, media));
		return socializeReseponse != null ? (socializeReseponse.mStCode) : -102;
	}

	@Override
	protected Object doInBackground()
	{
		return revokeInBackground();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((Integer) result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		if (listener != null)
		{
			listener.onStart();
		}
	}

}
