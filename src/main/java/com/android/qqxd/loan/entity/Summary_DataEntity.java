/*
 * Plain holder for an account summary: debt, credit limit, loan count, total lent and available
 * balance. All are strings exactly as set, with no parsing and no relation kept between them, and
 * unlike the list entities it is not Serializable.
 */
package com.android.qqxd.loan.entity;

public class Summary_DataEntity {
	private String debt;//欠款
	private String credit;//信用额度
	private String loan_times;//放款次数
	private String loan_sum;//放款总额
	/**
	 * Stored on its own; nothing here derives it from credit or debt.
	 */
	private String balance;//可用余额
	public String getBalance() {
		return balance;
	}
	public String getCredit() {
		return credit;
	}
	public String getDebt() {
		return debt;
	}
	public String getLoan_sum() {
		return loan_sum;
	}
	public String getLoan_times() {
		return loan_times;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public void setDebt(String debt) {
		this.debt = debt;
	}
	public void setLoan_sum(String loan_sum) {
		this.loan_sum = loan_sum;
	}
	public void setLoan_times(String loan_times) {
		this.loan_times = loan_times;
	}
	@Override
	public String toString() {
		return "Summary_DataEntity [debt=" + debt + ", credit=" + credit
				+ ", loan_times=" + loan_times + ", loan_sum=" + loan_sum
				+ ", balance=" + balance + "]";
	}
	
}
