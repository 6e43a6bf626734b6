package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The start: launcher, first-run guide, log in, the main screen's tabs, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static int phones = 0;

	/** Idles the main looper until cond holds (background tasks run on their own threads). */
	static void waitFor(Callable<Boolean> cond) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (cond.call()) {
				return;
			}
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		throw new AssertionError("timed out");
	}

	static Intent nextStarted(Activity a) throws Exception {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** A fresh phone, registered through the app's own network classes. */
	static String registeredPhone(String pwd) throws Exception {
		BaseActivity.context = RuntimeEnvironment.getApplication();
		String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
		new Network_getSMSCode(1).getSMSCode(phone);
		String code;
		try (InputStream in = new URL("http://127.0.0.1:8089/sms/" + phone).openStream()) {
			code = new Scanner(in).next();
		}
		new Network_Register().register(phone, code, MD5Utils.MD5To32(pwd));
		return phone;
	}

	static Intent login(String phone, String pwd) throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.phone_number_et)).setText(phone);
		((EditText) login.findViewById(R.id.password_et)).setText(pwd);
		login.findViewById(R.id.login_btn).performClick();
		return nextStarted(login);
	}

	/** As after the first run: the guide seen, the default amount and term set. */
	static void seenGuide() {
		SharedPreferanceUtils prefs = new SharedPreferanceUtils(RuntimeEnvironment.getApplication());
		prefs.setAppVersion(LocationUtils.appVersion);
		prefs.setBorrowMoney("500");
		prefs.setBorrowDay("1");
	}

	@Test
	public void firstRunShowsGuideThenMainAsGuest() throws Exception {
		Intent next = nextStarted(start(StartActivity.class, new Intent()));
		assertEquals(IndicatorPagerActivity.class.getName(), next.getComponent().getClassName());
		IndicatorPagerActivity guide = start(IndicatorPagerActivity.class, next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.indicatorPager);
		for (int page = 1; page < 3; page++) {
			pager.setCurrentItem(page);
			shadowOf(Looper.getMainLooper()).idle();
		}
		guide.findViewById(R.id.guide_tomain).performClick();
		Intent main = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(0, main.getIntExtra("opentag", 0));
	}

	@Test
	public void nextStartWithoutTokenShowsLogin() throws Exception {
		seenGuide();
		Intent next = nextStarted(start(StartActivity.class, new Intent()));
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loginOpensMainAndNextStartLogsInByItself() throws Exception {
		String phone = registeredPhone("abc123");
		Intent main = login(phone, "abc123");
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(1, main.getIntExtra("opentag", 0));
		SharedPreferanceUtils prefs = new SharedPreferanceUtils(RuntimeEnvironment.getApplication());
		assertTrue(prefs.getRememberToken().length() > 0);

		Constants.TOKEN = "";
		seenGuide();
		Intent next = nextStarted(start(StartActivity.class, new Intent()));
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("opentag", 0));
		assertTrue(Constants.TOKEN.length() > 0);
		// the remembered phone: the local user row has it after the auto login (the change-phone screen shows it)
		assertEquals(phone, com.android.qqxd.loan.data.OperateUserinfoDB.getInstance().getUserinfo().getUid());
	}

	@Test
	public void wrongPasswordAndEmptyFieldShowTheirMessages() throws Exception {
		String phone = registeredPhone("abc123");
		login(phone, "abc123");
		String token = Constants.TOKEN;
		LoginActivity login = start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.phone_number_et)).setText("");
		login.findViewById(R.id.login_btn).performClick();
		assertEquals("请正确输入11位手机号", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.phone_number_et)).setText(phone);
		((EditText) login.findViewById(R.id.password_et)).setText("wrong99");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(token, Constants.TOKEN); // a failed login keeps the session that the last one saved
	}

	@Test
	public void guestEntryOpensMain() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		login.findViewById(R.id.forget_pwd_btn).performClick();
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
	}

	/** The text of a view on the main screen's current tab. */
	static String onTab(MainActivity main, int id) {
		return ((TextView) main.getTabHost().getCurrentView().findViewById(id)).getText().toString();
	}

	@Test
	public void mainShowsEachTabsScreen() throws Exception {
		seenGuide();
		nextStarted(start(StartActivity.class, new Intent())); // fetches the rate table
		MainActivity main = start(MainActivity.class, login(registeredPhone("abc123"), "abc123"));
		assertEquals("500", onTab(main, R.id.apply_money_text));
		main.findViewById(R.id.rb_account).performClick();
		waitFor(() -> "您暂时还不需要还款".equals(onTab(main, R.id.empty_text)));
		assertEquals("3000", onTab(main, R.id.due_count));
		main.findViewById(R.id.rb_setting).performClick();
		waitFor(() -> "我的".equals(onTab(main, R.id.my_cart_title_text)));
		main.findViewById(R.id.rb_help).performClick();
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof MoreActivity);
		assertNotNull(main.getTabHost().getCurrentView().findViewById(R.id.more_messagecenter));
	}

	@Test
	public void unreadAnswerShowsItsCountOnTheMoreTab() throws Exception {
		seenGuide();
		String phone = registeredPhone("abc123");
		MainActivity main = start(MainActivity.class, login(phone, "abc123"));
		new URL("http://127.0.0.1:8089/staff/" + phone + "?content=" + URLEncoder.encode("您好", "UTF-8")).openStream().close();
		main.findViewById(R.id.rb_help).performClick();
		TextView count = (TextView) main.getTabHost().getCurrentView().findViewById(R.id.more_messagecenter_count);
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the poll's period
			return count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString());
		});
		// read in the chat, the answer no longer counts
		MessageCenterActivity chat = start(MessageCenterActivity.class, null);
		ListView list = (ListView) chat.findViewById(R.id.listview);
		waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 1);
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			return count.getVisibility() != View.VISIBLE;
		});
	}
}
