package cn.lorreren.android.model;

import cn.lorreren.android.util.DeviceUtils;

import org.json.JSONArray;

/**配置电话状态
 */
public final class TelephonyInfo
{
    /**device id: IMEI */
    public String imei = "";
    /**subscriber id: IMSI */
    public String imsi = "";
    /**当前网络运营商信息*/
    public String carrier = "";
    /**网络类型*/
    public String networkCode = "";
    /**radio type*/
    public String radioType = "";
    /**sim card serial number: iccid */
    public String simSerial = "";
    /**sim card state*/
    public int simState;
    /**语音邮件标识*/
    public String voiceMail = "";
    /**电话号码*/
    public String phoneNumber = "";
    /**基站信息时间*/
    public String cellInfoTime = "";
    /**基站列表*/
    public BaseStation[] cellList = null;
    /**pdp state*/
    public String pdpState = "";
    /**SIM 卡运营商*/
    public String simOperator = "";
    /**数据网络状态*/
    public String dataState = "";
    
    
    /** 将基站组转换成JSON格式
     * @return 返回基站转换组JSON对象
     */
    private JSONArray cellListToJson()
    {
    	if (cellList == null)
    	{
    		return null;
    	}
    	else
    	{
    		JSONArray ja = new JSONArray();
    		for (int i = 0; i < cellList.length; i++)
    		{
    			ja.put(cellList[i].toJson());
    		}
    		
    		return ja;
    	}
    }

    @Override
    public final String toString()
    {
        StringBuilder strBuilder = new StringBuilder();
        
        strBuilder.append(DeviceUtils.defaultIfNull(this.imei)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.imsi)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.carrier)).append("^^");
        strBuilder.append(this.simState).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.networkCode)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.radioType)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.simSerial)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.voiceMail)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.phoneNumber)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.cellInfoTime)).append("^^");
        strBuilder.append(cellListToJson()).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.pdpState)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.simOperator)).append("^^");
        strBuilder.append(DeviceUtils.defaultIfNull(this.dataState));
        
        return strBuilder.toString();
    }
}
