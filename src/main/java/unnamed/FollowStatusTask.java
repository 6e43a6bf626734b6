/*
 * Runs the follow call of InitializeController for one SNSPair and the given extra keys, then
 * reports the MultiStatus to the listener. Any status other than 200 is first passed to
 * SocializeUtils.errorHanding with this task's media. doInBackground returns the MultiStatus that
 * onPostExecute casts back, and the listener is optional in both onPreExecute and handleResult.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * sns 即时添加关注.
 * 
 */
public class FollowStatusTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.w owner;
	private final SocializeListeners.MulStatusListener listener;
	private final InitializeController controller;
	private final Context context;
	private final SNSPair pair;
	private final String[] extraKeys;
	private final SHARE_MEDIA media;


	public FollowStatusTask(
			com.umeng.socialize.controller.impl.w owner, SocializeListeners.MulStatusListener listener,
			final InitializeController controller,
			final Context context,
			final SNSPair pair,
			final String[] extraKeys,
			final SHARE_MEDIA media)
	{
		super();
		this.owner = owner;
		this.listener = listener;
		this.controller = controller;
		this.context = context;
		this.pair = pair;
		this.extraKeys = extraKeys;
		this.media = media;
	}

	protected void handleResult(MultiStatus multiStatus)
	{
		super.onPostExecute(multiStatus);
		// The error handler runs before the listener is checked, so it acts even when listener is
		// null.
		if (200 != multiStatus.getStCode())
		{
			SocializeUtils.errorHanding(context, media, multiStatus.getStCode());
		}
		if (listener != null)
		{
			// The listener gets the whole MultiStatus, its code again as a separate argument, and
			// owner.a_3.
			listener.onComplete(multiStatus, multiStatus.getStCode(), owner.a_3);
		}
	}

	protected MultiStatus doFollow()
	{
		return controller.follow(context, pair, extraKeys);
	}

	@Override
	protected Object doInBackground()
	{
		return doFollow();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((MultiStatus) result);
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
