/*
 * Part of the backend stand-in: what the server keeps in memory, users and all they sent.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class Store {

	public static class User {
		public String phone;
		/** md5 of the password, as the app sends it */
		public String pwd;
		public String token;
		public String rememberToken;
		public int firstSubmitStatus = 1;
		/** citizen{...} of the login reply */
		public JsonObject citizen = new JsonObject();
		/** company{...} of the login reply */
		public JsonObject company = new JsonObject();
		public String socialrole = "";
		public JsonArray contacts = new JsonArray();
		public final List<JsonObject> loans = new ArrayList<JsonObject>();
		public final List<JsonObject> messages = new ArrayList<JsonObject>();
		public final List<JsonObject> attachments = new ArrayList<JsonObject>();
		/** anything else a module keeps per user */
		public final Map<String, Object> more = new HashMap<String, Object>();
	}

	static final Map<String, User> users = new HashMap<String, User>();
	/** phone → the last SMS code sent to it */
	static final Map<String, String> smsCodes = new HashMap<String, String>();
	/** uploaded files, served under /file/ID */
	static final Map<String, byte[]> files = new HashMap<String, byte[]>();

	public static synchronized User byToken(String token) {
		if (token == null || token.isEmpty()) {
			return null;
		}
		for (User u : users.values()) {
			if (token.equals(u.token)) {
				return u;
			}
		}
		return null;
	}

	public static synchronized User byRememberToken(String token) {
		for (User u : users.values()) {
			if (token != null && !token.isEmpty() && token.equals(u.rememberToken)) {
				return u;
			}
		}
		return null;
	}

	public static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** Keeps an uploaded file and gives back its id. */
	public static synchronized String keepFile(byte[] data) {
		String id = newToken();
		files.put(id, data);
		return id;
	}
}
