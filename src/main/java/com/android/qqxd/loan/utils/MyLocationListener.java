/*
 * Receives Baidu location callbacks and copies each non-null fix into LocationUtils' static
 * longitude and latitude, logging them. POI callbacks are ignored, and the stored LocationUtils
 * reference is never read.
 */
package com.android.qqxd.loan.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MyLocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			LocationUtils.longitude = location.getLongitude();
			LocationUtils.latitude = location.getLatitude();
			LogUtils.i("LocationUtils","百度定位：longitude="+LocationUtils.longitude+",latitude="+LocationUtils.latitude);
		}

	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}


	final LocationUtils locationUtils;

	public MyLocationListener(LocationUtils paramLocationUtils) {
		locationUtils = paramLocationUtils;
	}
}
