/*
 * Part of the backend stand-in: the apis of the loan application. Each user's applications are kept
 * in Store.User.loans, newest last, as JsonObjects with the fields of the app's Form_DataEntity and
 * ProcessRequest_DataEntity (id, no, loan_amount "1000", loan_day, status, status_text, date, seq)
 * plus summary, contract and instalments. Status follows the app's entity comment: 0 waits for the
 * contract to be signed, 5 is under review (after loan_confirm_submit), 4 cancelled; the back
 * office's stand-in /review/PHONE?result=pass|refuse moves the user's latest loan under review on
 * to 2 (paid out) or 6 (refused). get_request_process gives the five steps of the progress page.
 * Pages: /studentloan/ (the student-loan offer) and /urgent/ID (the urgent-review service, whose
 * payment is billing and so is never taken here).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoanApis {

	static final String[] STEPS = { "提交申请", "签署合同", "审核借款", "放款审批", "放款到卡" };
	private static int lastId = 1000;
	private static LoanServer server;

	static void register(LoanServer s) {
		server = s;
		s.api("loan_request_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				if (u.firstSubmitStatus < 4) {
					return LoanServer.ret("CITIZEN_VERIFY_ERROR", "您尚未完成身份认证");
				}
				if (num(u.citizen, "citizenphoto_verified") == 2) {
					return LoanServer.ret("CITIZEN_PHOTO_ERROR", "您的身份证照片未通过审核，请重新提交");
				}
				if (str(u.citizen, "bankcardno").isEmpty() || num(u.citizen, "bankcard_verified") == 2) {
					return LoanServer.ret("BANKCARD_ERROR", "请提交您的银行卡信息");
				}
				int amount;
				int months;
				try {
					amount = Integer.parseInt(req.get("loan_amount").trim());
					months = Integer.parseInt(req.get("loan_day").trim());
				} catch (NumberFormatException e) {
					return LoanServer.ret("REJECT_ERROR", "借款金额或期数不正确");
				}
				if (amount < 500 || amount > StartApis.CREDIT || months < 1 || months > StartApis.SIZE) {
					return LoanServer.ret("REJECT_ERROR", "借款金额或期数超出您的可借范围");
				}
				for (JsonObject l : u.loans) {
					String st = str(l, "status");
					if (st.equals("5") || st.equals("7") || st.equals("1")) {
						return LoanServer.ret("REJECT_ERROR", "您有一笔借款申请正在处理中，请勿重复申请");
					}
				}
				// an application not yet signed gives way to the new one
				u.loans.removeIf(l -> str(l, "status").equals("0"));
				JsonObject loan = newLoan(u, amount, months);
				u.loans.add(loan);
				JsonObject o = LoanServer.ok("申请已提交，请确认借款信息并签约");
				o.addProperty("id", str(loan, "id"));
				o.addProperty("summary", str(loan, "summary"));
				o.addProperty("contract", str(loan, "contract"));
				return o;
			}
		});
		s.api("loan_confirm_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject loan = find(u, req.get("id"));
				if (loan == null || !str(loan, "status").equals("0")) {
					return LoanServer.ret("REQUEST_ERROR", "该借款申请不存在或已签约");
				}
				setStatus(loan, "5", "待审核");
				return LoanServer.ok("签约成功，请等待审核");
			}
		});
		s.api("cancel_loan_request", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject loan = find(u, req.get("id"));
				if (loan == null || !cancellable(loan)) {
					return LoanServer.ret("REQUEST_ERROR", "该借款申请不能取消");
				}
				setStatus(loan, "4", "已取消");
				return LoanServer.ok("借款申请已取消");
			}
		});
		s.api("get_request_process", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			if (u.firstSubmitStatus < 4) {
				return LoanServer.ret("CITIZEN_ERROR", "您尚未完成身份认证");
			}
			synchronized (u) {
				JsonObject o = LoanServer.ok("获取成功");
				JsonObject loan = latest(u);
				o.add("latest_request_data", loan == null ? new JsonObject() : processData(loan));
				return o;
			}
		});
		s.api("refresh_request_list", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonArray list = new JsonArray();
				for (int i = u.loans.size() - 1; i >= 0; i--) {
					list.add(form(u.loans.get(i)));
				}
				JsonObject o = LoanServer.ok("获取成功");
				o.add("request_data", list);
				return o;
			}
		});
		s.api("loan_record_detail", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject loan = find(u, req.get("id"));
				if (loan == null) {
					return LoanServer.ret("REQUEST_ERROR", "借款记录不存在");
				}
				JsonObject o = LoanServer.ok("获取成功");
				o.addProperty("showbtn", 1);
				o.addProperty("summary", str(loan, "summary") + "<p>状态：" + str(loan, "status_text") + "</p>"
						+ "<p><contractButton></contractButton></p>");
				o.addProperty("contract", str(loan, "contract"));
				return o;
			}
		});
		s.api("get_studentloan", req -> {
			if (req.user() == null) {
				return LoanServer.tokenError();
			}
			JsonObject o = LoanServer.ok("获取成功");
			o.addProperty("url", s.url("studentloan/"));
			return o;
		});
		s.page("studentloan", (rest, query, type) -> html("学生贷",
				"<p>在校学生凭学生证和身份证即可申请，额度500元起，按月分期还款。</p>"
						+ "<p>请在“申请借款”中选择金额和期数提交申请。</p>"));
		s.page("urgent", (rest, query, type) -> html("加急审核服务",
				"<p>借款申请编号：" + esc(rest) + "</p><p>加急服务可缩短审核时间。</p>"
						+ "<p>在线支付暂不可用，本次未扣费。</p>"));
		// the back office's stand-in: /review/PHONE?result=pass|refuse decides that user's latest loan under review
		s.page("review", (rest, query, type) -> {
			Store.User u = Store.users.get(rest);
			if (u == null) {
				return null;
			}
			synchronized (u) {
				JsonObject loan = null;
				for (JsonObject l : u.loans) {
					if (str(l, "status").equals("5")) {
						loan = l;
					}
				}
				if (loan == null) {
					return null;
				}
				if ("pass".equals(query.get("result"))) {
					setStatus(loan, "2", "放款成功");
				} else {
					setStatus(loan, "6", "审核未通过");
				}
			}
			type[0] = "text/plain; charset=utf-8";
			return "OK".getBytes(StandardCharsets.UTF_8);
		});
	}

	/** A loan of amount over months: its record, summary, contract and instalments. */
	static JsonObject newLoan(Store.User u, int amount, int months) {
		Date now = new Date();
		String id = String.valueOf(++lastId);
		double monthly = monthly(amount, months);
		JsonObject l = new JsonObject();
		l.addProperty("id", id);
		l.addProperty("no", "JK" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
		l.addProperty("loan_amount", String.valueOf(amount));
		l.addProperty("loan_day", String.valueOf(months));
		l.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
		l.addProperty("seq", "0");
		setStatus(l, "0", "待签约");
		JsonArray instalments = new JsonArray();
		Calendar due = Calendar.getInstance();
		for (int i = 1; i <= months; i++) {
			due.add(Calendar.DAY_OF_MONTH, 30);
			JsonObject in = new JsonObject();
			in.addProperty("id", id + "-" + i);
			in.addProperty("seq", String.valueOf(i));
			in.addProperty("amount", money(monthly));
			in.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()));
			in.addProperty("status", 0);
			instalments.add(in);
		}
		l.add("instalments", instalments);
		String name = str(u.citizen, "citizen_name");
		l.addProperty("summary", "<h3>借款信息</h3><p>借款编号：" + str(l, "no") + "</p><p>借款人：" + esc(name)
				+ "</p><p>借款金额：" + money(amount) + "元</p><p>借款期数：" + months + "期</p><p>每期还款：" + money(monthly)
				+ "元</p><p>收款银行卡：" + esc(str(u.citizen, "bankcardno")) + "</p>");
		l.addProperty("contract", "<h3>借款协议</h3><p>协议编号：" + str(l, "no") + "</p><p>借款人：" + esc(name)
				+ "（身份证号：" + esc(str(u.citizen, "citizenno")) + "，手机：" + esc(u.phone) + "）</p><p>借款金额："
				+ money(amount) + "元，分" + months + "期，每期还款" + money(monthly) + "元，自放款之日起每30天还款一次。</p>"
				+ "<p>借款人应按期足额还款，逾期将按约定收取逾期费用。</p>");
		return l;
	}

	/** equal instalments at the yearly rate, plus the fee per instalment, rounded as the app rounds */
	static double monthly(int amount, int months) {
		double m = StartApis.YEAR_RATE / 12;
		double e = Math.pow(1 + m, months);
		return Math.round(m * amount * e / (e - 1) + StartApis.FEE);
	}

	/** The application the progress page follows: the newest one unless it was cancelled. */
	static JsonObject latest(Store.User u) {
		if (u.loans.isEmpty()) {
			return null;
		}
		JsonObject l = u.loans.get(u.loans.size() - 1);
		return str(l, "status").equals("4") ? null : l;
	}

	static boolean cancellable(JsonObject loan) {
		String st = str(loan, "status");
		return st.equals("0") || st.equals("5");
	}

	/** 1..5: the step the application stands at */
	static int currentStep(JsonObject loan) {
		switch (str(loan, "status")) {
		case "0":
			return 2;
		case "5":
		case "6":
			return 3;
		case "7":
			return 4;
		default:
			return 5;
		}
	}

	/** The ProcessRequest_DataEntity of a loan with its five steps (0 to come, 1 current, 2 done, 3 failed, 4 succeeded). */
	static JsonObject processData(JsonObject loan) {
		JsonObject o = form(loan);
		// the progress page cuts the amount at its point
		o.addProperty("loan_amount", money(num(loan, "loan_amount")));
		o.addProperty("is_urgent_service", "0");
		o.addProperty("show_urgent_btn", str(loan, "status").equals("5") ? "1" : "0");
		o.addProperty("show_cancel_btn", cancellable(loan) ? "1" : "0");
		o.addProperty("urgen_service_pay_url", server.url("urgent/") + str(loan, "id"));
		String st = str(loan, "status");
		o.addProperty("audit_memo", st.equals("6") ? "审核未通过" : "");
		int current = currentStep(loan);
		JsonArray steps = new JsonArray();
		for (int i = 1; i <= 5; i++) {
			JsonObject p = new JsonObject();
			p.addProperty("seq", String.valueOf(i));
			String status = i < current ? "2" : i > current ? "0" : "1";
			if (i == current && st.equals("6")) {
				status = "3";
			} else if (i == 5 && st.equals("2")) {
				status = "4";
			} else if (i == 5 && st.equals("3")) {
				status = "3";
			}
			p.addProperty("status", status);
			p.addProperty("title", STEPS[i - 1]);
			p.addProperty("date", i <= current ? str(loan, "date") : "");
			steps.add(p);
		}
		o.add("process_data", steps);
		return o;
	}

	/** The Form_DataEntity fields of a loan, its status_text in the words of the app's history rows */
	static JsonObject form(JsonObject loan) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "id", "no", "loan_amount", "loan_day", "status", "date", "seq" }) {
			o.add(k, loan.get(k));
		}
		switch (str(loan, "status")) {
		case "2":
			o.addProperty("status_text", "已成交");
			break;
		case "3":
		case "6":
			o.addProperty("status_text", "已拒绝");
			break;
		case "4":
			o.addProperty("status_text", "已取消");
			break;
		default:
			o.addProperty("status_text", "审核中");
		}
		return o;
	}

	static JsonObject find(Store.User u, String id) {
		for (JsonObject l : u.loans) {
			if (str(l, "id").equals(id)) {
				return l;
			}
		}
		return null;
	}

	static void setStatus(JsonObject loan, String status, String text) {
		loan.addProperty("status", status);
		loan.addProperty("status_text", text);
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static int num(JsonObject o, String key) {
		try {
			return Integer.parseInt(str(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static byte[] html(String title, String body) {
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
	}
}
