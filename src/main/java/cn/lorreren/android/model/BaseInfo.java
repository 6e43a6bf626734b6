package cn.lorreren.android.model;

import cn.lorreren.android.util.DeviceUtils;

/**配置设备基础信息
 */
public final class BaseInfo
{
    /**处理器指令集*/
    public String cpuAbi = "";
    /**处理器信息*/
    public String processor = "";
    /**处理指令速度（每秒/百万次）*/
    public String bogoMips = "";
    /**硬件*/
    public String hardware = "";
    /**CPU序列号*/
    public String serial = "";
    /**时区*/
    public String timeZone = "";
    /**设备字体**/
    public String fonts = "";
    /**设备内媒体专辑*/
    public String albums = "";
    /**屏幕尺寸**/
    public String screenSize = "";
    /**屏幕密度*/
    public String density = "";
    /**语言*/
    public String language = "";
    /**收集时间*/
    public long collectTime;
    /**UserAgent**/
    public String userAgent = "";
    
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append(DeviceUtils.defaultIfNull(this.cpuAbi)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.processor)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.bogoMips)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.hardware)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.serial)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.timeZone)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.fonts)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.albums)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.screenSize)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.density)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.language)).append("^^");
        sb.append(this.collectTime).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.userAgent));
        
        return sb.toString();
    }
}
