package cn.lorreren.android.gatherer;

import android.content.Context;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.model.BaseStation;
import cn.lorreren.android.model.TelephonyInfo;
import cn.lorreren.android.util.DeviceUtils;
import cn.lorreren.android.util.HttpUtils;
import cn.lorreren.android.util.Log2;
import cn.lorreren.android.util.Permissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.WorkerRunnable;

public final class PhoneStateGatherer implements Callable {
	private Context context;
	private TelephonyManager telephonyManager = null;
	private Thread thread = null;
	private static TelephonyInfo sharedBuffer = new TelephonyInfo();
	private boolean finished = false;
	private String sessionId = "";

	public PhoneStateGatherer(Context context, String sessionId) {
		this.context = context;
		this.sessionId = sessionId;
	}
	
	public static TelephonyInfo getSharedBuffer() {
		return sharedBuffer;
	}
	
	public static void markDone(PhoneStateGatherer gatherer) {
		gatherer.finished = true;
	}
	
	private BaseStation[] collectCells(TelephonyManager localTelephonyManager) {
		BaseStation[] arrstation;
		try {
			if (Permissions.hasPermission(this.context, Permissions.coarseUpdatesPermission)) {
				List localList = localTelephonyManager.getNeighboringCellInfo();
				BaseStation[] arrstation2 = new BaseStation[localList.size()];
				for (int i = 0; i < arrstation2.length; ++i) {
					BaseStation localStation = new BaseStation();
					localStation.setCellId(((NeighboringCellInfo) localList.get(i)).getCid());
					localStation.setLac(((NeighboringCellInfo) localList.get(i)).getLac());
					localStation.setRssi(((NeighboringCellInfo) localList.get(i)).getRssi());
					arrstation2[i] = localStation;
				}
				arrstation = arrstation2;
			}
			else {
				arrstation = null;
			}
		}catch (Exception localThrowable) {
			Log2.d("PhoneStateGatherer", "");
			if (Log2.DEBUG)
				localThrowable.printStackTrace();
			arrstation = null;
		}
		return arrstation;
	}
	
	public static BaseStation[] getNeighboringCells(PhoneStateGatherer gatherer, TelephonyManager manager) {
		return gatherer.collectCells(manager);
	}
	
	public static TelephonyManager getTelephonyManager(PhoneStateGatherer gatherer) {
		return gatherer.telephonyManager;
	}
	
	public static Context getContext(PhoneStateGatherer gatherer) {
		return gatherer.context;
	}
	
	@Override
	public final Object call() {
		long  currentTimeMillis = System.currentTimeMillis();
		TelephonyManager manager = (TelephonyManager)this.context.getApplicationContext().getSystemService("phone");
		this.telephonyManager = manager;
		this.thread = new Thread(new WorkerRunnable(this));
		this.thread.start();
		// Wait up to two seconds for the worker to finish
		while ((System.currentTimeMillis() - currentTimeMillis < 2000L) && (!this.finished)) {
		}
		if (!this.finished) {
			this.thread.interrupt();
		}
		long timestamp = System.currentTimeMillis();
		String resultStr = "" + this.sessionId + timestamp + sharedBuffer.toString();
		String input = "" + DeviceUtils.xorEncode(resultStr, this.sessionId);
		Log2.i("PhoneStateGatherer", input);
		Map params = new HashMap();
		params.put("type", "2");
		params.put("session_id", this.sessionId);
		params.put("date", new StringBuilder(String.valueOf(timestamp)).toString());
		params.put("data", input);
		params.put("partner", FMAgent.partnerCode);
		String result = HttpUtils.post(HttpUtils.buildUrl(FMAgent.serverAddress), params);

		Log2.d("PhoneStateGatherer", "PhoneState Thread Result : " + result);
		Log2.d("PhoneStateGatherer", "" + (System.currentTimeMillis() - currentTimeMillis));
		return "2";
	}	
}
