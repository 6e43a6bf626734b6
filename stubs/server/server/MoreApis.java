/*
 * Part of the backend stand-in: the apis of messages, help pages, share, version update and attachments.
 * Messages: each user's own messages are kept (type "1" = sent by the user) and given back in the
 * conversation; customer service answers through /staff/PHONE?content=TEXT (the console's stand-in). Pages: plain HTML under /page/NAME. The app package offered
 * for update and download is /apk/NAME, a small zip made from the server's version.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MoreApis {

	/** messages given per request */
	static final int PAGE = 10;
	private static long lastStamp = 0;

	static void register(LoanServer s) {
		s.api("get_new_message", req -> {
			Store.User u = req.user();
			List<JsonObject> list = new ArrayList<JsonObject>();
			String max = req.get("max_timestamp");
			if (u != null) {
				synchronized (u) {
					for (JsonObject m : u.messages) {
						if (max.isEmpty() || stamp(m) > Long.parseLong(max)) {
							list.add(m);
						}
					}
				}
				if (max.isEmpty() && list.size() > PAGE) {
					list = list.subList(list.size() - PAGE, list.size());
				}
			}
			JsonObject o = messages(list);
			o.addProperty("max_timestamp", list.isEmpty() ? max : list.get(list.size() - 1).get("timestamp").getAsString());
			o.addProperty("is_send", u == null ? "0" : "1");
			o.addProperty("user_sex", "");
			return o;
		});
		s.api("get_history_message", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			String min = req.get("min_timestamp");
			List<JsonObject> list = new ArrayList<JsonObject>();
			synchronized (u) {
				for (JsonObject m : u.messages) {
					if (!min.isEmpty() && stamp(m) < Long.parseLong(min)) {
						list.add(m);
					}
				}
			}
			return messages(list.subList(Math.max(0, list.size() - PAGE), list.size()));
		});
		s.api("send_message", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject m = new JsonObject();
			m.addProperty("type", "1");
			m.addProperty("fromid", u.phone);
			m.addProperty("toid", "");
			m.addProperty("msgtype", req.get("msg_type"));
			m.addProperty("title", "");
			m.addProperty("content", req.get("content"));
			byte[] img = req.files.get("img_data");
			if ("img".equals(req.get("msg_type"))) {
				if (img == null || img.length == 0) {
					return LoanServer.ret("PARAM_ERROR", "图片为空");
				}
				String url = s.url("file/" + Store.keepFile(img));
				m.addProperty("thumbnail", url);
				m.addProperty("imgurl", url);
			} else if (req.get("content").trim().isEmpty()) {
				return LoanServer.ret("PARAM_ERROR", "请输入消息内容");
			}
			keep(u, m);
			return LoanServer.ok("发送成功");
		});
		// the customer-service console's stand-in: /staff/PHONE?content=TEXT answers that user
		s.page("staff", (rest, query, type) -> {
			Store.User u = Store.users.get(rest);
			if (u == null || query.getOrDefault("content", "").isEmpty()) {
				return null;
			}
			JsonObject m = new JsonObject();
			m.addProperty("type", "0");
			m.addProperty("fromid", "service");
			m.addProperty("toid", u.phone);
			m.addProperty("msgtype", "text");
			m.addProperty("title", "");
			m.addProperty("content", query.get("content"));
			keep(u, m);
			type[0] = "text/plain; charset=utf-8";
			return "OK".getBytes(StandardCharsets.UTF_8);
		});
		// pages opened by the app's WebViews
		s.api("get_loanqa", req -> pageUrl(s, "loanqa"));
		s.api("get_repayqa", req -> pageUrl(s, "repayqa"));
		s.api("get_about", req -> pageUrl(s, "about"));
		s.api("get_help", req -> req.user() == null ? LoanServer.tokenError() : pageUrl(s, "help"));
		s.api("get_recommendurl", req -> {
			JsonObject o = LoanServer.ok("获取成功");
			o.addProperty("recommendurl", s.url("page/recommend"));
			return o;
		});
		s.page("page", (rest, query, type) -> page(s, rest));
		s.api("share", req -> {
			JsonObject data = new JsonObject();
			data.addProperty("title", "推荐一个借款应用");
			data.addProperty("content", "手机申请，快速到账，当前版本 " + s.appVersion);
			data.addProperty("url", s.url("page/share"));
			JsonObject o = LoanServer.ok("获取成功");
			o.add("share_data", data);
			return o;
		});
		// version check: GET api_v2.axd?type=android&version=CURRENT
		s.api("version", req -> {
			JsonObject o = new JsonObject();
			o.addProperty("vid", 1);
			o.addProperty("type", req.query.get("type"));
			o.addProperty("version", s.appVersion);
			o.addProperty("appurl", s.url("apk/update.apk"));
			o.addProperty("appmd5", md5(apk(s)));
			o.addProperty("description", "发现新版本 " + s.appVersion);
			return o;
		});
		s.page("apk", (rest, query, type) -> {
			type[0] = "application/vnd.android.package-archive";
			return rest.endsWith(".apk") ? apk(s) : null;
		});
		s.api("get_attachments", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			JsonObject o = LoanServer.ok("获取成功");
			JsonArray arr = new JsonArray();
			synchronized (u) {
				u.attachments.forEach(arr::add);
			}
			o.add("attachments", arr);
			return o;
		});
		s.api("attachment_submit", req -> {
			Store.User u = req.user();
			if (u == null) {
				return LoanServer.tokenError();
			}
			byte[] photo = req.files.get("photo_data");
			if (photo == null || photo.length == 0) {
				return LoanServer.ret("PARAM_ERROR", "请上传附件照片");
			}
			synchronized (u) {
				JsonObject a = null;
				for (JsonObject x : u.attachments) {
					if (req.get("id").equals(x.get("id").getAsString())) {
						a = x;
					}
				}
				if (a == null) {
					a = new JsonObject();
					a.addProperty("id", u.attachments.size() + 1);
					a.addProperty("is_title_fixed", false);
					u.attachments.add(a);
				}
				if (!a.get("is_title_fixed").getAsBoolean()) {
					a.addProperty("title", req.get("title"));
				}
				a.addProperty("fileurl", s.url("file/" + Store.keepFile(photo)));
				a.addProperty("status", 0);
				a.addProperty("memo", "");
			}
			return LoanServer.ok("附件提交成功，请等待审核");
		});
	}

	static long stamp(JsonObject m) {
		return Long.parseLong(m.get("timestamp").getAsString());
	}

	/** The reply of a message list: OK, the oldest time and the messages, oldest first. */
	static JsonObject messages(List<JsonObject> list) {
		JsonObject o = LoanServer.ok("获取成功");
		o.addProperty("min_timestamp", list.isEmpty() ? "" : list.get(0).get("timestamp").getAsString());
		JsonArray arr = new JsonArray();
		list.forEach(arr::add);
		o.add("msg_data", arr);
		return o;
	}

	static JsonObject pageUrl(LoanServer s, String name) {
		JsonObject o = LoanServer.ok("获取成功");
		o.addProperty("url", s.url("page/" + name));
		return o;
	}

	/** The plain pages; a page's refresh link calls the screen's JavaScript bridge "loan". */
	static byte[] page(LoanServer s, String name) {
		String title;
		String body;
		switch (name) {
		case "loanqa":
			title = "借款问答";
			body = "<h3>谁可以借款？</h3><p>年满18周岁、有身份证和本人银行卡的用户。</p>"
					+ "<h3>多久到账？</h3><p>审核通过后，款项打入您绑定的银行卡。</p>";
			break;
		case "repayqa":
			title = "还款问答";
			body = "<h3>怎样还款？</h3><p>在“账户”页选择待还款项，可在线还款或转账还款。</p>"
					+ "<h3>逾期会怎样？</h3><p>逾期将按日计收逾期费用，请按时还款。</p>";
			break;
		case "help":
			title = "帮助";
			body = "<p>注册登录后，完成身份认证即可申请借款。如有问题，请在消息中心留言。</p>";
			break;
		case "about":
			title = "关于我们";
			body = "<p>我们为个人提供小额借款服务，当前版本 " + s.appVersion + "。</p>";
			break;
		case "recommend":
			title = "推荐应用";
			body = "<p><a href=\"" + s.url("apk/recommend.apk") + "\">下载推荐应用</a></p>";
			break;
		case "share":
			title = "借款应用";
			body = "<p><a href=\"" + s.url("apk/update.apk") + "\">下载应用</a></p>";
			break;
		default:
			return null;
		}
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
				+ "<h2>" + title + "</h2>" + body
				+ "<p><a href=\"javascript:loan.refershWebview()\">刷新</a></p></body></html>";
		return html.getBytes(StandardCharsets.UTF_8);
	}

	/** The package of the server's version: a zip holding the version name. */
	static byte[] apk(LoanServer s) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			ZipEntry e = new ZipEntry("version.txt");
			e.setTime(0);
			zip.putNextEntry(e);
			zip.write(s.appVersion.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Stamps a message and adds it to the user's conversation. */
	static void keep(Store.User u, JsonObject m) {
		m.addProperty("is_send", "1");
		m.addProperty("link", "");
		synchronized (MoreApis.class) {
			lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
			m.addProperty("timestamp", String.valueOf(lastStamp));
			m.addProperty("senddate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(lastStamp)));
		}
		synchronized (u) {
			u.messages.add(m);
		}
	}
}
