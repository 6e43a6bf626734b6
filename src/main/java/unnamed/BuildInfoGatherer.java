/*
 * Collects device identity and timing values into the object returned by g.O(), on whatever thread
 * runs it. It copies entries from the build.prop map, android.os.Build constants and boot-relative
 * clocks. When the b.a check passes it also adds values read through WifiManager, and it always
 * adds two values derived from the collector. After each stage it calls h.a(3, ...) with that
 * stage's label, and it times the whole run from startTime. An exception ends collection early,
 * but the finally block still calls g.a on the collector, so that call happens whether collection
 * finished or failed.
 */
package unnamed;

import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import cn.lorreren.android.gatherer.g;
import cn.lorreren.android.util.b;
import cn.lorreren.android.util.e;
import cn.lorreren.android.util.h;

import java.util.Map;

public final class BuildInfoGatherer implements Runnable {
    private g collector;

    public BuildInfoGatherer(g collector) {
        this.collector = collector;
    }

    public final void run() {
        try {
            long startTime = h.a("BuildInfoGatherer", "BuildInfo 线程开始执行：");
            h.a(3, "开始");

            String[] propertyItemNames = new String[]{"ro.product.device", "ro.product.model", "ro.product.name"};
            Map propertyList = e.a("/system/build.prop");
            // The three properties are copied only when the map has at least three entries. A map
            // of size 2, for example, leaves B, C and D unset.
            if (!(propertyList.isEmpty() || propertyList.size() <= 2)) {
                g.O().B = (String) propertyList.get(propertyItemNames[0]);
                g.O().C = (String) propertyList.get(propertyItemNames[1]);
                g.O().D = (String) propertyList.get(propertyItemNames[2]);
            }
            h.a(3, "build.prop");

            g.O().deviceName = Build.DEVICE;
            g.O().s = Build.DISPLAY;
            g.O().t = Build.MODEL;
            g.O().product = Build.PRODUCT;
            g.O().sdkVersion = Build.VERSION.SDK_INT;
            g.O().u = Build.BRAND;
            g.O().v = Build.HARDWARE;
            g.O().host = Build.HOST;
            g.O().w = Build.TAGS;
            h.a(3, "Build");

            // Clock values are stored in whole seconds. elapsedRealtime counts time spent in deep
            // sleep and uptimeMillis does not, so b is never smaller than c.
            g.O().b = SystemClock.elapsedRealtime() / 1000;
            g.O().c = SystemClock.uptimeMillis() / 1000;
            // Wall-clock time minus time since boot gives the boot instant in seconds. With
            // 10,000,000 ms now and 4,000,000 ms elapsed, this stores 6000.
            g.O().d = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
            h.a(3, "time");

            // The WifiManager reads run only when b.a returns true for g.b(collector) and b.an.
            // Otherwise gateway, x, a_3 and z are not set in this run.
            if (b.a(g.b(this.collector), b.an)) {
                WifiManager wifiManager = (WifiManager) g.b(this.collector).getSystemService("wifi");
                g.O().gateway = wifiManager.getDhcpInfo().gateway;
                h.a(3, "gateway");
                g.O().x = wifiManager.getConnectionInfo().getMacAddress();
                h.a(3, "wifimac");
                g.O().a_3 = g.b(wifiManager);
                h.a(3, "wifilist");
                g.O().z = g.c(wifiManager);
                h.a(3, "wifiip");
            }
            g.O().y = g.c(this.collector);
            h.a(3, "btmac");
            g.O().A = g.d(this.collector);
            h.a(3, "cellIP");

            h.a("BuildInfoGatherer", "BuildInfo Expend Time : ", startTime);
        } catch (Exception ex) {
            h.d("BuildInfoGatherer", "数据获取异常！");
            if (h.k) {
                ex.printStackTrace();
            }
        } finally {
            g.a(this.collector);
        }
    }
}
