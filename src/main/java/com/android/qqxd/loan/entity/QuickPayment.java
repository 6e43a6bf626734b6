/*
 * Serializable holder for one bound bank card used in quick payment: bank code and name, card
 * number, card type and an agreement number. All are kept as strings with no checks, so any of
 * them may be null until set.
 */
package com.android.qqxd.loan.entity;

import java.io.Serializable;

public class QuickPayment implements Serializable {
	/**
	 * Kept at 1; serialized copies load only while the field set stays compatible with it.
	 */
	private static final long serialVersionUID = 1L;
		private String bank_code;
		private String bank_name;
		private String card_no;
		private String card_type;
		private String no_agree;
		public String getBank_code() {
			return bank_code;
		}
		public String getBank_name() {
			return bank_name;
		}
		public String getCard_no() {
			return card_no;
		}
		public String getCard_type() {
			return card_type;
		}
		public String getNo_agree() {
			return no_agree;
		}
		public void setBank_code(String bank_code) {
			this.bank_code = bank_code;
		}
		public void setBank_name(String bank_name) {
			this.bank_name = bank_name;
		}
		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}
		public void setCard_type(String card_type) {
			this.card_type = card_type;
		}
		public void setNo_agree(String no_agree) {
			this.no_agree = no_agree;
		}
		@Override
		public String toString() {
			// Prints every field, the card number included, in full.
			return "QuickPayment [bank_code=" + bank_code + ", bank_name="
					+ bank_name + ", card_no=" + card_no + ", card_type="
					+ card_type + ", no_agree=" + no_agree + "]";
		}
		

}
