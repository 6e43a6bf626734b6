/*
 * Part of the backend stand-in: the account tab and repayment. A loan of Store.User.loans that the
 * back office has paid out (status 2, see LoanApis' /review page) has its instalments (LoanApis
 * keeps them in the loan's "instalments"), and those are what the user repays. An
 * instalment's status: 0 to repay, 1 a remittance reported and waiting for confirmation, 2 repaid.
 * Nothing here ever marks one repaid: the online payment is billing (the pay service stand-in in
 * the app answers unpaid) and a reported remittance waits for a confirmation nobody gives.
 * Also the pay provider's two card queries (POST JSON to /traderapi/*.htm), answered as a billing
 * stand-in that knows no signed card, and the repayment instruction pages.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class RepayApis {

	private static int orders = 0;

	static void register(LoanServer s) {
		s.api("account", req -> lists(req, true, true));
		s.api("refresh_waitrepay_list", req -> lists(req, true, false));
		s.api("refresh_repaid_list", req -> lists(req, false, true));
		// an instalment's details; any other id goes on to the loan application's own answer
		LoanServer.Api loanDetail = s.apis.get("loan_record_detail");
		s.api("loan_record_detail", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject[] li = find(u, req.get("id"));
				if (li == null) {
					return loanDetail == null ? LoanServer.ret("REQUEST_ERROR", "借款记录不存在") : loanDetail.handle(req);
				}
				JsonObject o = LoanServer.ok("获取成功");
				o.addProperty("showbtn", first(u, li[0]) == li[1] ? 1 : 0);
				o.addProperty("summary", "<h3>第" + str(li[1], "seq") + "期还款</h3><p>借款编号：" + str(li[0], "no")
						+ "</p><p>应还金额：" + money(amount(li[1])) + "元</p><p>到期日：" + str(li[1], "date") + "</p><p>状态："
						+ statusText(li[1]) + "</p><p><contractButton></contractButton></p>");
				o.addProperty("contract", str(li[0], "contract"));
				return o;
			}
		});
		s.api("goto_repay", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject[] li = find(u, req.get("id"));
				if (li == null || num(li[1], "status") == 2) {
					return LoanServer.ret("REQUEST_ERROR", "该期借款无需还款");
				}
				String head = "<p>借款编号：" + str(li[0], "no") + "，第" + str(li[1], "seq") + "期，应还 " + money(amount(li[1]))
						+ " 元（到期日 " + str(li[1], "date") + "）。</p>";
				JsonObject o = LoanServer.ok("获取成功");
				o.addProperty("repay_online_url", s.url("repay/") + str(li[1], "id"));
				o.addProperty("repay_to_bank", page("银行汇款还款", head + "<p>请汇款至还款专户：户名“借款还款专户”，"
						+ "开户行“工商银行”，账号 6222 0000 0000 0000；附言填写借款编号。</p>"
						+ "<p>汇款后请<a href=\"{{a_href1}}\">提交汇款凭证</a>。</p>"));
				o.addProperty("repay_to_alipay", page("支付宝转账还款", head
						+ "<p>请用支付宝转账至还款账户 repay@loan.example，备注借款编号。</p>"
						+ "<p>转账后请<a href=\"{{a_href2}}\">提交转账信息</a>。</p>"));
				return o;
			}
		});
		// the online repayment page of an instalment: on to paying with a bank card
		s.page("repay", (rest, query, type) -> {
			JsonObject[] li = findAny(rest);
			if (li == null) {
				return null;
			}
			return page("在线还款", "<p>借款编号：" + str(li[0], "no") + "，第" + str(li[1], "seq") + "期，应还 "
					+ money(amount(li[1])) + " 元。</p><p><a href=\"javascript:interface.gotoActivity('com.loan.Online_ReturnMoneySdkActivity','"
					+ esc(rest) + "')\">银行卡还款</a></p>").getBytes(StandardCharsets.UTF_8);
		});
		s.api("create_repay_order", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject[] li = find(u, req.get("installment_id"));
				if (li == null || num(li[1], "status") == 2) {
					return LoanServer.ret("REQUEST_ERROR", "该期借款无需还款");
				}
				if (req.get("card_no").isEmpty()) {
					return LoanServer.ret("PARAM_ERROR", "请输入银行卡号");
				}
				Date now = new Date();
				JsonObject o = LoanServer.ok("订单已创建");
				o.addProperty("no_order", "HK" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + (++orders));
				o.addProperty("dt_order", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
				o.addProperty("name_goods", "借款" + str(li[0], "no") + "第" + str(li[1], "seq") + "期还款");
				o.addProperty("money_order", money(amount(li[1])));
				o.addProperty("risk_item", "{\"user_info_bind_phone\":\"" + u.phone + "\"}");
				o.addProperty("user_id", u.phone);
				o.addProperty("info_order", str(li[1], "id"));
				o.addProperty("card_no", req.get("card_no"));
				o.addProperty("acct_name", req.get("card_name"));
				o.addProperty("id_no", req.get("citizen_no"));
				o.addProperty("no_agree", req.get("agree_no"));
				li[1].add("order", o.deepCopy());
				return o;
			}
		});
		s.api("repay_record_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (u) {
				JsonObject[] li = find(u, req.get("id"));
				if (li == null || num(li[1], "status") == 2) {
					return LoanServer.ret("REQUEST_ERROR", "该期借款无需还款");
				}
				if (req.get("account_no").trim().isEmpty() || req.get("remit_amount").trim().isEmpty()
						|| req.get("remit_date").trim().isEmpty()) {
					return LoanServer.ret("PARAM_ERROR", "信息填写不完整，请检查");
				}
				JsonObject report = new JsonObject();
				for (String k : new String[] { "account_no", "account_name", "remit_amount", "remit_type", "remit_area", "remit_date" }) {
					report.addProperty(k, req.get(k));
				}
				if (req.files.get("photo_data") != null) {
					report.addProperty("photo", s.url("file/") + Store.keepFile(req.files.get("photo_data")));
				}
				li[1].add("report", report);
				li[1].addProperty("status", 1);
				return LoanServer.ok("还款信息已提交，请等待确认");
			}
		});
		// the pay provider's card queries
		s.api("traderapi/bankcardquery.htm", req -> {
			String card = JsonParser.parseString(req.body.isEmpty() ? "{}" : req.body).getAsJsonObject().has("card_no")
					? JsonParser.parseString(req.body).getAsJsonObject().get("card_no").getAsString() : "";
			JsonObject o = new JsonObject();
			if (!card.matches("\\d{15,19}")) {
				o.addProperty("ret_code", "5001");
				o.addProperty("ret_msg", "银行卡号有误，请核对");
				return o;
			}
			o.addProperty("ret_code", "0000");
			o.addProperty("ret_msg", "交易成功");
			o.addProperty("bank_name", card.startsWith("6222") ? "工商银行" : card.startsWith("6227") ? "建设银行"
					: card.startsWith("6228") ? "农业银行" : "银联借记卡");
			o.addProperty("card_type", "2");
			return o;
		});
		s.api("traderapi/userbankcard.htm", req -> {
			JsonObject o = new JsonObject();
			o.addProperty("ret_code", "0000");
			o.addProperty("ret_msg", "没有已签约的银行卡");
			o.add("agreement_list", new JsonArray());
			return o;
		});
	}

	/** summary_data and the lists asked for */
	static JsonObject lists(LoanServer.Req req, boolean wait, boolean repaid) {
		Store.User u = req.user();
		if (u == null) {
			return LoanServer.tokenError();
		}
		synchronized (u) {
			JsonArray waitData = new JsonArray();
			JsonArray repaidData = new JsonArray();
			double debt = 0;
			double sum = 0;
			for (JsonObject loan : paidOut(u)) {
				sum += num(loan, "loan_amount");
				for (JsonElement e : instalments(loan)) {
					JsonObject in = e.getAsJsonObject();
					if (num(in, "status") == 2) {
						repaidData.add(row(loan, in));
					} else {
						waitData.add(row(loan, in));
						debt += amount(in);
					}
				}
			}
			JsonObject summary = new JsonObject();
			summary.addProperty("debt", money(debt));
			summary.addProperty("credit", money(StartApis.CREDIT));
			summary.addProperty("loan_times", String.valueOf(paidOut(u).size()));
			summary.addProperty("loan_sum", money(sum));
			summary.addProperty("balance", money(Math.max(0, StartApis.CREDIT - debt)));
			JsonObject o = LoanServer.ok("获取成功");
			o.add("summary_data", summary);
			if (wait) {
				o.add("wait_repay_data", waitData);
			}
			if (repaid) {
				o.add("repaid_data", repaidData);
			}
			return o;
		}
	}

	static List<JsonObject> paidOut(Store.User u) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject loan : u.loans) {
			if (str(loan, "status").equals("2")) {
				list.add(loan);
			}
		}
		return list;
	}

	static JsonArray instalments(JsonObject loan) {
		return loan.getAsJsonArray("instalments");
	}

	/** Form_DataEntity / WaitRepayEntity fields of an instalment */
	static JsonObject row(JsonObject loan, JsonObject in) {
		JsonObject r = new JsonObject();
		r.addProperty("id", str(in, "id"));
		r.addProperty("no", str(loan, "no"));
		r.addProperty("loan_amount", String.valueOf(Math.round(amount(in))));
		r.addProperty("loan_day", str(loan, "loan_day"));
		r.addProperty("status", (int) num(in, "status"));
		r.addProperty("status_text", statusText(in));
		r.addProperty("date", str(in, "date"));
		r.addProperty("seq", str(in, "seq"));
		r.addProperty("isoverdue", num(in, "status") == 0 && str(in, "date").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0);
		return r;
	}

	static String statusText(JsonObject in) {
		switch ((int) num(in, "status")) {
		case 1:
			return "还款确认中";
		case 2:
			return "已还款";
		default:
			return "待还款";
		}
	}

	/** {loan, instalment} of the user's instalment id, or null */
	static JsonObject[] find(Store.User u, String id) {
		for (JsonObject loan : paidOut(u)) {
			for (JsonElement e : instalments(loan)) {
				if (str(e.getAsJsonObject(), "id").equals(id)) {
					return new JsonObject[] { loan, e.getAsJsonObject() };
				}
			}
		}
		return null;
	}

	static synchronized JsonObject[] findAny(String id) {
		for (Store.User u : Store.users.values()) {
			JsonObject[] li = find(u, id);
			if (li != null) {
				return li;
			}
		}
		return null;
	}

	/** the loan's first instalment not yet repaid */
	static JsonObject first(Store.User u, JsonObject loan) {
		for (JsonElement e : instalments(loan)) {
			if (num(e.getAsJsonObject(), "status") != 2) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static double amount(JsonObject in) {
		return num(in, "amount");
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
				+ "</h3>" + body + "</body></html>";
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double num(JsonObject o, String k) {
		try {
			return Double.parseDouble(str(o, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String esc(String v) {
		return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
	}
}
