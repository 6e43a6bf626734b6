package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.others.DoInFirstOpenApp;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.view.NoticeDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Messages and the More tab: chat, pages, recommended apps, share, version update, attachments, Mine. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	static final String BASE = "http://127.0.0.1:" + System.getProperty("server.port", "8089") + "/";
	static int phoneNo = 0;

	// ---------- helpers ----------

	static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	static String http(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String api(String name, String form) throws Exception {
		return http("api_v2.axd?api=" + name, form);
	}

	/** A new user, registered and logged in through the app's network classes. */
	static LoginJsonEntity login() throws Exception {
		Robolectric.buildActivity(BorrowRequireActivity.class).setup(); // a screen in front (BaseActivity.context)
		ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		new DoInFirstOpenApp().prepareData(RuntimeEnvironment.getApplication()); // the start's folders
		String phone = String.format("139%08d", (System.nanoTime() / 1000 + phoneNo++) % 100000000L);
		new Network_getSMSCode(1).getSMSCode(phone);
		String code = http("sms/" + phone, null).trim();
		String pwd = MD5Utils.MD5To32("abc123");
		new Network_Register().register(phone, code, pwd);
		LoginJsonEntity e = new Network_Login().login(phone, pwd);
		assertNotNull(e);
		assertTrue(Constants.TOKEN.length() > 0);
		return e;
	}

	static File jpeg(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return f;
	}

	/** Picks item `pos` of the list dialog that NoticeDialog shows and answers the gallery with `picture`. */
	static void pickFromGallery(Activity a, int pos, File picture) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
		shadowOf(list).performItemClick(pos);
		Intent pick = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	static String loadedUrl(WebView w) {
		return shadowOf(w).getLastLoadedUrl() == null ? "" : shadowOf(w).getLastLoadedUrl();
	}

	// ---------- one test per job ----------

	@Test
	public void chatSendsTextAndPhotoAndPullsOlderMessages() throws Exception {
		login();
		for (int i = 0; i < 11; i++) { // an earlier conversation
			api("send_message", "token=" + Constants.TOKEN + "&msg_type=text&img_data=&content=old" + i);
		}
		MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.listview);
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 10);

		((EditText) a.findViewById(R.id.messagecenter_msg_text)).setText("我想问一下还款日");
		a.findViewById(R.id.messagecenter_send).performClick();
		pollUntil(list, 11);
		assertTrue(api("get_new_message", "token=" + Constants.TOKEN + "&max_timestamp=").contains("我想问一下还款日"));

		a.findViewById(R.id.messagecenter_add_picture).performClick();
		pickFromGallery(a, 1, jpeg("chat.jpg"));
		pollUntil(list, 12);
		assertTrue(api("get_new_message", "token=" + Constants.TOKEN + "&max_timestamp=").contains("\"msgtype\":\"img\""));

		a.onRefresh(); // the list pulled down
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 13);
	}

	/** The chat polls every 2 s: moves the clock on until the list has `count` rows. */
	static void pollUntil(ListView list, int count) throws Exception {
		for (int i = 0; i < 20 && list.getCount() - list.getHeaderViewsCount() < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, list.getCount() - list.getHeaderViewsCount());
	}

	@Test
	public void pagesLoadFromTheServer() throws Exception {
		login();
		GetLoanqaActivity loanqa = Robolectric.buildActivity(GetLoanqaActivity.class).setup().get();
		WebView w1 = (WebView) loanqa.findViewById(R.id.loan_webview);
		waitFor(() -> loadedUrl(w1).startsWith(BASE + "page/loanqa?token="));

		// the More tab's entries
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_repay_instructions).performClick();
		GetRepayqaActivity repayqa = (GetRepayqaActivity) Robolectric.buildActivity(GetRepayqaActivity.class,
				shadowOf(more).getNextStartedActivity()).setup().get();
		WebView w2 = (WebView) repayqa.findViewById(R.id.repay_webview);
		waitFor(() -> loadedUrl(w2).startsWith(BASE + "page/repayqa?token="));
		more.findViewById(R.id.more_about).performClick();
		AboutUsLoanActivity about = Robolectric.buildActivity(AboutUsLoanActivity.class,
				shadowOf(more).getNextStartedActivity()).setup().get();
		WebView w3 = (WebView) about.findViewById(R.id.webview);
		waitFor(() -> loadedUrl(w3).startsWith(BASE + "page/about?token="));
		more.findViewById(R.id.more_borrow_require).performClick();
		assertEquals(BorrowRequireActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		WebView w4 = (WebView) help.findViewById(R.id.webView_msg);
		waitFor(() -> loadedUrl(w4).startsWith(BASE + "page/help?token="));

		// the generic page, and its share link
		CommonWebViewQqxdActivity common = Robolectric.buildActivity(CommonWebViewQqxdActivity.class,
				new Intent().putExtra("common_webview_url", BASE + "page/share")).setup().get();
		WebView w5 = (WebView) common.findViewById(R.id.webview);
		waitFor(() -> loadedUrl(w5).equals(BASE + "page/share"));
		String json = "{\"title\":\"t\",\"content\":\"c\",\"url\":\"" + BASE + "page/share\"}";
		shadowOf(w5).getWebViewClient().shouldOverrideUrlLoading(w5, "http://share/"
				+ android.util.Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
		Intent chooser = shadowOf(common).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(BASE + "page/share"));
	}

	@Test
	public void pageShowsTheOfflinePageWhenTheServerCannotBeReached() throws Exception {
		Activity any = Robolectric.buildActivity(BorrowRequireActivity.class).setup().get();
		android.os.Bundle meta = shadowOf(any.getPackageManager())
				.getInternalMutablePackageInfo(any.getPackageName()).applicationInfo.metaData;
		String base = meta.getString("api_base");
		meta.putString("api_base", "http://127.0.0.1:9/"); // nothing listens there
		try {
			GetRepayqaActivity a = Robolectric.buildActivity(GetRepayqaActivity.class).setup().get();
			WebView w = (WebView) a.findViewById(R.id.repay_webview);
			waitFor(() -> loadedUrl(w).equals("file:///android_asset/no_web.html"));
		} finally {
			meta.putString("api_base", base);
		}
	}

	@Test
	public void pageShowsTheServersRefusalWithNoDialogLeftOver() throws Exception {
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		refusing.createContext("/", ex -> {
			byte[] out = "{\"ret\":\"SYS_ERROR::服务器繁忙\"}".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		refusing.start();
		Activity any = Robolectric.buildActivity(BorrowRequireActivity.class).setup().get();
		android.os.Bundle meta = shadowOf(any.getPackageManager())
				.getInternalMutablePackageInfo(any.getPackageName()).applicationInfo.metaData;
		String base = meta.getString("api_base");
		meta.putString("api_base", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
		try {
			Robolectric.buildActivity(GetRepayqaActivity.class).setup();
			waitFor(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			meta.putString("api_base", base);
			refusing.stop(0);
		}
	}

	@Test
	public void recommendedAppsPageDownloadsItsApp() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_recommend).performClick();
		RecommendedApplicationActivity a = (RecommendedApplicationActivity) Robolectric.buildActivity(
				RecommendedApplicationActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
		WebView w = (WebView) a.findViewById(R.id.recommended_application_wv);
		waitFor(() -> loadedUrl(w).startsWith(BASE + "page/recommend"));
		File apk = new File(ConstantsSDPath.APP_SD_PATH, "recommend.apk");
		apk.delete();
		shadowOf(w).getDownloadListener().onDownloadStart(BASE + "apk/recommend.apk", "", "",
				"application/vnd.android.package-archive", 0);
		waitFor(() -> apk.length() > 0);
	}

	@Test
	public void shareOpensTheChooserWithTheServersText() throws Exception {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_share).performClick();
		waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent send = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(BASE + "page/share"));
	}

	@Test
	public void versionUpdateDownloadsThePackageAndChecksItsMd5() throws Exception {
		String installed = LocationUtils.appVersion;
		LocationUtils.appVersion = "0.9"; // an older app than the server's
		try {
			MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
			File apk = new File(ConstantsSDPath.APP_SD_PATH, "update.apk");
			apk.delete();
			more.findViewById(R.id.more_version).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_updata) != null);
			assertEquals(android.view.View.VISIBLE, more.findViewById(R.id.more_version_red_dot).getVisibility());
			ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_updata).performClick();
			String md5 = new JSONObject(http("api_v2.axd?type=android&version=0.9", null)).getString("appmd5");
			waitFor(() -> md5.equals(MD5Utils.getInstance().getFileHash(apk)));
		} finally {
			LocationUtils.appVersion = installed;
		}
	}

	@Test
	public void attachmentIsAddedFromTheMineTabAndShownInTheList() throws Exception {
		LoginJsonEntity login = login();
		Userinfo u = OperateUserinfoDB.getInstance().getUserinfo(); // identity checks done
		u.setFirst_submit_status(4);
		OperateUserinfoDB.getInstance().updateUserinfo(u);
		MineActivity mine = mineTab(login);
		mine.findViewById(R.id.my_credit_layout).performClick();
		waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
		AttachmentListActivity list = (AttachmentListActivity) Robolectric.buildActivity(AttachmentListActivity.class,
				shadowOf(mine).getNextStartedActivity()).setup().get();
		list.findViewById(R.id.attachment_add_button_id).performClick();
		Intent add = shadowOf(list).getNextStartedActivity();
		TakeAccessory_PicActivity pic = Robolectric.buildActivity(TakeAccessory_PicActivity.class, add).setup().get();
		pic.findViewById(R.id.accessoryImage).performClick();
		pickFromGallery(pic, 1, jpeg("income.jpg"));
		pic.findViewById(R.id.accessoryImage).performClick(); // a second pick, cancelled, keeps the first
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(1);
		shadowOf(pic).receiveResult(shadowOf(pic).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		((EditText) pic.findViewById(R.id.accessoryTitle)).setText("收入证明");
		pic.findViewById(R.id.accessoryReSubmit).performClick();
		waitFor(pic::isFinishing);
		assertTrue(api("get_attachments", "token=" + Constants.TOKEN).contains("收入证明"));

		shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
		ListView rows = (ListView) list.findViewById(R.id.attachment_list_view_id);
		waitFor(() -> rows.getAdapter().getCount() == 1);
	}

	@Test
	public void mineTabShowsThePhoneAndRefreshesTheStatus() throws Exception {
		LoginJsonEntity login = login();
		MineActivity mine = mineTab(login);
		assertEquals(login.idphone, ((TextView) mine.findViewById(R.id.already_bind_phone)).getText().toString());
		waitFor(() -> !MineActivity.canUpdata); // the setting api answered
		assertEquals("我的", ((TextView) mine.findViewById(R.id.my_cart_title_text)).getText().toString());
	}

	/** The Mine tab as MainActivity opens it after a login (MainActivity marks the new session for it). */
	static MineActivity mineTab(LoginJsonEntity login) throws Exception {
		MineActivity.canUpdata = false;
		Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("opentag", 1).putExtra("login_ret_msg", login)).setup();
		MineActivity mine = Robolectric.buildActivity(MineActivity.class,
				new Intent().putExtra("login_ret_msg", login).putExtra("isquit", 1)).setup().get();
		// the screen has loaded its status (its tasks share one reply timer), as a user sees it before tapping a row
		waitFor(() -> MineActivity.getUserInfoTask(mine) == null
				|| MineActivity.getUserInfoTask(mine).getStatus() == android.os.AsyncTask.Status.FINISHED);
		return mine;
	}
}
