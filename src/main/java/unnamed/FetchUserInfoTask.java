/*
 * Runs one request built from the controller's a field, first calling m's a(context) when that
 * field's mInitialized flag is false. When it finishes, handleResult calls the listener's onStart
 * and then onComplete with status 200 and the map given to the constructor, whatever the request
 * returned.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.m;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.net.base.SocializeClient;
import com.umeng.socialize.net.u;
import com.umeng.socialize.net.v;

import java.util.Map;

/**
 * 后台执行请求, 完成后把给定的数据交给Listener.
 * 
 */
public class FetchUserInfoTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.a controller;
	private final Context context;
	private final UMDataListener listener;
	private final Map info;

	public FetchUserInfoTask(final com.umeng.socialize.controller.impl.a controller, Context context, UMDataListener listener, Map info)
	{
		super();
		this.controller = controller;
		this.context = context;
		this.listener = listener;
		this.info = info;
	}

	protected void handleResult(v response)
	{
		super.onPostExecute(response);
		// There is no onPreExecute override, so onStart reaches the listener only here, just
		// before onComplete.
		listener.onStart();
		listener.onComplete(200, info);
	}

	protected v fetchUserInfo()
	{
		// initialize
		if (!controller.a.mInitialized)
		{
			new m(controller.a).a(context);
		}
		SocializeClient client = new SocializeClient();
		return (v) client.execute(new u(context, controller.a));
	}

	@Override
	protected Object doInBackground()
	{
		return fetchUserInfo();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((v) result);
	}

}
