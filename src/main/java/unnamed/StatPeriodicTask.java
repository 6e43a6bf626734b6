/*
 * Runnable that calls t.a on the stored instance and value twice, first with true and then with
 * false, always in that order.
 */
package unnamed;

import com.tencent.wxop.stat.t;

public final class StatPeriodicTask implements Runnable{
    final t statSender;
    final int value;

    public StatPeriodicTask(t statSender, int value){
        this.statSender = statSender;
        this.value = value;
    }

    @Override
    public final void run() {
        t.a(statSender, value, true);
        t.a(statSender, value, false);
    }
}
