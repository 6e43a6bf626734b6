/*
 * Serializable profile of the signed-in user: identity details, ID photo and its review fields,
 * bank card details, employer and its location, a login token and status flags. Verification
 * states are ints; each int starts at 0 and each string at null until set. The citizen_verified
 * field is reached through two getter and setter pairs, so both names always report the same
 * value.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class Userinfo implements Serializable{
	/**
	 * 
	 * 用户信息实体类
	 * 
	 */
	private static final long serialVersionUID = -1155318925933841789L;
	private String uid;//ID
	private String citizen_name;//真实姓名
	/**
	 * Also read and written by getCitizenno_verified and setCitizenno_verified, so those names
	 * hold no separate flag.
	 */
	private int citizen_verified;//是否认证身份证号，1为已认证0为未认证
	private String citizenno;//身份证号
	/**
	 * Verification state for the ID photo, kept apart from citizen_verified; 0 until set.
	 */
	private int citizenphoto_verified;
	private String citizenphoto;//身份证照片
	/**
	 * Kept separately from citizenphoto; setting one does not change the other.
	 */
	private String citizenphoto_url;//身份证照片地址
	private String citizenphoto_memo;//证件照上传说明
	/**
	 * An int flag that reads 0 until set.
	 */
	private int bankcard_verified;//是否已经认证银行卡
	private String bankcardno;//银行卡号
	private String socialrole; //身份角色
	private String company;//公司
	private String company_province;//公司落在省份
	private String company_city;//公司落在城市
	/**
	 * Held as a string; no conversion to a numeric ID happens here.
	 */
	private String company_district;//公司落在地区ID
	private String company_address;//公司地址
	private String company_contactphone;//公司电话
	private String banktype;//银行卡类型
	private String bankarea;//银行卡所在地区
	private String bankcard_memo;//银行卡说明
	/**
	 * Held as plain text and written out whole by toString and by serialization.
	 */
	private String rememberme_token;//登录令牌
	private String activity_no;//激活账号
	/**
	 * Starts at 0, the int default, until set.
	 */
	private int first_submit_status;//激活绑卡成功绑定银行卡标识
	/**
	 * Starts at 0 until set.
	 */
	private int is_loan_success;//是否借款成功
	//---------------------------以下是说明信息
	private String citizenphoto_url2;//身份证认证未知说明1
	private String citizenphoto_url3;//身份证认证未知说明2
	private String citizenphoto_data2;//身份证认证未知说明3
	private String citizenphoto_data3;//身份证认证未知说明4
	/**
	 * Carried with the object and has its own getter and setter, but toString leaves it out.
	 */
	private String share;

	public String getActivity_no() {
		return activity_no;
	}

	public String getBankarea() {
		return bankarea;
	}

	public String getBankcard_memo() {
		return bankcard_memo;
	}

	public int getBankcard_verified() {
		return bankcard_verified;
	}

	/**
	 * Returns the full card number as stored; no masking happens here.
	 */
	public String getBankcardno() {
		return bankcardno;
	}

	public String getBanktype() {
		return banktype;
	}

	public String getCitizen_name() {
		return citizen_name;
	}

	public int getCitizen_verified() {
		return citizen_verified;
	}

	public String getCitizenno() {
		return citizenno;
	}
	/**
	 * 直接返回citizen_verified的值
	 * @return
	 */
	public int getCitizenno_verified() {
		// Same field as getCitizen_verified, so both getters always agree.
		return citizen_verified;
	}

	public String getCitizenphoto() {
		return citizenphoto;
	}

	public String getCitizenphoto_data2() {
		return citizenphoto_data2;
	}

	public String getCitizenphoto_data3() {
		return citizenphoto_data3;
	}

	public String getCitizenphoto_memo() {
		return citizenphoto_memo;
	}

	public String getCitizenphoto_url() {
		return citizenphoto_url;
	}

	public String getCitizenphoto_url2() {
		return citizenphoto_url2;
	}

	public String getCitizenphoto_url3() {
		return citizenphoto_url3;
	}

	public int getCitizenphoto_verified() {
		return citizenphoto_verified;
	}

	public String getCompany() {
		return company;
	}

	public String getCompany_address() {
		return company_address;
	}

	public String getCompany_city() {
		return company_city;
	}

	public String getCompany_contactphone() {
		return company_contactphone;
	}

	public String getCompany_district() {
		return company_district;
	}

	public String getCompany_province() {
		return company_province;
	}

	/**
	 * Returns 0 until the setter is called or the value is restored by deserialization.
	 */
	public int getFirst_submit_status() {
		return first_submit_status;
	}

	public int getIs_loan_success() {
		return is_loan_success;
	}

	/**
	 * Returns the token as stored; null until set.
	 */
	public String getRememberme_token() {
		return rememberme_token;
	}

	public String getShare() {
		return share;
	}

	public String getSocialrole() {
		return socialrole;
	}

	public String getUid() {
		return uid;
	}

	public void setActivity_no(String activity_no) {
		this.activity_no = activity_no;
	}

	public void setBankarea(String bankarea) {
		this.bankarea = bankarea;
	}

	public void setBankcard_memo(String bankcard_memo) {
		this.bankcard_memo = bankcard_memo;
	}

	/**
	 * Accepts any int; nothing limits it to 0 or 1.
	 */
	public void setBankcard_verified(int bankcard_verified) {
		this.bankcard_verified = bankcard_verified;
	}

	public void setBankcardno(String bankcardno) {
		this.bankcardno = bankcardno;
	}

	public void setBanktype(String banktype) {
		this.banktype = banktype;
	}

	public void setCitizen_name(String citizen_name) {
		this.citizen_name = citizen_name;
	}

	/**
	 * Accepts any int; this is the same field that setCitizenno_verified writes.
	 */
	public void setCitizen_verified(int citizen_verified) {
		this.citizen_verified = citizen_verified;
	}

	public void setCitizenno(String citizenno) {
		this.citizenno = citizenno;
	}
	/**
	 * 直接设置citizen_verified
	 * @param citizen_verified
	 */
	public void setCitizenno_verified(int citizen_verified) {
		// Writes the same field as setCitizen_verified, so whichever call runs last wins.
		this.citizen_verified = citizen_verified;
	}

	public void setCitizenphoto(String citizenphoto) {
		this.citizenphoto = citizenphoto;
	}

	public void setCitizenphoto_data2(String citizenphoto_data2) {
		this.citizenphoto_data2 = citizenphoto_data2;
	}

	public void setCitizenphoto_data3(String citizenphoto_data3) {
		this.citizenphoto_data3 = citizenphoto_data3;
	}

	public void setCitizenphoto_memo(String citizenphoto_memo) {
		this.citizenphoto_memo = citizenphoto_memo;
	}

	public void setCitizenphoto_url(String citizenphoto_url) {
		this.citizenphoto_url = citizenphoto_url;
	}

	public void setCitizenphoto_url2(String citizenphoto_url2) {
		this.citizenphoto_url2 = citizenphoto_url2;
	}

	public void setCitizenphoto_url3(String citizenphoto_url3) {
		this.citizenphoto_url3 = citizenphoto_url3;
	}

	public void setCitizenphoto_verified(int citizenphoto_verified) {
		this.citizenphoto_verified = citizenphoto_verified;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompany_address(String company_address) {
		this.company_address = company_address;
	}

	public void setCompany_city(String company_city) {
		this.company_city = company_city;
	}

	public void setCompany_contactphone(String company_contactphone) {
		this.company_contactphone = company_contactphone;
	}

	public void setCompany_district(String company_district) {
		this.company_district = company_district;
	}

	public void setCompany_province(String company_province) {
		this.company_province = company_province;
	}

	public void setFirst_submit_status(int first_submit_status) {
		this.first_submit_status = first_submit_status;
	}

	public void setIs_loan_success(int is_loan_success) {
		this.is_loan_success = is_loan_success;
	}

	public void setRememberme_token(String rememberme_token) {
		this.rememberme_token = rememberme_token;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setSocialrole(String socialrole) {
		this.socialrole = socialrole;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// Prints citizen_verified under the label citizenno_verified, and shows the ID number,
		// bank card number and login token in full, so anything that prints this string shows them
		// as stored.
		return "Userinfo [uid=" + uid + ", citizen_name=" + citizen_name
				+ ", citizenno_verified=" + citizen_verified
				+ ", citizenno=" + citizenno
				+ ", citizenphoto_verified=" + citizenphoto_verified
				+ ", citizenphoto=" + citizenphoto + ", citizenphoto_url="
				+ citizenphoto_url + ", citizenphoto_memo="
				+ citizenphoto_memo + ", bankcard_verified="
				+ bankcard_verified + ", bankcardno=" + bankcardno
				+ ", socialrole=" + socialrole + ", company=" + company
				+ ", company_province=" + company_province + ", company_city="
				+ company_city + ", company_district=" + company_district
				+ ", company_address=" + company_address
				+ ", company_contactphone=" + company_contactphone
				+ ", banktype=" + banktype + ", bankarea=" + bankarea
				+ ", bankcard_memo=" + bankcard_memo + ", rememberme_token="
				+ rememberme_token + ", activity_no=" + activity_no
				+ ", first_submit_status=" + first_submit_status
				+ ", is_loan_success=" + is_loan_success
				+ ", citizenphoto_url2=" + citizenphoto_url2
				+ ", citizenphoto_url3=" + citizenphoto_url3
				+ ", citizenphoto_data2=" + citizenphoto_data2
				+ ", citizenphoto_data3=" + citizenphoto_data3
				+"]";
	}
}
