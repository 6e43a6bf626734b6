/*
 * Part of the backend stand-in: the apis of the account jobs (register, SMS codes, passwords,
 * phone change). The SMS gateway is stood in for by printing each code and by the page
 * /sms/PHONE, which shows the last code sent to that phone (the phone's inbox).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Random;

class AccountApis {

	private static final Random random = new Random();

	static void register(LoanServer s) {
		s.api("register_smscode", req -> sendCode(req.get("phone")));
		s.api("smscode", req -> sendCode(req.get("phone")));
		s.api("register", req -> {
			String phone = req.get("uid");
			synchronized (Store.class) {
				if (Store.users.containsKey(phone)) {
					return LoanServer.ret("PHONE_EXIST", "该手机号已注册");
				}
				if (!checkCode(phone, req.get("verifycode"))) {
					return LoanServer.ret("VERIFYCODE_ERROR", "验证码错误");
				}
				Store.User u = new Store.User();
				u.phone = phone;
				u.pwd = req.get("pwd");
				Store.users.put(phone, u);
			}
			return LoanServer.ok("注册成功");
		});
		s.page("sms", (rest, query, type) -> {
			type[0] = "text/plain; charset=utf-8";
			String code = Store.smsCodes.get(rest);
			return code == null ? null : code.getBytes(StandardCharsets.UTF_8);
		});
	}

	static com.google.gson.JsonObject sendCode(String phone) {
		if (phone.length() != 11) {
			return LoanServer.ret("PHONE_ERROR", "手机号码格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		synchronized (Store.class) {
			Store.smsCodes.put(phone, code);
		}
		System.out.println("SMS to " + phone + ": " + code);
		return LoanServer.ok("验证码已发送");
	}

	/** True when code is the last one sent to phone; a code serves once. */
	static synchronized boolean checkCode(String phone, String code) {
		String sent = Store.smsCodes.get(phone);
		if (sent == null || !sent.equals(code)) {
			return false;
		}
		Store.smsCodes.remove(phone);
		return true;
	}
}
