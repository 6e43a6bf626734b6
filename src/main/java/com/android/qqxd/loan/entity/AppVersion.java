/*
 * Holds the latest app version record: platform type, version string, download address, an appmd5
 * string and update notes, each kept as a String with a getter and setter. Unlike the other
 * entities here it is not Serializable.
 */
package com.android.qqxd.loan.entity;

/**
 * 此类为获取app最新版本信息类
 * 
 */
public class AppVersion {

	/**
	 * vid has no getter or setter and is only read by toString, so it stays 0 unless something
	 * writes the field directly.
	 */
	private int vid;
	private String type;// 1:android 2:ios 3:winphone
	private String version;// 版本号
	private String appurl;// 文件地址
	private String appmd5;
	private String description;// 更新说明

	public String getAppmd5() {
		return appmd5;
	}

	public String getAppurl() {
		return appurl;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public void setAppmd5(String appmd5) {
		this.appmd5 = appmd5;
	}

	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// The output is labelled "Version", not the class name.
		return "Version [vid=" + vid + ", type=" + type + ", version=" + version + ", appurl=" + appurl + ", appmd5="
				+ appmd5 + ", description=" + description + "]";
	}

}
