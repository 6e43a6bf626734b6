package cn.lorreren.android.model;

import cn.lorreren.android.util.Log2;

import org.json.JSONException;
import org.json.JSONObject;

/**配置基站信息
 */
public class BaseStation
{
    /**cell id of the base station*/
    private int cellId;
    /**lac id (location area code) of the base station */
    private int lac;
    /**rssi for the base station*/
    private int rssi;
    private final String TAG = BaseStation.class.getSimpleName();
    
    public final JSONObject toJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("", this.cellId);
            json.put("", this.lac);
            json.put("bs_rssi", this.rssi);
        }
        catch (JSONException ex)
        {
            Log2.debug(TAG, "baseStation转JSON出错");
            if (Log2.debugEnabled) ex.printStackTrace();
            json = null;
        }
        
        return json;
    }
    
    public final void setCellId(int cellId)
    {
        this.cellId = cellId;
    }
    
    public final void setLac(int lac)
    {
        this.lac = lac;
    }
    
    public final void setRssi(int rssi)
    {
        this.rssi = rssi;
    }
}
