/*
 * Serializable row of a pending-repayment list with the same fields as the repaid list row: id,
 * number, amount, term, a numeric status with display text, date, sequence and an overdue flag,
 * each with a getter and setter. Amount and term stay strings, so callers parse them before any
 * sums.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class WaitRepayEntity implements Serializable {
	/**
	 * 待还款列表
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String no;
	private String loan_amount;
	private String loan_day;
	/**
	 * The status code and status_text are set on their own; nothing here keeps them matched.
	 */
	private int status;
	private String status_text;
	private String date;
	private String seq;
	private boolean isoverdue;
	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public String getLoan_amount() {
		return loan_amount;
	}

	public String getLoan_day() {
		return loan_day;
	}

	public String getNo() {
		return no;
	}

	public String getSeq() {
		return seq;
	}

	public int getStatus() {
		return status;
	}

	public String getStatus_text() {
		return status_text;
	}

	/**
	 * False, the boolean default, until setIsoverdue is called.
	 */
	public boolean isIsoverdue() {
		return isoverdue;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsoverdue(boolean isoverdue) {
		this.isoverdue = isoverdue;
	}

	public void setLoan_amount(String loan_amount) {
		this.loan_amount = loan_amount;
	}

	public void setLoan_day(String loan_day) {
		this.loan_day = loan_day;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	@Override
	public String toString() {
		// Lists all nine fields in declaration order.
		return "WaitRepayEntity [id=" + id + ", no=" + no + ", loan_amount="
				+ loan_amount + ", loan_day=" + loan_day + ", status="
				+ status + ", status_text=" + status_text + ", date=" + date
				+ ", seq=" + seq + ", isoverdue=" + isoverdue + "]";
	}
}
