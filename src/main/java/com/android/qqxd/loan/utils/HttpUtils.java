/*
 * HTTP calls of the network classes, on Apache HttpClient: a form POST, a multipart upload of text
 * fields and files, a POST of a JSON body, and a download to a file. Each returns the reply body,
 * or null when the server does not answer 200.
 */
package com.android.qqxd.loan.utils;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class HttpUtils {
	private static final String TAG = "HttpUtils";
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final int CONNECT_TIMEOUT = 10 * 1000;
	private static final int SOCKET_TIMEOUT = 30 * 1000;

	private static CloseableHttpClient createClient() {
		RequestConfig config = RequestConfig.custom()
				.setConnectTimeout(CONNECT_TIMEOUT)
				.setSocketTimeout(SOCKET_TIMEOUT).build();
		// http only: the default https setup clashes with the platform's own older org.apache.http
		// classes (AllowAllHostnameVerifier.INSTANCE), and the app's server is reached over http
		Registry<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		return HttpClients.custom().setDefaultRequestConfig(config)
				.setConnectionManager(new BasicHttpClientConnectionManager(sockets)).build();
	}

	// 执行POST请求, 返回应答内容
	private static String execute(HttpPost post) throws Exception {
		CloseableHttpClient client = createClient();
		try {
			CloseableHttpResponse response = client.execute(post);
			try {
				int code = response.getStatusLine().getStatusCode();
				String body = EntityUtils.toString(response.getEntity(), UTF_8);
				if (code != 200) {
					LogUtils.e(TAG, "status " + code + " for " + post.getURI());
					return null;
				}
				return body;
			} finally {
				response.close();
			}
		} finally {
			client.close();
		}
	}

	// 表单提交 (application/x-www-form-urlencoded, UTF-8)
	public String httpClientPost(String url, List<NameValuePair> params)
			throws Exception {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, UTF_8));
		return execute(post);
	}

	// 提交JSON内容
	public String httpClientPostString(String url, String json)
			throws Exception {
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		return execute(post);
	}

	// 上传文字和文件 (multipart/form-data)
	public static String uploadTextAndFile(String url,
			Map<String, String> textParams, Map<String, File> fileParams)
			throws Exception {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(UTF_8);
		ContentType textType = ContentType.create("text/plain", UTF_8);
		if (textParams != null) {
			for (Map.Entry<String, String> entry : textParams.entrySet()) {
				String value = entry.getValue() == null ? "" : entry.getValue();
				builder.addTextBody(entry.getKey(), value, textType);
			}
		}
		if (fileParams != null) {
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				File file = entry.getValue();
				if (file != null && file.exists()) {
					builder.addBinaryBody(entry.getKey(), file,
							ContentType.DEFAULT_BINARY, file.getName());
				}
			}
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(builder.build());
		return execute(post);
	}

	// 下载文件到 dirPath/fileName
	public static void downFile(String url, String dirPath, String fileName) {
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, fileName);
		CloseableHttpClient client = createClient();
		try {
			CloseableHttpResponse response = client.execute(new HttpGet(url));
			try {
				HttpEntity entity = response.getEntity();
				if (response.getStatusLine().getStatusCode() != 200
						|| entity == null) {
					LogUtils.e(TAG, "download failed: " + url);
					return;
				}
				InputStream in = entity.getContent();
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				response.close();
			}
		} catch (Exception e) {
			LogUtils.e(TAG, "downFile: " + e.toString());
			file.delete();
		} finally {
			try {
				client.close();
			} catch (Exception e) {
				LogUtils.e(TAG, e.toString());
			}
		}
	}
}
