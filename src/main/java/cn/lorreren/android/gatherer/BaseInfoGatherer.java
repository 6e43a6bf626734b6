package cn.lorreren.android.gatherer;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import cn.lorreren.android.FMAgent;
import cn.lorreren.android.model.BaseInfo;
import cn.lorreren.android.util.DeviceUtils;
import cn.lorreren.android.util.HttpUtils;
import cn.lorreren.android.util.Log2;
import cn.lorreren.android.util.Permissions;
import cn.lorreren.android.util.SystemInfoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**收集设备基础信息
 */
public final class BaseInfoGatherer implements Callable
{
    /**设备基础数据，BaseInfo初始化*/
    private static BaseInfo baseInfo = new BaseInfo();
    /**活动上下文*/
    private Context context = null;
    /**会话Id*/
    private String sessionId = "";
    /**工作线程*/
    private Thread worker = null;
    /**完成标识*/
    private boolean done = false;
    
    /**配置该类构造器
     * @param context 活动上下文
     * @param sessionId 会话ID
     */
    public BaseInfoGatherer(Context context, String sessionId)
    {
        this.context = context;
        this.sessionId = sessionId;
    }
    
    /**获取设备基础信息
     * @return 返回BaseInfo
     */
    public static BaseInfo getBaseInfo()
    {
        return baseInfo;
    }
    
    /**获取TimeZoneInfo
     * @return 返回TimeZoneInfo
     */
    public static String getTimeZoneInfo()
    {
        return readTimeZone();
    }
    
    /**加载CPU信息
     * CPU型号信息：cat /proc/cpuinfo
     */
    public static void loadCpuInfo()
    {
        try
        {
            String[] patterns = new String[] {"Processor", "BogoMIPS", "Hardware", "Serial", };
            ArrayList<String> keys = new ArrayList<String>();
            Collections.addAll(keys, patterns);
            Map<String, String> output = SystemInfoUtils.readKeyValues("/proc/cpuinfo", keys, ":");
            
            if ((!output.isEmpty()) && output.size() > 3)
            {
                baseInfo.processor = output.get(patterns[0]);
                baseInfo.bogoMips = output.get(patterns[1]);
                baseInfo.hardware = output.get(patterns[2]);
                baseInfo.serial = output.get(patterns[3]);
            }
        }
        catch (Exception e)
        {
            Log2.debug("BaseInfoGatherer", "");
            if (Log2.debugEnabled) e.printStackTrace();
        }
    }
    
    /**设置完成
     * @param gatherer 对象
     */
    public static void markDone(BaseInfoGatherer gatherer)
    {
        gatherer.done = true;
    }
    
    /**返回该对象下的上下文Context
     * @param gatherer 对象
     * @return 返回该对象的活动Context
     */
    public static Context contextOf(BaseInfoGatherer gatherer)
    {
        return gatherer.context;
    }
    
    /**返回数据的字符串专辑
     * @param gatherer 对象
     * @return 专辑
     */
    public static String albumsOf(BaseInfoGatherer gatherer)
    {
        return gatherer.readAlbums();
    }
    
    /**返回时区
     * @return 时区
     */
    private static String readTimeZone()
    {
        try
        {
            TimeZone timezonev = TimeZone.getDefault();
            
            if (timezonev != null)
            {
                int dstDiff = timezonev.getDSTSavings() / 60000;
                StringBuilder sb = new StringBuilder("");
                sb.append("dstDiff=").append(dstDiff).append(",");
                int gmfOffset = timezonev.getRawOffset() / 60000;
                sb.append("gmfOffset=").append(gmfOffset);
                
                return sb.toString();
            }
        }
        catch (Exception e)
        {
            Log2.debug("BaseInfoGatherer", "时区数据获取出现异常！");
            if (Log2.debugEnabled) e.printStackTrace();
        }
        return "";
    }
    
    /** 获取设备多媒体专辑信息
     * @return 返回专辑
     */
    private String readAlbums()
    {
        if (Permissions.hasPermission(context, Permissions.readExternalStoragePermission))
        {
            String[] projection = new String[] { "", "artist", "album", "numsongs" };
            Cursor cursor = null;
            
            try
            {
                Uri uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
                
                cursor = context.getContentResolver().query(uri, projection, null, null,
                        "artist, album");
                String albums = "";
                
                if (cursor != null)
                {
                    if (cursor.moveToFirst())
                    {
                        do
                        {
                            String album = cursor.getString(cursor.getColumnIndex("album"));
                            cursor.getInt(cursor.getColumnIndex("numsongs"));
                            albums = albums + album + ":";
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                
                return DeviceUtils.hash(albums);
            }
            catch (Exception e)
            {
                Log2.debug("BaseInfoGatherer", "");
                if (Log2.debugEnabled) e.printStackTrace();
                
                return "";
            }
            finally
            {
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }
        
        return "";
    }
    
    /**列出的字体
     * @return 返回字体
     */
    public static String listFonts()
    {
        StringBuilder builder = new StringBuilder();
        
        File f = new File("/system/fonts/");
        String[] fs = f.list();
        
        if (fs != null)
        {
            String[] files;
            int j = (files = fs).length;
            for (int i = 0; i < j; i++)
            {
                String tf = files[i];
                if ((tf == null) || (!tf.endsWith("")))
                {
                    continue;
                }
                String str = new String(tf);
                
                if (builder.length() > 0)
                {
                    builder.append(",");
                }
                
                builder.append(str.substring(0, str.length() - 4));
            }
            
            return builder.toString();
        }
        
        return builder.toString();
    }
    
    @Override
    public final Object call()
    {
        long start = System.currentTimeMillis();
        
        final String type = "4";
        
        worker = new Thread(new BaseInfoWorker(this));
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
        
        data = data + "" + this.sessionId + "" + date + "" + baseInfo.toString();
        data = DeviceUtils.xorEncode(data, sessionId);
        Log2.info("BaseInfoGatherer", data);
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("session_id", this.sessionId);
        params.put("date", date);
        params.put("data", data);
        params.put("partner", FMAgent.partner);
        
        String result = HttpUtils.post(HttpUtils.buildUrl(FMAgent.serverUrl), params);
        Log2.debug("BaseInfoGatherer", "BaseInfo Thread Reslut : " + result);
        Log2.debug("BaseInfoGatherer", "" + (System.currentTimeMillis() - start));
        
        return "4";
    }
}
