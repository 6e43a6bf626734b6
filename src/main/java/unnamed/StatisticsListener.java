/*
 * Wraps a SocializeClientListener so that a completed call with status 200 and a non-null token is
 * counted in the entity's statistics before the event is forwarded.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

/******************************
 * 负责统计的监听客户端.
 */
public class StatisticsListener implements SocializeClientListener
{

	final com.umeng.socialize.controller.impl.a controller;

	private final SocializeClientListener listener;

	private final UMToken token;

	private final Context context;

	public StatisticsListener(final com.umeng.socialize.controller.impl.a controller, final SocializeClientListener listener, final UMToken token,
			final Context context)
	{
		this.controller = controller;
		this.listener = listener;
		this.token = token;
		this.context = context;
	}

	@Override
	public void onComplete(int status, SocializeEntity entity)
	{
		if (status == 200 && token != null)
		{
			// The token's platform string is turned into a SHARE_MEDIA and recorded with code 13;
			// entity must be non-null on this path.
			SHARE_MEDIA plafrom = SHARE_MEDIA.convertToEmun(token.mPaltform);
			entity.addStatisticsData(context, plafrom, 13);
		}
		// The inner listener is optional and gets every status, not only 200.
		if (listener != null)
		{
			listener.onComplete(status, entity);
		}
	}

	@Override
	public void onStart()
	{
		if (listener != null)
		{
			listener.onStart();
		}
	}

}
