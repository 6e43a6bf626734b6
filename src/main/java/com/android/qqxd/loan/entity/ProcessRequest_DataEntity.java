/*
 * Serializable view of one loan request with its processing history: urgent-service flags, a
 * cancel flag, a fee-note link, the loan fields and a list of ProcessData entries. Unlike
 * LatestRequest_DataEntity it has no process_steps, process_current or status_text, and carries
 * the process_data list instead.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;
import java.util.List;

public class ProcessRequest_DataEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String is_urgent_service;// 开通加急服务了则为1
	/**
	 * By its comment, this flag stays on for any request already marked urgent, unlike the
	 * show/hide meaning of the same field in LatestRequest_DataEntity.
	 */
	private String show_urgent_btn;// 已申请加急的都显示加急提醒
	private String show_cancel_btn;// 1=显示取消按钮; 0=不显示
	private String urgen_service_pay_url;// 加急服务资费说明
	
	private String id;
	private String no;
	private String loan_amount;
	private String loan_day;
	/**
	 * Held as text, so checks must use equals, for example "2".equals(status), not ==, because
	 * String identity is not guaranteed.
	 */
	private String status;// 0=待提交; 1=待放款到银行卡; 2=放款成功; 3=放款失败，到期之后都为3; 4=已经取消; 7=放款审批通过; 5=待审核; 6=审核未通过
	private String date;
	private String seq;// 0=1期; 1=2期
	/**
	 * null until set, and getProcess_data returns this same list, so edits through the getter
	 * change the entity.
	 */
	private List<ProcessData> process_data;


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

	public List<ProcessData> getProcess_data() {
		return process_data;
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

	public void setProcess_data(List<ProcessData> process_data) {
		this.process_data = process_data;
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

	public void setUrgen_service_pay_url(String urgen_service_pay_url) {
		this.urgen_service_pay_url = urgen_service_pay_url;
	}

	@Override
	public String toString() {
		// Prints urgen_service_pay_url before show_cancel_btn, unlike the field order, and renders
		// the list with each ProcessData's own toString.
		return "ProcessRequest_DataEntity [is_urgent_service=" + is_urgent_service + ", show_urgent_btn="
				+ show_urgent_btn + ", urgen_service_pay_url=" + urgen_service_pay_url + ", show_cancel_btn="
				+ show_cancel_btn + ", id=" + id + ", no=" + no + ", loan_amount=" + loan_amount + ", loan_day="
				+ loan_day + ", status=" + status + ", date=" + date + ", seq=" + seq + ", process_data=" + process_data
				+ "]";
	}

}
