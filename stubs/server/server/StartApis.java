/*
 * Part of the backend stand-in: the apis of the start (rate table, login, auto login) and the
 * tabs' first loads that no other module answers (apply: latest request; mine: profile status;
 * the main screen's unread-message count).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartApis {

	/** the rate table every user gets: credit line in yuan, yearly rate, fee per instalment, most instalments */
	static final double CREDIT = 3000;
	static final double YEAR_RATE = 0.18;
	static final double FEE = 10;
	static final int SIZE = 12;

	static void register(LoanServer s) {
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
		// the newest loan request, "{}" when there is none
		s.api("get_latest_request", req -> {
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
		});
		// unread messages: those from the staff newer than max_timestamp
		s.api("get_noread", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			long since = 0;
			try {
				since = Long.parseLong(req.get("max_timestamp"));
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
		config.addProperty("YearInterestRate", YEAR_RATE);
		config.addProperty("InstallmentFee", FEE);
		config.addProperty("InstallmentSize", SIZE);
		config.addProperty("CreditLevel", "A");
		return config;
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
