/*
 * Submits a remittance notice with id, account, amount, type, area and date fields. When an image
 * path is supplied, these fields and the photo go out as a multipart upload through
 * HttpUtils.uploadTextAndFile. Otherwise the same fields are posted as form pairs through
 * httpClientPost. Both branches write the shared returnString field, which the method returns.
 */
package com.android.qqxd.loan.network;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Netword_OtherReturnMon {
	String returnString = null;
	public String otherReturnMon(String httpURL ,String id , String account_no, 
			String account_name,String remit_amount,String remit_type,
			String remit_area, String remit_date,String imagePath){
	    
	    // A path counts as absent when it is null, empty or the literal text null, so a value
	    // stringified from null still takes the plain-post branch. Example: imagePath "null" sends
	    // eight form fields and no file.
	    if(imagePath != null && !imagePath.equals("") && !imagePath.equals("null")){
	    	Map<String,String> params = new HashMap<String,String>();
	    	Map<String,File> files = new HashMap<String,File>();
	    	params.put("token", Constants.TOKEN);
	    	params.put("id", id);
	    	params.put("account_no", account_no);
	    	params.put("account_name",account_name);
	    	params.put("remit_amount", remit_amount);
	    	params.put("remit_type", remit_type);
	    	params.put("remit_area", remit_area);
	    	params.put("remit_date", remit_date);
	    	// The image goes under the part name photo_data, the same name Network_AccessoryPic
	    	// uses.
	    	files.put("photo_data", new File(imagePath));
	    	//提交汇款信息通知
	    	try {
	    		LogUtils.e("Netword_OtherReturnMon", "提交汇款通知post参数="+"id="+id+",account_no="+account_no
	    				+",account_name="+account_name+",remit_amount="+remit_amount+",remit_type="+remit_type
	    				+",remit_area="+remit_area+",remit_date="+remit_date+",photo_data="+imagePath);
				// uploadTextAndFile is called statically, while httpClientPost needs an HttpUtils
				// instance, as in the other branch.
				returnString = HttpUtils.uploadTextAndFile(URLEntity.getInstance().getURL(httpURL), params, files);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }else{
	    	// Sends the same eight fields as the multipart branch, with no file part.
	    	List<NameValuePair> params = new ArrayList<NameValuePair>();
	    	params.add(new BasicNameValuePair("token", Constants.TOKEN));
	    	params.add(new BasicNameValuePair("id", id));
	    	params.add(new BasicNameValuePair("account_no", account_no));
	    	params.add(new BasicNameValuePair("account_name", account_name));
	    	params.add(new BasicNameValuePair("remit_amount", remit_amount));
	    	params.add(new BasicNameValuePair("remit_type", remit_type));
	    	params.add(new BasicNameValuePair("remit_area", remit_area));
	    	params.add(new BasicNameValuePair("remit_date", remit_date));
			HttpUtils httpUtils = new HttpUtils();
			//提交支付宝转账通知
			try {
				LogUtils.e("Netword_OtherReturnMon", "提交支付宝转账通知post参数="+"id="+id+",account_no="+account_no+",account_name="+account_name
						+",remit_amount="+remit_amount+",remit_type="+remit_type+",remit_area="+remit_area+",remit_date="+remit_date);
				returnString = httpUtils.httpClientPost(URLEntity.getInstance().getURL(httpURL), params);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
		// Null when the chosen branch throws and no earlier call on this instance stored a reply.
		return returnString;
	}
}
