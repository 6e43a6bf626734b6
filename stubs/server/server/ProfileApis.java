/*
 * Part of the backend stand-in: the apis of identity verification and the profile. It keeps what
 * the three verification steps, the work form, the family contacts, the bank card and the ID
 * photos send in the user's citizen/company/contacts (which the login and setting replies carry
 * too), and answers get_contacts from them. Uploaded photos are kept and served under /file/ID.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ProfileApis {

	static void register(LoanServer s) {
		s.api("first_citizen_verify", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject refused = checkCitizen(req.get("name"), req.get("citizenno"), req.get("bankcardno"));
			if (refused != null) {
				return refused;
			}
			if (req.get("contactname").isEmpty() || req.get("contactphone").isEmpty()) {
				return LoanServer.ret("CONTACT_ERROR", "请填写紧急联系人");
			}
			synchronized (Store.class) {
				u.citizen.addProperty("citizen_name", req.get("name"));
				u.citizen.addProperty("citizenno", req.get("citizenno"));
				u.citizen.addProperty("citizen_verified", 1);
				setCard(u, req.get("bankcardno"), req.get("banktype"), req.get("bankarea"));
				putContact(u, 1, req.get("contactname"), req.get("contactrelationship"), req.get("contactphone"), "0");
				u.firstSubmitStatus = Math.max(u.firstSubmitStatus, 2);
				JsonObject reply = LoanServer.ok("身份信息已提交");
				reply.add("citizen", u.citizen.deepCopy());
				return reply;
			}
		});
		// the older one-page form (First_ID_AuthenActivity): identity, work, bank card and one photo
		s.api("first_citizen_authen", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject refused = checkCitizen(req.get("name"), req.get("citizenno"), req.get("bankcardno"));
			if (refused != null) {
				return refused;
			}
			if (!req.files.containsKey("photo_data")) {
				return LoanServer.ret("PHOTO_ERROR", "请先拍照");
			}
			synchronized (Store.class) {
				u.citizen.addProperty("citizen_name", req.get("name"));
				u.citizen.addProperty("citizenno", req.get("citizenno"));
				u.citizen.addProperty("citizen_verified", 1);
				setCard(u, req.get("bankcardno"), req.get("banktype"), req.get("bankarea"));
				u.socialrole = req.get("role");
				keepPhotos(s, u, req);
			}
			return LoanServer.ok("身份信息已提交");
		});
		s.api("first_info_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject refused = checkWork(req);
			if (refused != null) {
				return refused;
			}
			synchronized (Store.class) {
				setWork(u, req);
				u.more.put("marriage", req.get("marriage"));
				u.more.put("children", req.get("children"));
				u.more.put("liferange", req.get("liferange"));
				u.firstSubmitStatus = Math.max(u.firstSubmitStatus, 3);
			}
			return LoanServer.ok("个人信息已提交");
		});
		s.api("first_citizen_photo_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			if (!req.files.containsKey("photo_data") || !req.files.containsKey("photo_data2") || !req.files.containsKey("photo_data3")) {
				return LoanServer.ret("SYS_ERROR", "请上传手持身份证照片和身份证正反面照片");
			}
			synchronized (Store.class) {
				keepPhotos(s, u, req);
				u.firstSubmitStatus = 4;
			}
			return LoanServer.ok("照片已上传，请等待审核");
		});
		s.api("citizen_photo_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			if (req.files.isEmpty()) {
				return LoanServer.ret("PHOTO_ERROR", "请先拍照");
			}
			synchronized (Store.class) {
				keepPhotos(s, u, req);
				JsonObject reply = LoanServer.ok("照片已上传，请等待审核");
				reply.add("citizen", u.citizen.deepCopy());
				return reply;
			}
		});
		s.api("exocr_citizen_data", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject scan = new JsonObject();
			for (String k : new String[] { "codeid", "name", "nation", "gender", "address", "birthday" }) {
				scan.addProperty(k, req.get(k));
			}
			for (String k : new String[] { "faceimg", "fullimg" }) {
				if (req.files.containsKey(k)) {
					scan.addProperty(k, s.url("file/" + Store.keepFile(req.files.get(k))));
				}
			}
			synchronized (Store.class) {
				u.more.put("exocr_citizen_data", scan);
			}
			return LoanServer.ok("身份证识别信息已上传");
		});
		s.api("exocr_bank_data", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject scan = new JsonObject();
			scan.addProperty("bankname", req.get("bankname"));
			scan.addProperty("cardno", req.get("cardno"));
			if (req.files.containsKey("bankimg")) {
				scan.addProperty("bankimg", s.url("file/" + Store.keepFile(req.files.get("bankimg"))));
			}
			synchronized (Store.class) {
				u.more.put("exocr_bank_data", scan);
			}
			return LoanServer.ok("银行卡识别信息已上传");
		});
		s.api("bankcard_change", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			String card = req.get("bankcardno").replaceAll("\\s", "");
			if (!card.matches("\\d{12,19}")) {
				return LoanServer.ret("BANKCARD_ERROR", "银行卡号格式不正确");
			}
			if (req.get("banktype").isEmpty() || req.get("bankarea").isEmpty()) {
				return LoanServer.ret("BANKCARD_ERROR", "请选择开户银行和开户城市");
			}
			synchronized (Store.class) {
				setCard(u, card, req.get("banktype"), req.get("bankarea"));
			}
			return LoanServer.ok("银行卡已更换");
		});
		s.api("work_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject refused = checkWork(req);
			if (refused != null) {
				return refused;
			}
			synchronized (Store.class) {
				setWork(u, req);
			}
			return LoanServer.ok("工作信息已保存");
		});
		s.api("contact_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			int seq;
			try {
				seq = Integer.parseInt(req.get("seq"));
			} catch (NumberFormatException e) {
				seq = 0;
			}
			if (seq < 1 || seq > 6) {
				return LoanServer.ret("CONTACT_ERROR", "联系人序号不正确");
			}
			if (req.get("name").isEmpty() || req.get("relationship").isEmpty() || req.get("contactphone").isEmpty()) {
				return LoanServer.ret("CONTACT_ERROR", "联系人信息不完整");
			}
			synchronized (Store.class) {
				putContact(u, seq, req.get("name"), req.get("relationship"), req.get("contactphone"), "0");
			}
			return LoanServer.ok("联系人已保存");
		});
		s.api("get_contacts", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			synchronized (Store.class) {
				JsonObject reply = LoanServer.ok("获取联系人成功");
				reply.add("contacts", u.contacts.deepCopy());
				return reply;
			}
		});
	}

	/** A refusal for a name, ID number or card number the bank would not take, or null. */
	static JsonObject checkCitizen(String name, String citizenno, String bankcardno) {
		if (name.isEmpty()) {
			return LoanServer.ret("CITIZEN_ERROR", "请填写真实姓名");
		}
		if (!citizenno.matches("\\d{15}|\\d{17}[\\dXx]")) {
			return LoanServer.ret("CITIZEN_ERROR", "身份证号码格式不正确");
		}
		if (!bankcardno.matches("\\d{12,19}")) {
			return LoanServer.ret("BANKCARD_ERROR", "银行卡号格式不正确");
		}
		return null;
	}

	static JsonObject checkWork(LoanServer.Req req) {
		if (req.get("socialrole").isEmpty() || req.get("company").isEmpty() || req.get("address").isEmpty()) {
			return LoanServer.ret("WORK_ERROR", "工作信息不完整");
		}
		if (!req.get("contactphone").matches("[0-9-]{7,20}")) {
			return LoanServer.ret("WORK_ERROR", "单位电话格式不正确");
		}
		return null;
	}

	static void setCard(Store.User u, String card, String type, String area) {
		u.citizen.addProperty("bankcardno", card);
		u.citizen.addProperty("bankcard_verified", 1);
		u.citizen.addProperty("banktype", type);
		u.citizen.addProperty("bankarea", area);
		u.citizen.addProperty("bankcard_memo", "");
	}

	static void setWork(Store.User u, LoanServer.Req req) {
		u.socialrole = req.get("socialrole");
		for (String k : new String[] { "company", "province", "city", "district", "address", "contactphone" }) {
			u.company.addProperty(k, req.get(k));
		}
	}

	/** Keeps each uploaded ID photo; the three are the hand-held one and the front and back. */
	static void keepPhotos(LoanServer s, Store.User u, LoanServer.Req req) {
		String[][] parts = { { "photo_data", "citizenphoto" }, { "photo_data2", "citizenphoto_data2" },
				{ "photo_data3", "citizenphoto_data3" } };
		for (String[] p : parts) {
			if (req.files.containsKey(p[0])) {
				u.citizen.addProperty(p[1], s.url("file/" + Store.keepFile(req.files.get(p[0]))));
			}
		}
		u.citizen.addProperty("citizenphoto_verified", 0);
		u.citizen.addProperty("citizenphoto_memo", "照片审核中");
	}

	static JsonObject findContact(Store.User u, int seq) {
		for (JsonElement e : u.contacts) {
			if (e.getAsJsonObject().get("seq").getAsInt() == seq) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static void putContact(Store.User u, int seq, String name, String relationship, String phone, String readonly) {
		JsonObject c = findContact(u, seq);
		if (c == null) {
			c = new JsonObject();
			c.addProperty("seq", seq);
			JsonArray sorted = new JsonArray();
			boolean added = false;
			for (JsonElement e : u.contacts) {
				if (!added && e.getAsJsonObject().get("seq").getAsInt() > seq) {
					sorted.add(c);
					added = true;
				}
				sorted.add(e);
			}
			if (!added) {
				sorted.add(c);
			}
			u.contacts = sorted;
		}
		c.addProperty("name", name);
		c.addProperty("relationship", relationship);
		c.addProperty("contactphone", phone);
		c.addProperty("isreadonly", readonly);
	}
}
