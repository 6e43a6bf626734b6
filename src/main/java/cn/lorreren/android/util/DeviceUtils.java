package cn.lorreren.android.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.ServiceManager;
import android.os.StatFs;
import android.util.Base64;

import com.android.internal.app.IBatteryStats;
import com.android.internal.os.BatteryStatsImpl;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class DeviceUtils {
	private Context context;
	private IBatteryStats batteryStatsService;
	public static BatteryStatsImpl batteryStats = null;

	public DeviceUtils(Context context) {
		this.context = context;
		this.batteryStatsService = IBatteryStats.Stub.asInterface(ServiceManager.getService("batteryinfo"));
	}
	
	public static String xorEncode(String appKey, String sessionId) {
		byte[] keys = sessionId.getBytes();
		int key = 64222;
		for (int i = 0; i < keys.length; i++){
			key ^= (keys[i] + ((key  << 8) + (key >>> 3)));
		}
		
		byte[] res = appKey.getBytes();
		int t = key >> 3;
		for (int i = 0; i < res.length; i++) {
			res[i] = (byte) ((res[i] ^ t));
			t = res[i];
		}
		return new String(res==null ? null : Base64.encodeToString(res,Base64.DEFAULT)).replaceAll("","").replaceAll("","");
	}
	
	public static String encryptAes(String text, String password, String clientName) {
		String ret = null;

		if (text != null && password != null && clientName != null) {
			try {
		        byte[] res = base64Decode(password);
		        
		        KeyGenerator keyGen = KeyGenerator.getInstance(clientName);
		        SecureRandom random = null;
		        if(Build.VERSION.SDK_INT >= 17){
		        	random = SecureRandom.getInstance("","Crypto");
		        } else {
		        	random = SecureRandom.getInstance("");
		        }
		        random.setSeed(res);

		        keyGen.init(128, random);
		        SecretKey key = keyGen.generateKey();

		        Cipher cipher = Cipher.getInstance(clientName);
		        cipher.init(Cipher.ENCRYPT_MODE, key);
		        
		        byte[] finalBytes = cipher.doFinal(text.getBytes("utf-8"));
		        if(finalBytes != null) {
			        StringBuffer hex = new StringBuffer();
			        
			        for(int pointer = 0; pointer < finalBytes.length; ++pointer)
			        {
			            String str = Integer.toHexString(finalBytes[pointer] & 0xFF);
			            if(str.length() == 1)
			                str = (new StringBuilder("0")).append(str).toString();
			            hex.append(str.toUpperCase());
			        }

			        ret = hex.toString();
		        } else {
		        	ret = "";
		        }
			} catch (Exception localException) {
		        Log2.d("CipherUtils", "");
		        if(Log2.DEBUG)
		            localException.printStackTrace();
			}
		}

		return ret;
	}
	
	public static List split(final String str, final String splitsign) {
		int index;
		List ret = new ArrayList();
		String srcString = str;
	
		while ((index = srcString.indexOf(splitsign)) != -1) {
			if (index > 1) {
				ret.add(srcString.substring(0, index));
			}
	
			srcString = srcString.substring(index + splitsign.length());
		}
	
		if (!isEmpty(srcString)) {
			ret.add(srcString);
		}
	
		return ret;
	}
	
	private static byte[] base64Decode(String text) {
		return text==null ? null : Base64.decode(text,Base64.DEFAULT);
	}
	
	public static String decryptAes(String text, String password, String clientName) {
   		String decryptedText = null;

	   	try {
	   		if(text != null && password != null && clientName != null) {
				byte[] res = base64Decode(password);
		        
		        KeyGenerator keyGen = KeyGenerator.getInstance(clientName);
		        SecureRandom random = null;
		        if(Build.VERSION.SDK_INT >= 17){
		        	random = SecureRandom.getInstance("","Crypto");
		        } else {
		        	random = SecureRandom.getInstance("");
		        }
		        random.setSeed(res);

		        keyGen.init(128, random);
		        SecretKey key = keyGen.generateKey();

		        Cipher cipher = Cipher.getInstance(clientName);
		        cipher.init(Cipher.DECRYPT_MODE, key);
		        byte decryptedBytes[] = null;
		        
		        if(text != null && text.length() > 0) {
		        	decryptedBytes = new byte[text.length() / 2];
			        for(int i = 0; i < text.length() / 2; i++) {
			           	int byteValue = (Integer.parseInt(text.substring(i << 1, (i << 1) + 1), 16) << 4) + Integer.parseInt(text.substring((i << 1) + 1, (i << 1) + 2), 16);
			            decryptedBytes[i] = (byte)byteValue;
			        }
		        }
		        decryptedText = new String(cipher.doFinal(decryptedBytes));
	   		} else {
	   			decryptedText = null;
	   		}
	   	} catch (Exception localException) {
	        Log2.d("CipherUtils", "");
	        if(Log2.DEBUG)
	            localException.printStackTrace();
	        decryptedText = null;
	    }

	   	return decryptedText;
   	}
	
	public static String hash(String v)  {
		try {
			MessageDigest digester = MessageDigest.getInstance("");
			digester.update(v.getBytes());
			byte[] messageDigest = digester.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++)
				hexString.append(Integer.toHexString(0xFF & messageDigest[i]));

			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
	        Log2.d("CipherUtils", "");
	        if(Log2.DEBUG)
	            e.printStackTrace();
		}
		return "";
	}
	
	public static String base64Encode(String text) {
		String finalText = "";
    	if(text != null) {
    		try {
				finalText = new String(Base64.encode(text.getBytes(), Base64.URL_SAFE), "utf8");
				finalText = finalText.replaceAll("\n","");
				finalText = finalText.replaceAll("\r","");
			} catch (UnsupportedEncodingException e) {
		        Log2.d("CipherUtils", "");
		        if(Log2.DEBUG)
		            e.printStackTrace();
			}
    	}
    	return finalText;
    }
	
	public static String getAppVersion(Context applicationContext) {
		String result = null;
		try {
			String appName = applicationContext.getPackageName();
			int versionCode = applicationContext.getPackageManager().getPackageInfo(appName, 0).versionCode;

			result = appName + "_" + versionCode;
		} catch (Exception localException) {
			Log2.d("ReadInfoUtils", "");
			if(Log2.DEBUG)
				localException.printStackTrace();
			result = null;
		}

		return result;
	}
	
	public static String defaultIfNull(String str) {
		if (str == null || str.equals("")) {
			return "null";
		} else {
			return str;
		}
	}
	
	public static boolean isEmpty(String str) {
		return (str == null || str.trim().equals(""));
	}
	
	public static String getStorageInfo() {
		String result = null;
		try {
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			long blockCount = stat.getBlockCount();
	        result = new StringBuilder(String.valueOf(blockSize * blockCount)).append(",").
	        		toString() + (blockSize * availableBlocks);
		} catch (Exception localException) {
			Log2.d("ReadInfoUtils", "");
			if(Log2.DEBUG)
				localException.printStackTrace();
			result = null;
		}

		return result;
	}
	
	public static String getBasebandVersion() {
		String result = null;
		Class classz = null;
		try {
			classz = Class.forName("android.os.SystemProperties");
			result = String.valueOf(classz.getMethod("get", new Class[] { String.class, String.class }).
					invoke(classz.newInstance(), "gsm.version.baseband", "no message"));
		} catch (Exception localException) {
			Log2.d("ReadInfoUtils", "");
			if(Log2.DEBUG)
				localException.printStackTrace();
			result = null;
		}
		return result;
	}
	
    public final BatteryStatsImpl getBatteryStats() {
    	BatteryStatsImpl batteryStats = null;
    	if(Permissions.hasPermission(this.context, Permissions.batteryStatsPermission)) {
		    try {
		    	if(this.batteryStatsService != null) {
			    	byte[] data = this.batteryStatsService.getStatistics();
			    	Parcel parcel = Parcel.obtain();
			    	parcel.unmarshall(data,0,data.length);
			    	parcel.setDataPosition(0);
			    	batteryStats = (BatteryStatsImpl) BatteryStatsImpl.CREATOR.createFromParcel(parcel);
		
			    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1){
			    		batteryStats.distributeWorkLocked(0);
			    	}
		    	} else {
		    		batteryStats = null;
		    	}
		    } catch (Exception localException) {
		    	Log2.d("BatteryUtilsT", "电量信息可用数据获取异常！");
		    	if(Log2.DEBUG)
		    		localException.printStackTrace();
		    } catch (Error localError) {
		    	Log2.d("BatteryUtilsT", "电量信息可用数据获取异常！");
		    	if(Log2.DEBUG)
		    		localError.printStackTrace();
		    }
    	} else {
    		batteryStats = null;
    	}

    	return batteryStats;
    }
}
