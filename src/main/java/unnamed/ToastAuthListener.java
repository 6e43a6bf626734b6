/*
 * Forwards every authorization event to an optional inner listener, and shows a long failure toast
 * on each error and on any completion whose bundle has no uid.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

/**************************
 * 验证的监听器.授权失败时弹出提示.
 */
public class ToastAuthListener implements UMAuthListener
{
	final com.umeng.socialize.controller.impl.a controller;
	private final UMAuthListener listener;
	private final Context context;

	public ToastAuthListener(final com.umeng.socialize.controller.impl.a controller, UMAuthListener listener, final Context context)
	{
		this.controller = controller;
		this.listener = listener;
		this.context = context;
	}

	@Override
	public void onCancel(SHARE_MEDIA platform)
	{

		if (listener != null)
		{
			listener.onCancel(platform);
		}
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform)
	{
		// TextUtils.isEmpty treats a missing uid (null) and an empty string alike; the bundle
		// itself must be non-null, and the listener still gets onComplete after the toast.
		String uId = value.getString("uid");
		if (TextUtils.isEmpty(uId))
		{
			Toast.makeText(context, "授权失败,请重试！", Toast.LENGTH_LONG).show();
		}
		if (listener != null)
		{
			listener.onComplete(value, platform);
		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform)
	{
		// Toast.makeText needs a thread with a Looper, so these events are expected to arrive on
		// such a thread.
		Toast.makeText(context, "授权失败,请重试！", Toast.LENGTH_LONG).show();
		if (listener != null)
		{

			listener.onError(e, platform);
		}
	}

	@Override
	public void onStart(SHARE_MEDIA platform)
	{
		if (listener != null)
		{
			listener.onStart(platform);
		}
	}

}
