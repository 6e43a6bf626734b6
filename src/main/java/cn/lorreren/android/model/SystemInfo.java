package cn.lorreren.android.model;

import cn.lorreren.android.util.DeviceUtils;

/**配置系统状态信息
 */
public final class SystemInfo
{
	/**SDK版本*/
	public static String sdkVersion = "2.0.1";
	/**平台*/
	public static String platform = "Android";
	/**设备id*/
	private String deviceId = "";
	/**启动时间*/
	private long startTime;
	private boolean rooted;
	/**总时间*/
	private long totalTime;
	/**网络类型*/
	private String networkType = "";
	/**最后一次启动*/
	private long lastTime;
	/**运营商*/
	private String operator = "";
	/**消耗时间*/
	private long elapsedTime;
	/**语言*/
	private String language = "";
	/**时区*/
	private String timezone = "";
	/**国家*/
	private String country = "";
	/**本地标识*/
	private String locale = "";
	
	public final void setStartTime(long sT)
	{
		this.startTime = sT;
	}
	
	public final void setDeviceId(String id)
	{
		this.deviceId = id;
	}
	
	public final void setRooted(boolean rooted)
	{
		this.rooted = rooted;
	}
	
	public final void setTotalTime(long totalTime)
	{
		this.totalTime = totalTime;
	}
	
	public final void setNetworkType(String networkType)
	{
		this.networkType = networkType;
	}
	
	public final void setLastTime(long lastTime)
	{
		this.lastTime = lastTime;
	}
	
	public final void setOperator(String op)
	{
		this.operator = op;
	}
	
	public final void setElapsedTime(long elapsedTime)
	{
		this.elapsedTime = elapsedTime;
	}
	
	public final void setLanguage(String language)
	{
		this.language = language;
	}
	
	public final void setTimezone(String timezone)
	{
		this.timezone = timezone;
	}
	
	public final void setCountry(String country)
	{
		this.country = country;
	}
	
	public final void setLocale(String locale)
	{
		this.locale = locale;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append(this.sdkVersion).append("^^");
		sb.append(this.platform).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.deviceId)).append("^^");
		sb.append(this.startTime).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.operator)).append("^^");
		sb.append(this.rooted).append("^^");
		sb.append(this.totalTime).append("^^");
		sb.append(this.lastTime).append("^^");
		sb.append(this.elapsedTime).append("^^");
		
		sb.append(DeviceUtils.defaultIfNull(this.language)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.timezone)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.country)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.networkType)).append("^^");
		sb.append(DeviceUtils.defaultIfNull(this.locale));
		
		return sb.toString();
	}
}
