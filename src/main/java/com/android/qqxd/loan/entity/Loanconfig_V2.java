/*
 * Serializable loan configuration for one credit tier: version, uid, credit amount, an interest
 * rate, the fee charged per instalment, the number of instalments and the current credit level,
 * all with plain accessors and a toString listing every field.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class Loanconfig_V2 implements Serializable {

	private static final long serialVersionUID = 9178976517707237353L;

	private String Version;

	/**
	 * Despite its name, YearInterestRate holds a daily rate, so interest formulas must treat it
	 * per day, not per year.
	 */
	private String uid;
	// 这档额度
	private double Credit;
	// 注意，原为年利率，在这里是日利率
	private double YearInterestRate;
	// 服务费（每期需要还的），单位元
	private double InstallmentFee;
	// 分多少期
	private int InstallmentSize;
	// 当前信用等级
	private String CreditLevel;

	public double getCredit() {
		return Credit;
	}

	public String getCreditLevel() {
		return CreditLevel;
	}

	/**
	 * The fee is per instalment, so the total is InstallmentFee times InstallmentSize: for
	 * example, 20 × 3 = 60.
	 */
	public double getInstallmentFee() {
		return InstallmentFee;
	}

	public int getInstallmentSize() {
		return InstallmentSize;
	}

	public String getUid() {
		return uid;
	}

	public String getVersion() {
		return Version;
	}

	/**
	 * Returns the daily rate, for example 0.001 on a credit of 1000, which is 1 per day.
	 */
	public double getYearInterestRate() {
		return YearInterestRate;
	}

	public void setCredit(double credit) {
		Credit = credit;
	}

	public void setCreditLevel(String creditLevel) {
		CreditLevel = creditLevel;
	}

	public void setInstallmentFee(double installmentFee) {
		InstallmentFee = installmentFee;
	}

	public void setInstallmentSize(int installmentSize) {
		InstallmentSize = installmentSize;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setYearInterestRate(double yearInterestRate) {
		YearInterestRate = yearInterestRate;
	}

	@Override
	public String toString() {
		return "Loanconfig_V2 [Version=" + Version + ", uid=" + uid + ", Credit=" + Credit + ", YearInterestRate="
				+ YearInterestRate + ", InstallmentFee=" + InstallmentFee + ", InstallmentSize=" + InstallmentSize
				+ ", CreditLevel=" + CreditLevel + "]";
	}

}
