package com.android.qqxd.loan.entity.json;

import java.io.Serializable;

/**
 * 登录返回的单位信息
 */
public class Company implements Serializable {

	private static final long serialVersionUID = 1L;
	public String company;// 单位名称
	public String province;
	public String city;
	public String district;
	public String address;
	public String contactphone;

}
