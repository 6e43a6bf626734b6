/*
 * Reads device properties on a worker thread and writes each into a field of the object that c.M()
 * returns: Android ID, screen size, device configuration, available memory, time zone, language
 * and several values from the gatherer. After each step h.a(4, ...) is called with that step's
 * name. An exception stops the run at that step, and fields set before it keep their values.
 */
package unnamed;

import android.app.ActivityManager;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import cn.lorreren.android.model.b;
import cn.lorreren.android.gatherer.c;
import cn.lorreren.android.util.g;
import cn.lorreren.android.util.h;

import java.util.Locale;

public final class BaseInfoGatherTask implements Runnable {
    private c collector;

    public BaseInfoGatherTask(c gatherer) {
        this.collector = gatherer;
    }

    @Override
    public final void run() {
        long startTime = 0;
        try {
            startTime = h.a("BaseInfoGatherer", "BaseInfo 线程开始执行：");
            h.a(4, "开始");
            String androidId = Settings.Secure.getString(c.b(this.collector).getContentResolver(), "android_id");
            c.M().h = androidId;
            h.a(4, "android_id");
            Display display = ((WindowManager) c.b(this.collector).getSystemService("window")).getDefaultDisplay();
            // Width and height are joined with "x", e.g. 1080 by 1920 gives "1080x1920".
            String screenRes = display.getWidth() + "x" + display.getHeight();
            c.M().m = screenRes;
            h.a(4, "screenRes");
            ActivityManager activityManager = (ActivityManager) c.b(this.collector).getSystemService("activity");
            String deviceConfig = activityManager.getDeviceConfigurationInfo().toString();
            c.M().n = deviceConfig;
            h.a(4, "DeviceConfig");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // availMem is the memory the system reports as available at this moment, in bytes.
            long memory = memoryInfo.availMem;
            c.M().a_3 = memory;
            h.a(4, "availableMemory");
            c baseInfoGatherer = this.collector;
            String timeZoneInfo = c.N();
            c.M().q = timeZoneInfo;
            h.a(4, "timeZone");
            String language = Locale.getDefault().getLanguage();
            c.M().p = language;
            h.a(4, "language");
            b baseInfo = c.M();
            c baseInfoGatherer2 = this.collector;
            baseInfo.r = c.h();
            h.a(4, "fontList");
            c.M().userAgent = g.f(c.b(this.collector));
            h.a(4, "useragent");
            c baseInfoGatherer3 = this.collector;
            // c.a() is called with nothing stored from it.
            c.a();
            h.a(4, "cpuinfo");
            String musicHash = c.c(this.collector);
            c.M().o = musicHash;
            h.a(4, "musiciHash");
            h.a("BaseInfoGatherer", "BaseInfo Expend Time ：", startTime);
        } catch (Exception e) {
            h.d("BaseInfoGatherer", "数据获取出现异常！");
            if (h.k) {
                e.printStackTrace();
            }
        } finally {
            // Because it is in finally, c.a(collector) runs after a full run and after an
            // exception alike.
            c.a(this.collector);
        }
    }
}
