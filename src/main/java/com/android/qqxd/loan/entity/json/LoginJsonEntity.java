/*
 * Gson target for the login reply: a status, a session token, notice fields, nested Citizen,
 * Company and Contacts objects, and loan-progress flags. Network_AutoLogin fills it from the raw
 * reply, so field names must match the JSON keys exactly.
 */
package com.android.qqxd.loan.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * 登陆后从服务器返回的json数据实体类
 * 
 */
public class LoginJsonEntity implements Serializable {
	private static final long serialVersionUID = -1452895261479890077L;
	/**
	 * Network_AutoLogin treats the reply as successful when the part of this text before the first
	 * "::" equals OK, ignoring case.
	 */
	public String ret;
	public String idphone;
	/**
	 * On success Network_AutoLogin copies this into Constants.TOKEN, which the request classes
	 * read as their token parameter.
	 */
	public String token;
	public String notice_user;
	public String notice_ver_no;
	public String notice_ver_msg;
	public String notice_ver_url;
	public String notice_ver_md5;
	public String socialrole;
	public Citizen citizen;
	public Company company;
	public List<Contacts> contacts;
	public String rememberme_token;
	public String activity_no;
	public int first_submit_status;
	public int is_loan_success;
	
	@Override
	public String toString(){
		return "LoginJsonEntity [ret="+ret+", idphone="+idphone
				+", token="+token+", notice_user="+notice_user
				+", notice_ver_no="+notice_ver_no+", notice_ver_msg="+notice_ver_msg
				+", notice_ver_url="+notice_ver_url+", notice_ver_md5="+notice_ver_md5
				+", socialrole="+socialrole+", citizen="+citizen
				+", company="+company+", contacts="+contacts
				+", rememberme_token="+rememberme_token+", activity_no="+activity_no
				+", first_submit_status="+first_submit_status+", is_loan_success="+is_loan_success
				+"]";
	}
}
