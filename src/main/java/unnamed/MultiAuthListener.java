/*
 * Wraps an authorization flow: each callback first updates the OAuth state kept for the platform,
 * then forwards the same event to the single listener and afterwards to each element of the
 * listeners array, in array order. Completion with a bundle records 1 through addOauthData and
 * passes the bundle to a.a. A null bundle, a cancel or an error records 0, and cancel and error
 * also delete the stored OAuth data and token expiry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.impl.a;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.OauthHelper;

/*************************
 * 记录授权状态, 并把事件转发给一个及一组Listener.
 */
public class MultiAuthListener implements UMAuthListener
{
	final com.umeng.socialize.controller.impl.a controller;
	private final Context context;
	private final UMAuthListener listener;
	private final UMAuthListener[] listeners;

	/**
	 * A Cascaded UMAuthListener.
	 */
	public MultiAuthListener(final com.umeng.socialize.controller.impl.a controller, final Context context, UMAuthListener listener,
			UMAuthListener[] listeners)
	{
		this.controller = controller;
		this.context = context;
		this.listener = listener;
		this.listeners = listeners;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform)
	{
		// State is cleared before forwarding, so a listener that checks authorization inside
		// onCancel already sees it removed.
		controller.a.addOauthData(context, platform, 0);
		OauthHelper.remove(context, platform);
		OauthHelper.removeTokenExpiresIn(context, platform);
		if (listener != null)
		{
			listener.onCancel(platform);
		}

		if (listeners != null)
		{
			for (UMAuthListener authListener : listeners)
			{
				authListener.onCancel(platform);
			}
		}
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform)
	{
		// A null bundle counts as failure: 0 is recorded, but stored OAuth data is not removed,
		// unlike in onCancel and onError.
		if (value != null)
		{
			controller.a.addOauthData(context, platform, 1);
			a.a(controller, context, platform, value);
		}
		else
		{
			controller.a.addOauthData(context, platform, 0);
		}

		if (listener != null)
		{
			listener.onComplete(value, platform);
		}

		if (listeners != null)
		{
			for (UMAuthListener authListener : listeners)
			{
				authListener.onComplete(value, platform);
			}
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform)
	{
		// remove current auth data.
		controller.a.addOauthData(context, platform, 0);
		OauthHelper.remove(context, platform);
		OauthHelper.removeTokenExpiresIn(context, platform);
		if (listener != null)
		{
			listener.onError(e, platform);
		}

		if (listeners != null)
		{
			for (UMAuthListener authListener : listeners)
			{
				authListener.onError(e, platform);
			}
		}
	}

	@Override
	public void onStart(final SHARE_MEDIA platform)
	{
		// onStart changes no state and only forwards.
		if (listener != null)
		{
			listener.onStart(platform);
		}

		if (listeners != null)
		{
			for (UMAuthListener authListener : listeners)
			{
				authListener.onStart(platform);
			}
		}
	}

}
