package cn.lorreren.android.model;

import cn.lorreren.android.util.DeviceUtils;

import org.json.JSONArray;

/**配置设备基本信息
 */
public final class DeviceInfo
{
	/**SDK 版本*/
	public int sdkVersion;
	/**设备名称*/
	public String deviceName = "";
	/**设备IMEI*/
	public String imei = "";
	/**设备IMSI*/
	public String imsi = "";
	/**产品名称*/
	public String product = "";
	/**品牌*/
	public String brand = "";
	/**型号*/
	public String model = "";
	/**主机*/
	public String host = "";
	/**操作系统版本*/
	public String osVersion = "";
	/**内核版本*/
	public String kernel = "";
	/**Mac 地址*/
	public String macAddress = "";
	/**蓝牙*/
	public String bluetooth = "";
	/**androidId*/
	public String androidId = "";
	/**网关*/
	public int gateway;
	/**总内存*/
	public long totalMemory;
	/**空闲内存*/
	public long freeMemory;
	/**设备存储内存大小*/
	public long storageSize;
	/**屏幕宽*/
	public String screenWidth = "";
	/**屏幕高*/
	public String screenHeight = "";
	/**本地化国家*/
	public String locale = "";
	/**wifi列表组*/
	public WifiInfo[] wifiList = null;
	
	
	/** 将Wifi组转换为JSON格式
	 * @return 返回Wifi组JSON对象
	 */
	private JSONArray wifiListToJson()
	{
		if (wifiList == null)
		{
			return null;
		}
		else
		{
			JSONArray ja = new JSONArray();
			for (int i = 0; i < wifiList.length; i++)
			{
				ja.put(wifiList[i].toJson());
			}
			
			return ja;
		}
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append(this.sdkVersion).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.deviceName)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.imei)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.imsi)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.product)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.brand)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.model)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.host)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.osVersion)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.kernel)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.macAddress)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.bluetooth)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.androidId)).append("^^");
		sb.append(this.gateway).append("^^");
		sb.append(this.totalMemory).append("^^");
		sb.append(this.freeMemory).append("^^");
		sb.append(this.storageSize).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.screenWidth)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.screenHeight)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.locale)).append("^^");
		sb.append(wifiListToJson());
		
		return sb.toString();
	}
}
