/*
 * Deprecated serializable loan configuration: version and uid, several rates as doubles, a credit
 * amount, the instalment count as a String and a fee description. Loanconfig_V2 keeps a smaller
 * set, with the instalment count as an int and a per-instalment fee.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

@Deprecated
public class Loanconfig implements Serializable {

	/**
	 * A fixed serialVersionUID lets stored copies still be read after fields are added or removed,
	 * but changing a field's type breaks reading them.
	 */
	private static final long serialVersionUID = 3238617159332622130L;

	private String Version;

	/**
	 * The rates below are doubles, so money computed from them carries binary rounding and should
	 * be rounded before display.
	 */
	private String uid;
	// 初审服务费
	private double ProvisionRate;
	// 各档日利率
	private double DayInterestRate;
	// 这档额度
	private double Credit;
	// 逾期日利率
	private double DayOverdueRate;
	// 罚息
	private double PenaltyRate;
	// 借款分多少期
	private String LoanDay;
	// 没做加急服务的情况下，借款的服务费资费说明
	private String LoanServicePay;

	public double getCredit() {
		return Credit;
	}

	public double getDayInterestRate() {
		return DayInterestRate;
	}

	public double getDayOverdueRate() {
		return DayOverdueRate;
	}

	/**
	 * Returns the instalment count as text, so any arithmetic on it needs parsing first, and a
	 * null or non-numeric value fails there.
	 */
	public String getLoanDay() {
		return LoanDay;
	}

	public String getLoanServicePay() {
		return LoanServicePay;
	}

	public double getPenaltyRate() {
		return PenaltyRate;
	}

	public double getProvisionRate() {
		return ProvisionRate;
	}

	public String getUid() {
		return uid;
	}

	public String getVersion() {
		return Version;
	}

	public void setCredit(double credit) {
		Credit = credit;
	}

	public void setDayInterestRate(double dayInterestRate) {
		DayInterestRate = dayInterestRate;
	}

	public void setDayOverdueRate(double dayOverdueRate) {
		DayOverdueRate = dayOverdueRate;
	}

	public void setLoanDay(String loanDay) {
		LoanDay = loanDay;
	}

	public void setLoanServicePay(String loanServicePay) {
		LoanServicePay = loanServicePay;
	}

	public void setPenaltyRate(double penaltyRate) {
		PenaltyRate = penaltyRate;
	}

	public void setProvisionRate(double provisionRate) {
		ProvisionRate = provisionRate;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVersion(String version) {
		Version = version;
	}

	@Override
	public String toString() {
		return "Loanconfig [Version=" + Version + ", uid=" + uid + ", ProvisionRate=" + ProvisionRate
				+ ", DayInterestRate=" + DayInterestRate + ", Credit=" + Credit + ", DayOverdueRate=" + DayOverdueRate
				+ ", PenaltyRate=" + PenaltyRate + ", LoanDay=" + LoanDay + ", LoanServicePay=" + LoanServicePay + "]";
	}

}
