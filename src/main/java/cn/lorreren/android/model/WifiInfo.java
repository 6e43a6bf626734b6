package cn.lorreren.android.model;

import cn.lorreren.android.util.Log2;

import org.json.JSONException;
import org.json.JSONObject;

/**配置Wifi信息
 */
public class WifiInfo
{
	/**wifi访问点的信号强度*/
	private int rssi;
	/**wifi访问点的mac地址*/
	private String bssid = "";
	/**wifi访问点的ssid*/
	private String ssid = "";
	private final String TAG = WifiInfo.class.getSimpleName();
	
	/**转换为JSON对象
	 * @return 返回JSON对象，出错时返回null
	 */
	public final JSONObject toJson()
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("wifi_bbsid", this.bssid);
			json.put("wifi_rssi", this.rssi);
			json.put("wifi_ssid", this.ssid);
		}
		catch (JSONException e)
		{
			Log2.debug(TAG, "wifiBean转JSON出错");
			if (Log2.debugEnabled) e.printStackTrace();
			json = null;
		}
		
		return json;
	}
	
	/** 设置wifi访问点的信号强度
	 * @param rssi 待设置的信号强度
	 */
	public final void setRssi(int rssi)
	{
		this.rssi = rssi;
	}
	
	/**设置wifi访问点的mac地址
	 * @param bssid 待设置的地址
	 */
	public final void setBssid(String bssid)
	{
		this.bssid = bssid;
	}
	
	/**设置wifi访问点的ssid
	 * @param ssid 待设置的ssid
	 */
	public final void setSsid(String ssid)
	{
		this.ssid = ssid;
	}
}
