/*
 * Serializable snapshot of the latest loan request: the review stages and the current stage,
 * urgent and cancel button flags, an urgent-service fee note and the loan fields, with status as a
 * String. Every field is a String with a plain getter and setter. The flags "1" and "0" are
 * therefore compared as text, and any other value, including null, passes through unchanged.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class LatestRequest_DataEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A comma-separated list: splitting the example value on "," gives 4 stage names.
	 */
	private String process_steps;// 审核处理的各阶段，以","分隔，例如: "审核借款,面审,财务审批,打款详细"
	/**
	 * Its format is not defined here, and nothing ties it to a position or a name in
	 * process_steps.
	 */
	private String process_current;
	private String is_urgent_service;// 开通加急服务了则为1
	/**
	 * Compared as text, where "1" shows the button and "0" hides it. A null or any other value is
	 * left for the caller to interpret.
	 */
	private String show_urgent_btn;// 1=显示加急按钮; 0=不显示
	private String show_cancel_btn;// 1=显示取消按钮; 0=不显示
	private String urgen_service_pay_url;// 加急服务资费说明
	
	private String id;
	private String no;
	private String loan_amount;
	private String loan_day;
	/**
	 * The codes do not follow the order of the stages: approval is 7 and review is 5 or 6. A check
	 * such as status < 3 does not mean "an earlier stage".
	 */
	private String status;// 0=待提交; 1=待放款到银行卡; 2=放款成功; 3=放款失败，到期之后都为3; 4=已经取消; 7=放款审批通过; 5=待审核; 6=审核未通过
	private String status_text;
	private String date;
	/**
	 * Zero-based: "0" means the first instalment and "1" the second, so a user-facing number is
	 * seq + 1.
	 */
	private String seq;// 0=1期; 1=2期

	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}

	public String getIs_urgent_service() {
		return is_urgent_service;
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

	public String getProcess_current() {
		return process_current;
	}

	public String getProcess_steps() {
		return process_steps;
	}

	public String getSeq() {
		return seq;
	}

	public String getShow_cancel_btn() {
		return show_cancel_btn;
	}

	public String getShow_urgent_btn() {
		return show_urgent_btn;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_text() {
		return status_text;
	}

	public String getUrgen_service_pay_url() {
		return urgen_service_pay_url;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_urgent_service(String is_urgent_service) {
		this.is_urgent_service = is_urgent_service;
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

	public void setProcess_current(String process_current) {
		this.process_current = process_current;
	}
	
	public void setProcess_steps(String process_steps) {
		this.process_steps = process_steps;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public void setShow_cancel_btn(String show_cancel_btn) {
		this.show_cancel_btn = show_cancel_btn;
	}

	public void setShow_urgent_btn(String show_urgent_btn) {
		this.show_urgent_btn = show_urgent_btn;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public void setUrgen_service_pay_url(String urgen_service_pay_url) {
		this.urgen_service_pay_url = urgen_service_pay_url;
	}

	@Override
	public String toString() {
		// Prints the process and button fields first, then the loan fields, so one request gives a
		// long line.
		return "LatestRequest_DataEntity [process_steps=" + process_steps + ", process_current=" + process_current
				+ ", is_urgent_service=" + is_urgent_service + ", show_urgent_btn=" + show_urgent_btn
				+ ", show_cancel_btn=" + show_cancel_btn + ", urgen_service_pay_url=" + urgen_service_pay_url + ", id="
				+ id + ", no=" + no + ", loan_amount=" + loan_amount + ", loan_day=" + loan_day + ", status=" + status
				+ ", status_text=" + status_text + ", date=" + date + ", seq=" + seq + "]";
	}
	
}
