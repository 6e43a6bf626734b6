/*
 * Implements both aj callbacks by passing the list and flag captured at construction to the held t
 * instance: B calls e.I and then b, and ah calls e.bS and then c.
 */
package unnamed;

import com.tencent.wxop.stat.aj;
import com.tencent.wxop.stat.e;
import com.tencent.wxop.stat.t;

import java.util.List;

public final class StatDispatchCallback implements aj {

    final t statSender;
    final List list;
    final boolean flag;

    public StatDispatchCallback(t statSender, List list, boolean flag){
        this.statSender = statSender;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public final void B() {
        e.I();
        statSender.b(list, flag);
    }

    @Override
    public final void ah() {
        e.bS();
        statSender.c(list, flag);
    }
}
