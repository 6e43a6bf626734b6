/*
 * Part of the backend stand-in: the apis of the account jobs (register, SMS codes, passwords,
 * phone change). The SMS gateway is stood in for by printing each code and by the page
 * /sms/PHONE, which shows the last code sent to that phone (the phone's inbox).
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import com.google.gson.JsonObject;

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
		s.api("pwd_reset", req -> {
			String phone = req.get("uid");
			synchronized (Store.class) {
				Store.User u = Store.users.get(phone);
				if (u == null) {
					return LoanServer.ret("USER_NOT_EXIST", "该手机号未注册");
				}
				// the ID number is sent only when typed; then it must be the user's
				String citizenno = req.get("citizenno");
				String own = u.citizen.has("citizenno") ? u.citizen.get("citizenno").getAsString() : "";
				if (!citizenno.isEmpty() && !own.isEmpty() && !citizenno.equalsIgnoreCase(own)) {
					return LoanServer.ret("CITIZENNO_ERROR", "身份证号码不正确");
				}
				if (!checkCode(phone, req.get("verifycode"))) {
					return LoanServer.ret("VERIFYCODE_ERROR", "验证码错误");
				}
				u.pwd = req.get("pwd");
			}
			return LoanServer.ok("密码重置成功，请用新密码登录");
		});
		s.api("pwd_modify", req -> {
			synchronized (Store.class) {
				Store.User u = req.user();
				if (u == null) {
					return LoanServer.tokenError();
				}
				if (!req.get("oldpwd").equals(u.pwd)) {
					return LoanServer.ret("PWD_ERROR", "原密码错误");
				}
				u.pwd = req.get("newpwd");
			}
			return LoanServer.ok("密码修改成功");
		});
		s.api("phone_change", req -> {
			String newphone = req.get("newphone");
			JsonObject reply;
			synchronized (Store.class) {
				Store.User u = req.user();
				if (u == null) {
					return LoanServer.tokenError();
				}
				if (!req.get("pwd").equals(u.pwd)) {
					return LoanServer.ret("PWD_ERROR", "密码错误");
				}
				if (Store.users.containsKey(newphone)) {
					return LoanServer.ret("PHONE_EXIST", "该手机号已注册");
				}
				if (!checkCode(newphone, req.get("verifycode"))) {
					return LoanServer.ret("VERIFYCODE_ERROR", "验证码错误");
				}
				// the new phone is the login name from now on, with a new token
				Store.users.remove(u.phone);
				u.phone = newphone;
				Store.users.put(newphone, u);
				u.token = Store.newToken();
				reply = LoanServer.ok("手机号更换成功，请重新登录");
				reply.addProperty("token", u.token);
			}
			return reply;
		});
		s.page("sms", (rest, query, type) -> {
			type[0] = "text/plain; charset=utf-8";
			String code = Store.smsCodes.get(rest);
			return code == null ? null : code.getBytes(StandardCharsets.UTF_8);
		});
	}

	static JsonObject sendCode(String phone) {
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
