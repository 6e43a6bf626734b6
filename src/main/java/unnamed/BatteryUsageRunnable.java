/*
 * Checks whether c.a can produce a value from what the store supplies and saves the outcome
 * through the store as the "isBatteryUsage" boolean. It then sets b.a.e, calls
 * FMAgent.unregisterBattery and logs the step. Any exception is logged instead, with a stack trace
 * printed only when c.h.k is true.
 */
package unnamed;

import cn.lorreren.android.FMAgent;

public final class BatteryUsageRunnable implements Runnable {

    private cn.lorreren.android.b.e store;

    public BatteryUsageRunnable(cn.lorreren.android.b.e store) {
        super();
        this.store = store;
    }

    @Override
    public final void run() {
        try {
            cn.lorreren.android.c.a deviceUtils = new cn.lorreren.android.c.a(cn.lorreren.android.b.e.a(store));
            // deviceUtils.a() is called only while c.a.a is null, so after the first non-null
            // value later runs keep it and the saved flag stays true.
            if (cn.lorreren.android.c.a.a == null) {
                cn.lorreren.android.c.a.a = deviceUtils.a();
            }
            boolean isBatteryUsage = (cn.lorreren.android.c.a.a != null);
            cn.lorreren.android.b.e.b(store).putBoolean("isBatteryUsage", isBatteryUsage);
            cn.lorreren.android.b.e.b(store).commit();
            
            cn.lorreren.android.b.a.e = true;
            FMAgent.unregisterBattery();
            
            cn.lorreren.android.c.h.d("BatteryReceiver", "注销广播：" + cn.lorreren.android.b.a.e);
        } catch (Exception e) {
            cn.lorreren.android.c.h.d("BatteryReceiver", "电量信息是否可用异常！");
            if (cn.lorreren.android.c.h.k) {
                e.printStackTrace();
            }
        }
    }
}
