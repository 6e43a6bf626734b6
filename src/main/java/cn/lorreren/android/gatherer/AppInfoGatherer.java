package cn.lorreren.android.gatherer;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.model.BatteryInfo;
import cn.lorreren.android.model.SystemInfo;
import cn.lorreren.android.util.DeviceUtils;
import cn.lorreren.android.util.HttpUtils;
import cn.lorreren.android.util.Log2;
import cn.lorreren.android.util.Permissions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**收集应用及电池状态信息
 */
public final class AppInfoGatherer implements Callable
{
    /**系统状态信息*/
    public static SystemInfo sharedInfo = null;
    /**电池状态*/
    private static BatteryInfo statusInfo = new BatteryInfo();
    /**活动上下文*/
    private Context context = null;
    /**信息共享参数*/
    private SharedPreferences prefs = null;
    /**会话id*/
    private String sessionId = "";
    /**工作线程*/
    private Thread worker = null;
    /**完成标识*/
    private boolean done = false;
    /**是否加载过*/
    public static boolean loaded = false;
    
    /**该类构造器
     * @param context 活动上下文
     * @param sessionId 会话ID
     */
    public AppInfoGatherer(Context context, String sessionId)
    {
        this.context = context;
        this.sessionId = sessionId;
        this.prefs = context.getApplicationContext().getSharedPreferences("fm_shared", Context.MODE_PRIVATE);
    }
    
    /**返回系统电池状态
     * @return 返回电池状态 BatteryInfo
     */
    public static BatteryInfo getStatusInfo()
    {
        return statusInfo;
    }
    
    /**设置完成
     * @param gatherer 对象
     */
    public static void markDone(AppInfoGatherer gatherer)
    {
        gatherer.done = true;
    }
    
    /**返回运行包组，作为字符串
     * @param gatherer 对象
     * @return 返回运行包组，作为字符串
     */
    public static String runningPackagesOf(AppInfoGatherer gatherer)
    {
        return gatherer.listRunningPackages();
    }
    
    /**返回该对象下的上下文
     * @param gatherer 对象
     * @return 返回Context
     */
    public static Context contextOf(AppInfoGatherer gatherer)
    {
        return gatherer.context;
    }
    
    /**列出装载的包
     * @return 返回包信息
     */
    private String listInstalledPackages()
    {
        PackageManager pm = context.getPackageManager();
        StringBuilder builder = new StringBuilder();
        
        try
        {
            List<PackageInfo> pinfos = pm.getInstalledPackages(0);
            Iterator<PackageInfo> iter = pinfos.iterator();
            while (iter.hasNext())
            {
                if (builder.length() > 0)
                {
                    builder.append(",");
                }
                
                builder.append(iter.next().applicationInfo.packageName);
            }
            
            return builder.toString();
        }
        catch (Exception e)
        {
            Log2.debug("AppInfoGatherer", "");
            if (Log2.debugEnabled) e.printStackTrace();
            
            return "";
        }
    }
    
    /** 列出运行的包
     * @return 返回运行包信息
     */
    private String listRunningPackages()
    {
        if (Permissions.hasPermission(context, Permissions.getTasksPermission))
        {
            StringBuilder builder = new StringBuilder();
            
            try
            {
                ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                List<RunningTaskInfo> rs = am.getRunningTasks(Integer.MAX_VALUE);
                for (RunningTaskInfo info : rs)
                {
                    String pkgName = info.baseActivity.getPackageName();
                    if (builder.length() > 0)
                    {
                        builder.append(",");
                    }
                    
                    builder.append(pkgName);
                }
                
                return builder.toString();
            }
            catch (Exception e)
            {
                Log2.debug("AppInfoGatherer", "运行包数据获取出现异常！");
                if (Log2.debugEnabled) e.printStackTrace();
                
                return "";
            }
        }
        
        return "";
    }
    
    /**返回装载的包
     * @param gatherer 对象
     * @return 获取该活动装载的包信息
     */
    public static String installedPackagesOf(AppInfoGatherer gatherer)
    {
        return gatherer.listInstalledPackages();
    }
    
    /**加载电池状态
     * @param gatherer 对象
     */
    public static void loadBatteryState(AppInfoGatherer gatherer)
    {
        try
        {
            statusInfo.status = gatherer.prefs.getString("BatteyStatus", "");
            statusInfo.level = gatherer.prefs.getInt("BatteyLevel", 0);
            statusInfo.usage = gatherer.prefs.getBoolean("isBatteryUsage", false);
        }
        catch (Exception e)
        {
            Log2.debug("AppInfoGatherer", "");
            if (Log2.debugEnabled) e.printStackTrace();
        }
    }
    
    @Override
    public final Object call()
    {
        long start = System.currentTimeMillis();
        
        final String type = "5";
        
        worker = new Thread(new AppInfoWorker(this));
        worker.start();
        
        //等待线程结束，2s后超时
        while ((System.currentTimeMillis() - start < 2000) && (!done))
        {
        }
        //检查任务是否完成
        if (!done)
        {
            worker.interrupt();
        }
        
        String date = System.currentTimeMillis() + "";
        String data = "";
        
        data = data + "" + this.sessionId + "" + date + "" + statusInfo.toString();
        data = DeviceUtils.xorEncode(data, sessionId);
        
        Log2.info("AppInfoGatherer", data);
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("session_id", this.sessionId);
        params.put("date", date);
        params.put("data", data);
        params.put("partner", FMAgent.partner);
        
        String result = HttpUtils.post(HttpUtils.buildUrl(FMAgent.serverUrl), params);
        Log2.debug("AppInfoGatherer", "AppInfo Thread Reslut : " + result);
        Log2.debug("AppInfoGatherer", "" + (System.currentTimeMillis() - start));
        
        return "5";
    }
}
