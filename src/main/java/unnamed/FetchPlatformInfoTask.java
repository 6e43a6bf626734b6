/*
 * Asks the InitializeController for platform info about one SNSPair and reports the status code
 * and result.a to the listener, or -103 with null data when the result is null. onPreExecute calls
 * listener.onStart, doInBackground runs fetchPlatformInfo, and onPostExecute casts back to z; the
 * listener is used without a null check, so it must be non-null.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.common.UMAsyncTask;
import com.umeng.socialize.controller.impl.InitializeController;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.net.z;

public class FetchPlatformInfoTask extends UMAsyncTask
{
	final com.umeng.socialize.controller.impl.w owner;
	private final SocializeListeners.UMDataListener listener;
	private final InitializeController controller;
	private final Context context;
	private final SNSPair pair;


	public FetchPlatformInfoTask(final com.umeng.socialize.controller.impl.w owner, SocializeListeners.UMDataListener listener,
			final InitializeController controller,
			final Context context,
			final SNSPair pair)
	{
		super();
		this.owner = owner;
		this.listener = listener;
		this.controller = controller;
		this.context = context;
		this.pair = pair;

	}

	protected void handleResult(z result)
	{
		// The base onPostExecute runs first, before the listener is told.
		super.onPostExecute(result);
		if (result != null)
		{
			listener.onComplete(result.mStCode, result.a);
		}
		else
		{
			listener.onComplete(-103, null);
		}
	}

	protected z fetchPlatformInfo()
	{
		// All the work is delegated; this task adds only the callbacks around it.
		return controller.getPlatformInfo(context, pair);
	}

	@Override
	protected Object doInBackground()
	{
		return fetchPlatformInfo();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((z) result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		listener.onStart();
	}

}
