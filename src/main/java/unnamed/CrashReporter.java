/*
 * Runnable that packs the data read from a c instance into a map with session_id, date, deviceinfo
 * and data keys, then passes the map to f.a. FMAgent.a_4 selects which of two endpoints receives
 * it.
 */
package unnamed;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.util.c;
import cn.lorreren.android.util.f;
import cn.lorreren.android.util.h;

import java.util.HashMap;
import java.util.Map;

public final class CrashReporter implements Runnable {

    /**
     * 处理程序
     */
    private c reporter;

    public CrashReporter(c handler) {
        reporter = handler;
    }

    /**
     * 将bugreport信息异步发送到服务器
     */
    @Override
    public final void run() {
        h.d("CrashHandler", "--->" + c.a(reporter));

        // The map is raw, so keys and values are untyped; each value here is a String or whatever
        // c.b, c.a and FMAgent.getSession_ID return.
        Map params = new HashMap();
        params.put("session_id", FMAgent.getSession_ID());
        // The date is milliseconds since the epoch, written out as a decimal string.
        params.put("date", System.currentTimeMillis() + "");
        params.put("deviceinfo", c.b(reporter));
        params.put("data", c.a(reporter));

        if (FMAgent.a_4) {
            // 线上环境
            f.a("https://fp.lorreren.cn/ErAndroid", params);
        } else {
            // 测试环境
            f.a("https://fptest.lorreren.cn/ErAndroid", params);
        }
        h.d("CrashHandler", "crash 信息: " + "null");
    }
}
