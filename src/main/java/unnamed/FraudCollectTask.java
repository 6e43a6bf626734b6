/*
 * Submits five collector jobs, each built from FMAgent.G() and FMAgent.b(), through j.a and keeps
 * the returned Futures in submission order. It then waits for each Future in turn and appends each
 * returned string to one builder, which the finally block logs. A job that is interrupted, throws
 * or times out adds nothing, and the loop moves on to the next one. The pool is shut down, in
 * either the error handler or the finally block, only when j.getState() returns -1.
 */
package unnamed;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.util.h;
import cn.lorreren.android.util.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FraudCollectTask implements Runnable {
	@Override
	public final void run() {
		cn.lorreren.android.c.c.a().a(FMAgent.C());
		j.c();
		List submit=null;
		StringBuilder child = new StringBuilder();
		try {
			
			// 发起需要后台执行的任务，将任务的结果保存到futurelist中
			submit = new ArrayList();
			submit.add(j.a.submit(new cn.lorreren.android.b.i(FMAgent.G(),
					FMAgent.b())));
			submit.add(j.a.submit(new cn.lorreren.android.b.n(FMAgent.G(), FMAgent
					.b())));
			submit.add(j.a.submit(new cn.lorreren.android.b.g(FMAgent.G(), FMAgent.b())));
			submit.add(j.a.submit(new cn.lorreren.android.b.c(FMAgent.G(), FMAgent
					.b())));
			submit.add(j.a.submit(new cn.lorreren.android.b.a(FMAgent.G(), FMAgent
					.b())));
			
			Iterator it = submit.iterator();
			while(it.hasNext()){
				Future next = (Future) it.next();
				try{
					// Each get waits at most 8000 ms, so five slow jobs can hold this thread for
					// up to 40 seconds in all.
					child
					.append((String) next
							.get(8000l, TimeUnit.MILLISECONDS));
				}catch (InterruptedException exception) {
				if (h.k)
					exception.printStackTrace();
			} catch (ExecutionException exception2) {
				if (h.k)
					exception2.printStackTrace();
			} catch (TimeoutException e) {
				if (h.k)
					e.printStackTrace();
			}				
			}
		} catch (Exception exception3) {
			h.d("FMAgnet", "线程池运行出错");
			if (h.k)
				exception3.printStackTrace();
			// When the state is -1, this path calls shutdownNow and then the finally block also
			// calls shutdown.
			if (j.getState() == -1) {
				h.d("FMAgnet", "线程池运行出错，关闭线程池");
				j.shutdownNow();
			}

		} finally {
			h.a_4("FMAgnet","已经运行完成的线程： "+ child.toString());
			if (j.getState() == -1) {
				h.d("FMAgnet", "关闭线程池");
				j.shutdown();
			}
		}
	}
}
