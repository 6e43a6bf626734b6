/*
 * Stand-in for the Baidu location SDK's LocationClientOption. The stand-in LocationClient uses the
 * scan span and the priority (2 network first, 1 GPS first); the other settings have no effect.
 */
package com.baidu.location;

public class LocationClientOption {
	int scanSpan = 0;
	int priority = 2;

	public void setCoorType(String coorType) {
	}

	public void setServiceName(String serviceName) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void disableCache(boolean disable) {
	}
}
