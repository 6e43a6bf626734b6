/*
 * Thread that owns a looper and the activity's DecodeHandler; getHandler blocks on a one-shot
 * latch until run has created that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import exocr.idcard.CaptureActivity;

import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {

	private final CaptureActivity activity;
	private Handler handler;
	private final CountDownLatch handlerReady;

	public DecodeThread(CaptureActivity activity)
	{
		this.activity = activity;
		this.handlerReady = new CountDownLatch(1);
	}

	public Handler getHandler()
	{
		try
		{
			// Callers must start the thread first, or this waits forever.
			handlerReady.await();
		}catch (InterruptedException ie){}
		return handler;
	}

	@Override
	public void run()
	{
		Looper.prepare();
		handler = new DecodeHandler(activity);
		handlerReady.countDown();
		Looper.loop();
	}

}
