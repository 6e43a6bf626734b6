/*
 * Runs once as a Runnable, filling the object returned by i.P() with one value after another and,
 * after each step, calling h.a(1, …) with that step's label. The start value from h.a at the top
 * is handed back to h.a at the end. One outer try wraps all the steps, so any exception not caught
 * locally skips every later step. The finally still calls i.c(collector).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigInfoCollector implements Runnable {
	
	/**
	 * The instance passed in by the caller; run hands it to i.a twice and to i.c in the finally
	 * block.
	 */
	private cn.lorreren.android.b.i collector;
	
	public ConfigInfoCollector(final cn.lorreren.android.b.i collector) {
		this.collector = collector;
	}
	
	@Override
	public final void run() {
		try{
			
			long startTimes = cn.lorreren.android.c.h.a("ConfigInfoGatherer", "ConfigInfo");
			cn.lorreren.android.b.i.P().c(cn.lorreren.android.c.e.p());
			cn.lorreren.android.c.h.a(1, "fileExist");
			
			List<String> storageInfos = cn.lorreren.android.c.a.a_4(cn.lorreren.android.c.a.n(), ",");
			
			// Both entries must be present; a list with one entry is skipped and nothing is stored
			// for this step.
			if(storageInfos != null && storageInfos.size() > 1){
				String totalSize =  storageInfos.get(0);
				String freeSize =  storageInfos.get(1);
				// Has its own try so that a non-numeric entry loses only the storage values, and
				// the run goes on to memory.
				try{
					cn.lorreren.android.b.i.P().b(Long.parseLong(totalSize));
					cn.lorreren.android.b.i.P().c(Long.parseLong(freeSize));
				}catch (Exception e) {
					cn.lorreren.android.c.h.d("ConfigInfoGatherer", "存储空间数据获取异常！");
					if(cn.lorreren.android.c.h.k){
						e.printStackTrace();
					}
				}
			}
			cn.lorreren.android.c.h.a(1, "storage");
			
			List<String> meminfoKeys = new ArrayList<String>();
			meminfoKeys.add("MemTotal");
			// Only the MemTotal key is asked for, with ":" passed as the key–value separator.
			Map<String, String> memInfos = cn.lorreren.android.c.e.a("/proc/meminfo", meminfoKeys, ":");
			
			if (!memInfos.isEmpty()) {
				try{
					// Non-digits are stripped before parsing, so a value like " 3846012 kB"
					// becomes 3846012. A missing key gives null and a NullPointerException, which
					// the catch just below handles.
					cn.lorreren.android.b.i.P().d(Long.parseLong(memInfos.get("MemTotal").replaceAll("\\D+","")));
				}catch (Exception e) {
					cn.lorreren.android.c.h.d("ConfigInfoGatherer", "内存数据获取异常！");
					if(cn.lorreren.android.c.h.k){
						e.printStackTrace();
					}
				}
			}
			
			cn.lorreren.android.c.h.a(1, "meminfo");
			
			cn.lorreren.android.b.i.P().d(cn.lorreren.android.c.a.o());	// 基带版本
			cn.lorreren.android.c.h.a(1, "baseBandversion");
			
			cn.lorreren.android.b.i.P().a(cn.lorreren.android.b.i.e);
			StringBuilder tdidBuilder = new StringBuilder(String.valueOf(cn.lorreren.android.b.l.a(".tcookieid"))).append(",");
			cn.lorreren.android.b.i.a(collector);
			// i.a(collector) runs between the two reads, so the second part is read only after
			// that call.
			String tdid = tdidBuilder.append(cn.lorreren.android.b.l.b(".tcookieid")).toString();
			cn.lorreren.android.b.i.P().g(tdid);	//tdid
			cn.lorreren.android.c.h.a(1, "tdid");
			
			String deviceNum = cn.lorreren.android.c.e.f("getprop ro.serialno");
			cn.lorreren.android.b.i.P().f(deviceNum);
			cn.lorreren.android.c.h.a(1, "serialno");
			
			String cellmac = cn.lorreren.android.c.e.f("cat /sys/class/net/eth0/address");
			cn.lorreren.android.b.i.P().b(cellmac);		 //获取cell mac 地址
			cn.lorreren.android.c.h.a(1, "cellmac");
			
			String dns = cn.lorreren.android.c.e.f("getprop net.dns1");
			cn.lorreren.android.b.i.P().e(dns);	// dns
			cn.lorreren.android.c.h.a(1, "dns");
			
			cn.lorreren.android.a.e deviceInfo = cn.lorreren.android.b.i.P();
			cn.lorreren.android.b.i.a(collector);
			deviceInfo.a(cn.lorreren.android.c.e.c());
			cn.lorreren.android.c.h.a(1, "root");
			
			cn.lorreren.android.c.h.a("ConfigInfoGatherer", "ConfigInfo Expend Time: ", startTimes);
			
		}catch (Exception e) {
			cn.lorreren.android.c.h.d("ConfigInfoGatherer", "数据获取异常！");
			if(cn.lorreren.android.c.h.k){
				e.printStackTrace();
			}
		} finally {
			// Runs after a normal finish and after any exception caught above.
			cn.lorreren.android.b.i.c(collector);
		}
	}
}
