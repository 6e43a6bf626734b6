package cn.lorreren.android.model;

import cn.lorreren.android.util.DeviceUtils;

/**配置电池状态信息
 */
public final class BatteryInfo
{
    /**电源线插拔状态*/
    public String plugType = "";
    /**充电状态*/
    public String chargeState = "";
    /**温度*/
    public String temperature = "";
    /**状态*/
    public String status = "";
    /**电量*/
    public int level;
    /**使用状态*/
    public boolean usage;
    
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append(DeviceUtils.defaultIfNull(this.plugType)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.chargeState)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.temperature)).append("^^");
        sb.append(DeviceUtils.defaultIfNull(this.status)).append("^^");
        sb.append(this.level).append("^^");
        sb.append(this.usage);
        
        return sb.toString();
    }
}
