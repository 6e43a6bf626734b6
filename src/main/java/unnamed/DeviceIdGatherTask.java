/*
 * Runnable that makes a fixed series of calls against the gatherer given to the constructor, then
 * logs the elapsed milliseconds under the ConfigInfoGatherer tag before one last call.
 */
package unnamed;

import cn.lorreren.android.gatherer.i;
import cn.lorreren.android.gatherer.l;
import cn.lorreren.android.util.a;
import cn.lorreren.android.util.h;

public final class DeviceIdGatherTask implements Runnable {
    private i gatherer;

    public DeviceIdGatherTask(i gatherer) {
        this.gatherer = gatherer;
    }

    @Override
    public final void run() {
        long before = System.currentTimeMillis();
        i.a(this.gatherer, l.a(i.a(this.gatherer)));
        i.l(a.a("black_box" + i.b(this.gatherer), "209-211"));
        i.P().a(i.b(this.gatherer));
        h.d("ConfigInfoGatherer", "Thread For Device Id : " + (System.currentTimeMillis() - before));
        i.b();
    }
}
