/*
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the apis the
 * network classes call (POST api_v2.axd?api=NAME, form or multipart body, a JSON object back with
 * ret = "CODE::message"). Everything it answers is computed from what it was sent, kept in memory.
 * Start: java -cp target/server-classes:gson.jar server.LoanServer [port] [appVersion]
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class LoanServer {

	/** One api: a request in, a JSON reply out. */
	public interface Api {
		JsonObject handle(Req req);
	}

	/** One page or file: the rest of the path and the query in, the bytes and their type out. */
	public interface Page {
		byte[] get(String rest, Map<String, String> query, String[] contentType);
	}

	/** A request: the query, the form fields and the uploaded files. */
	public static class Req {
		public final Map<String, String> query = new HashMap<String, String>();
		public final Map<String, String> fields = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();
		public String body = "";

		public String get(String name) {
			String v = fields.get(name);
			return v == null ? "" : v;
		}

		/** The user the token names, or null. */
		public Store.User user() {
			return Store.byToken(get("token"));
		}
	}

	final Map<String, Api> apis = new HashMap<String, Api>();
	final Map<String, Page> pages = new HashMap<String, Page>();
	public final int port;
	public final String appVersion;

	public LoanServer(int port, String appVersion) {
		this.port = port;
		this.appVersion = appVersion;
	}

	public void api(String name, Api api) {
		apis.put(name, api);
	}

	/** Serves GET /NAME/rest. */
	public void page(String name, Page page) {
		pages.put(name, page);
	}

	/** The address of a page of this server. */
	public String url(String path) {
		return "http://127.0.0.1:" + port + "/" + path;
	}

	public static JsonObject ret(String code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("ret", code + "::" + msg);
		return o;
	}

	public static JsonObject ok(String msg) {
		return ret("OK", msg);
	}

	public static JsonObject tokenError() {
		return ret("TOKEN_ERROR", "登录已失效，请重新登录");
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		LoanServer s = new LoanServer(port, args.length > 1 ? args[1] : "1.0");
		StartApis.register(s);
		AccountApis.register(s);
		LoanApis.register(s);
		ProfileApis.register(s);
		RepayApis.register(s);
		MoreApis.register(s);
		s.page("file", (rest, query, type) -> {
			type[0] = "image/jpeg";
			return Store.files.get(rest);
		});
		s.start();
		System.out.println("LoanServer listening on 127.0.0.1:" + port);
	}

	void start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
		http.createContext("/", this::serve);
		http.start();
	}

	private void serve(HttpExchange ex) throws IOException {
		byte[] out;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			String path = ex.getRequestURI().getPath();
			Req req = new Req();
			parseQuery(ex.getRequestURI().getRawQuery(), req.query);
			readBody(ex, req);
			if (path.endsWith("api_v2.axd")) {
				String name = req.query.get("api");
				if (name == null && req.query.containsKey("type")) {
					name = "version";
				}
				Api api = name == null ? null : apis.get(name);
				System.out.println("api " + name + " " + req.fields.keySet() + " files " + req.files.keySet());
				JsonObject reply = api == null ? ret("SYS_ERROR", "未知接口 " + name) : api.handle(req);
				out = reply.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				String[] parts = path.substring(1).split("/", 2);
				Page page = pages.get(parts[0]);
				String[] ct = { "text/html; charset=utf-8" };
				out = page == null ? null : page.get(parts.length > 1 ? parts[1] : "", req.query, ct);
				type = ct[0];
				if (out == null) {
					status = 404;
					out = "not found".getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			out = ret("SYS_ERROR", "服务器错误").toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	static void parseQuery(String q, Map<String, String> into) {
		if (q == null) {
			return;
		}
		for (String pair : q.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	private static void readBody(HttpExchange ex, Req req) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		byte[] body = buf.toByteArray();
		String ctype = ex.getRequestHeaders().getFirst("Content-Type");
		if (ctype != null && ctype.startsWith("multipart/form-data")) {
			String boundary = ctype.substring(ctype.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
			Multipart.parse(body, boundary, req.fields, req.files);
		} else {
			req.body = new String(body, StandardCharsets.UTF_8);
			if (ctype == null || ctype.contains("x-www-form-urlencoded")) {
				parseQuery(req.body, req.fields);
			}
		}
	}
}
