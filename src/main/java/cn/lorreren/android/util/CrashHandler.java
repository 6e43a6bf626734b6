package cn.lorreren.android.util;

import android.os.Build;

import cn.lorreren.android.model.SystemInfo;

import unnamed.CrashReporter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = null;
	private Thread.UncaughtExceptionHandler defaultHandler = null;
	private String stackTrace = new String();
	private String deviceInfo = new String();
	
	private CrashHandler() {
	}
	
	public static synchronized CrashHandler getInstance() {
		if(instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}
	
	public static String getStackTrace(CrashHandler handler) {
		return handler.stackTrace;
	}
	
	private static String formatException(Throwable ex) {
		int limitLine = 50;
		StringBuilder sb = new StringBuilder();
		sb.append(ex.toString()).append("\r\n");
		
		StackTraceElement[] traces = ex.getStackTrace();
		
        for (int i = 0, limit = (traces.length > limitLine ? limitLine : traces.length); i < limit; i++) {
            sb.append("\t" + traces[i] + "\r\n");
        }

        Throwable cause = ex.getCause();
        
        if (cause != null) {
        	appendCause(sb, traces, cause, 1);
        }
        
        return sb.toString();
    }

    private static void appendCause(StringBuilder sb, StackTraceElement[] preTraces, 
    		Throwable throwable, int deepth) {
    	StackTraceElement[] causeTraces = throwable.getStackTrace();
        // Skip the frames shared with the enclosing trace
        int m = causeTraces.length - 1, n = preTraces.length - 1;
        while (m >= 0 && n >= 0 && causeTraces[m].equals(preTraces[n])) {
            m--;
            n--;
        }
        if (m > 50) {
        	m = 50;
        }
        sb.append("Caused by : " + throwable + "\r\n");
        for (int i = 0; i <= m; i++) {
            sb.append("\t" + causeTraces[i] + "\r\n");
        }
        if (deepth < 5 && throwable.getCause() != null) {
            appendCause(sb, causeTraces, throwable.getCause(), ++deepth);
        }
    }
    
    public static String getDeviceInfo(CrashHandler handler) {
		return handler.deviceInfo;
	}
	
	public final void install(Thread activityThread) {
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		activityThread.setUncaughtExceptionHandler(this);
	}
	
	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		if(ex != null) {
			Log2.i("CrashHandler", "app造成Crash 即将退出");
			//获取设备信息
			this.deviceInfo = new StringBuilder(String.valueOf(Build.MODEL)).
					append("^^").toString() + 
					new StringBuilder(String.valueOf(Build.VERSION.SDK_INT)).
					append("^^").toString() + 
					SystemInfo.sdkVersion;
			
			// 获取Crash信息
			this.stackTrace = formatException(ex);
			
			Thread t = new Thread(new CrashReporter(this));
			t.start();
		}
		
		if(this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, ex);
		}
	}
}
