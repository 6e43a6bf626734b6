/*
 * Acts as the data listener for an app-key lookup and, once keys arrive, starts SSO authorization
 * on the given UMSsoHandler with innerAuthListener, created in the constructor. onComplete either
 * reports an error to authListener or calls ssoHandler.authorize, never both. The key map, the
 * controller's secrets and the static UMSsoHandler.mEntity are shared state read or filled here.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.impl.a;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Map;

/**
 * Receives the platform app keys and then starts the SSO authorization.
 */
public class SsoAuthorizer implements SocializeListeners.UMDataListener
{
	final com.umeng.socialize.controller.impl.a controller;

	SocializeListeners.UMAuthListener authListener;

	SocializeListeners.UMAuthListener innerAuthListener;

	SHARE_MEDIA platform;

	UMSsoHandler ssoHandler;

	Bundle bundle;

	Activity activity;

	/**
	 * authorize with the ssoHandler;
	 */
	public SsoAuthorizer(com.umeng.socialize.controller.impl.a controller, Activity activity, SHARE_MEDIA platform, SocializeListeners.UMAuthListener authListener,
			UMSsoHandler ssoHandler)
	{
		// initialize
		this.controller = controller;
		this.platform = platform;
		this.authListener = authListener;
		this.ssoHandler = ssoHandler;
		this.activity = activity;

		// this is a listener to the ssoHandler.
		this.innerAuthListener = createAuthListener();
	}

	/**
	 * Creates the listener handed to the ssoHandler.
	 */
	private SocializeListeners.UMAuthListener createAuthListener()
	{
		return new SsoAuthListener(this);
	}

	/**
	 * Creates the client listener bound to this authorizer.
	 */
	protected SocializeListeners.SocializeClientListener createClientListener()
	{
		return new SsoClientListener(this);
	}

	@Override
	public void onComplete(int status, Map<String, Object> info)
	{
		String key = platform.toString();
		boolean hasMapping = false;

		// The key map is looked up by platform.toString(); a null map counts as having no entry.
		if (info != null && info.containsKey(key))
		{
			hasMapping = true;
		}

		// Without an entry, authorization still goes ahead when a.a(controller, platform) returns
		// true, but no keys are put into mExtraData.
		if (!hasMapping && !a.a(controller, platform))
		{
			if (authListener != null)
			{
				SocializeException socializeException = new SocializeException("no appkey on " + key);
				authListener.onError(socializeException, platform);
			}
		}
		else
		{
			if (hasMapping)
			{
				String appkey = info.get(key).toString();
				// The secret stays the empty string only when a.b(controller) is null; a missing
				// entry in it gives null instead.
				String appSecret = "";
				if (a.b(controller) != null)
				{
					appSecret = a.b(controller).get(key);
				}

				ssoHandler.mExtraData.put("appKey", appkey);
				ssoHandler.mExtraData.put("appSecret", appSecret);
				// mEntity is static, so it is filled here only when empty and an existing value is
				// left untouched.
				if (UMSsoHandler.mEntity == null)
				{
					UMSsoHandler.mEntity = controller.a;
				}
			}

			ssoHandler.authorize(activity, innerAuthListener);
		}
	}

	@Override
	public void onStart()
	{
		if (authListener != null)
		{
			authListener.onStart(platform);
		}
	}
}
