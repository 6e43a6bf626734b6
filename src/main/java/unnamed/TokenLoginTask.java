/*
 * Logs in with a UMToken in the background through the controller's a(context, token) and reports
 * the resulting Integer status to the listener, along with the controller's a field. A status
 * other than 200 first goes to SocializeUtils.errorHanding with no platform. The listener is
 * called without a null check in onPreExecute and handleResult, so it must be non-null.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.SocializeUtils;

public class TokenLoginTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.a controller;
	private final SocializeListeners.SocializeClientListener listener;
	private final Context context;
	private final UMToken token;

	public TokenLoginTask(final com.umeng.socialize.controller.impl.a controller, SocializeListeners.SocializeClientListener listener,
	                      final Context context,
	                      final UMToken token)
	{
		super();
		this.controller = controller;
		this.listener = listener;
		this.context = context;
		this.token = token;
	}

	protected void handleResult(Integer statusCode)
	{
		super.onPostExecute(statusCode);
		// statusCode is unboxed for this comparison, so loginWithToken must not return null.
		if (200 != statusCode)
		{
			SocializeUtils.errorHanding(context, null, statusCode);
		}
		listener.onComplete(statusCode, controller.a);
	}

	protected Integer loginWithToken()
	{
		return controller.a(context, token);
	}

	@Override
	protected Object doInBackground()
	{
		return loginWithToken();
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
		listener.onStart();
	}

}
