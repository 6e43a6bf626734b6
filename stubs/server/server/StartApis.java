/*
 * Part of the backend stand-in: the apis of the start (version check, login, auto login) and the
 * four tabs' first loads (apply: request progress; account: summary and lists; mine: profile
 * status; the main screen's unread-message count).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartApis {

	/** the credit line a new user gets, in yuan */
	static final double CREDIT = 3000;

	static void register(LoanServer s) {
		// GET api_v2.axd?type=android&version=CUR: the newest version is the one the server was started with
		s.api("version", req -> {
			JsonObject o = new JsonObject();
			o.addProperty("vid", 1);
			o.addProperty("type", req.query.getOrDefault("type", "android"));
			o.addProperty("version", s.appVersion);
			o.addProperty("appurl", s.url("apk/" + s.appVersion));
			o.addProperty("appmd5", "");
			o.addProperty("description", "版本 " + s.appVersion);
			return o;
		});
		// the rate table shown to guests and to users not yet verified
		s.api("get_loanconfig", req -> {
			JsonObject o = LoanServer.ok("获取成功");
			o.add("loanconfig", loanconfig(""));
			return o;
		});
		s.api("login", req -> {
			Store.User u;
			synchronized (Store.class) {
				u = Store.users.get(req.get("uid"));
				if (u == null || !u.pwd.equalsIgnoreCase(req.get("pwd"))) {
					return LoanServer.ret("UID_PWD_ERROR", "手机号或密码错误");
				}
				u.token = Store.newToken();
				u.rememberToken = Store.newToken();
			}
			return loginReply(u, "登录成功");
		});
		s.api("auto_login", req -> {
			Store.User u = Store.byRememberToken(req.get("rememberme_token"));
			if (u == null) {
				return LoanServer.ret("UID_PWD_ERROR", "登录已失效，请重新登录");
			}
			synchronized (Store.class) {
				u.token = Store.newToken();
			}
			return loginReply(u, "自动登录成功");
		});
		s.api("setting", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject o = LoanServer.ok("获取成功");
			o.add("citizen", u.citizen.deepCopy());
			return o;
		});
		s.api("account", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonArray wait = new JsonArray();
			JsonArray repaid = new JsonArray();
			double debt = 0, sum = 0;
			synchronized (u) {
				for (JsonObject loan : u.loans) {
					double amount = num(loan, "loan_amount");
					sum += amount;
					String status = str(loan, "status");
					if ("2".equals(status)) { // 已放款：待还款
						wait.add(row(loan));
						debt += amount;
					} else if ("4".equals(status)) { // 已还清
						repaid.add(row(loan));
					}
				}
			}
			JsonObject summary = new JsonObject();
			summary.addProperty("debt", String.format("%.2f", debt));
			summary.addProperty("credit", String.format("%.2f", CREDIT));
			summary.addProperty("loan_times", String.valueOf(u.loans.size()));
			summary.addProperty("loan_sum", String.format("%.2f", sum));
			summary.addProperty("balance", String.format("%.2f", CREDIT - debt));
			JsonObject o = LoanServer.ok("获取成功");
			o.add("summary_data", summary);
			o.add("wait_repay_data", wait);
			o.add("repaid_data", repaid);
			return o;
		});
		// the newest loan request, "{}" when there is none
		LoanServer.Api latest = req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject o = LoanServer.ok("获取成功");
			synchronized (u) {
				o.add("latest_request_data", u.loans.isEmpty() ? new JsonObject()
						: u.loans.get(u.loans.size() - 1).deepCopy());
			}
			return o;
		};
		s.api("get_latest_request", latest);
		s.api("get_request_process", req -> {
			Store.User u = req.user();
			if (u != null && u.firstSubmitStatus != 4) {
				return LoanServer.ret("CITIZEN_ERROR", "您尚未完成身份认证");
			}
			return latest.handle(req);
		});
		// unread messages: those from the staff newer than max_timestemp
		s.api("get_noread", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			long since = 0;
			try {
				since = Long.parseLong(req.get("max_timestemp"));
			} catch (NumberFormatException e) {
				// nothing read yet
			}
			int count = 0;
			synchronized (u) {
				for (JsonObject m : u.messages) {
					if (!u.phone.equals(str(m, "fromid")) && (long) num(m, "timestamp") > since) {
						count++;
					}
				}
			}
			JsonObject o = LoanServer.ok("获取成功");
			o.addProperty("noread", String.valueOf(count));
			return o;
		});
	}

	/** The reply of login and auto_login: the user as the app keeps it. */
	static JsonObject loginReply(Store.User u, String msg) {
		JsonObject o = LoanServer.ok(msg);
		o.addProperty("idphone", u.phone);
		o.addProperty("token", u.token);
		o.addProperty("rememberme_token", u.rememberToken);
		o.addProperty("notice_user", "");
		o.addProperty("socialrole", u.socialrole);
		o.add("citizen", u.citizen.deepCopy());
		o.add("company", u.company.deepCopy());
		o.add("contacts", u.contacts.deepCopy());
		String activityNo = "1.0";
		int success = 0;
		synchronized (u) {
			for (JsonObject loan : u.loans) {
				String status = str(loan, "status");
				if ("2".equals(status)) {
					activityNo = "2.2";
					success = 1;
				} else if (!"4".equals(status) && !activityNo.equals("2.2")) {
					activityNo = "2.1";
				}
			}
		}
		o.addProperty("activity_no", activityNo);
		o.addProperty("first_submit_status", u.firstSubmitStatus);
		o.addProperty("is_loan_success", success);
		o.add("loanconfig", loanconfig(u.phone));
		return o;
	}

	static JsonObject loanconfig(String uid) {
		JsonObject config = new JsonObject();
		config.addProperty("Version", "1");
		config.addProperty("uid", uid);
		config.addProperty("Credit", CREDIT);
		config.addProperty("YearInterestRate", 0.18);
		config.addProperty("InstallmentFee", 10.0);
		config.addProperty("InstallmentSize", 12);
		config.addProperty("CreditLevel", "A");
		return config;
	}

	/** A loan as a row of the account lists. */
	static JsonObject row(JsonObject loan) {
		JsonObject r = new JsonObject();
		for (String k : new String[] { "id", "no", "loan_amount", "loan_day", "status_text", "date", "seq" }) {
			r.addProperty(k, str(loan, k));
		}
		r.addProperty("status", (int) num(loan, "status"));
		r.addProperty("isoverdue", false);
		return r;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double num(JsonObject o, String k) {
		try {
			return Double.parseDouble(str(o, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
