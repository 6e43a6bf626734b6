package com.android.qqxd.loan;

import static com.android.qqxd.loan.StartTest.login;
import static com.android.qqxd.loan.StartTest.nextStarted;
import static com.android.qqxd.loan.StartTest.registeredPhone;
import static com.android.qqxd.loan.StartTest.seenGuide;
import static com.android.qqxd.loan.StartTest.start;
import static com.android.qqxd.loan.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.service.ChangePhoneTimeService;
import com.android.qqxd.loan.service.ForgetPasswordTimeService;
import com.android.qqxd.loan.service.RegisterTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.utils.PushUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The account jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private static int phones = 0;
	private final List<Service> services = new ArrayList<Service>();

	/** The system's part: each screen's countdown service answers its bind. */
	@Before
	public void bindServices() {
		Application app = RuntimeEnvironment.getApplication();
		BaseActivity.context = app; // the network classes read it before any screen is open
		for (Class<? extends Service> c : List.of(RegisterTimeService.class,
				ForgetPasswordTimeService.class, ChangePhoneTimeService.class)) {
			Service service = Robolectric.setupService(c);
			services.add(service);
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, c),
					new ComponentName(app, c), service.onBind(null));
		}
	}

	/** The system's part at the end: the services go, and their countdowns with them. */
	@After
	public void destroyServices() {
		for (Service service : services) {
			service.onDestroy();
		}
	}

	@Test
	public void registerFromLoginFillsLoginScreen() throws Exception {
		LoginActivity login = start(LoginActivity.class, new Intent());
		login.findViewById(R.id.registerBtn).performClick();
		Intent regIntent = shadowOf(login).getNextStartedActivity();
		Activity reg = start(RegisterActivity.class, regIntent);
		String phone = newPhone();
		type(reg, R.id.et_phone, phone);
		reg.findViewById(R.id.btn_Obtain_SMS).performClick();
		waitFor(() -> !reg.findViewById(R.id.btn_Obtain_SMS).isEnabled());
		type(reg, R.id.et_code, smsCode(phone));
		type(reg, R.id.et_password, "abc12345");
		type(reg, R.id.et_confirm, "abc12345");
		reg.findViewById(R.id.btn_register).performClick();
		waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		shadowOf(login).receiveResult(regIntent, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
		assertEquals(phone, text(login, R.id.phone_number_et));
		assertEquals("abc12345", text(login, R.id.password_et));
		login.findViewById(R.id.login_btn).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
	}

	@Test
	public void registerWithWrongSmsCodeIsRefused() throws Exception {
		Activity reg = start(RegisterActivity.class, new Intent());
		String phone = newPhone();
		type(reg, R.id.et_phone, phone);
		reg.findViewById(R.id.btn_Obtain_SMS).performClick();
		waitFor(() -> !reg.findViewById(R.id.btn_Obtain_SMS).isEnabled());
		type(reg, R.id.et_code, smsCode(phone).equals("000000") ? "111111" : "000000");
		type(reg, R.id.et_password, "abc12345");
		type(reg, R.id.et_confirm, "abc12345");
		reg.findViewById(R.id.btn_register).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
		assertFalse("OK".equals(loginRet(phone, "abc12345")));
	}

	@Test
	public void resetForgottenPasswordFromLogin() throws Exception {
		String phone = registeredPhone("old12345");
		LoginActivity login = start(LoginActivity.class, new Intent());
		type(login, R.id.phone_number_et, phone);
		login.findViewById(R.id.agreementBtn).performClick();
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		Activity forget = start(ForgetPasswordActivity.class, started.intent);
		assertEquals(phone, text(forget, R.id.forget_pw_tel_et));
		forget.findViewById(R.id.forget_pw_sms_btn).performClick();
		waitFor(() -> !forget.findViewById(R.id.forget_pw_sms_btn).isEnabled());
		type(forget, R.id.forget_pw_sms_et, smsCode(phone).equals("000000") ? "111111" : "000000");
		type(forget, R.id.forget_pw_newpassword_et, "new12345");
		type(forget, R.id.forget_pw_confirmpw_et, "new12345");
		forget.findViewById(R.id.forget_pw_submit_btn).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(shadowOf(forget).getResultCode() == Activity.RESULT_OK); // the login screen gets no password that failed
		type(forget, R.id.forget_pw_sms_et, smsCode(phone));
		forget.findViewById(R.id.forget_pw_submit_btn).performClick();
		waitFor(forget::isFinishing);
		assertEquals("new12345", shadowOf(forget).getResultIntent().getStringExtra("forget_pwd"));
		assertEquals("OK", loginRet(phone, "new12345"));
		assertFalse("OK".equals(loginRet(phone, "old12345")));
	}

	@Test
	public void changePasswordFromMineTab() throws Exception {
		String phone = registeredPhone("old12345");
		Activity mine = mineTab(phone, "old12345");
		mine.findViewById(R.id.change_password_layout).performClick();
		Activity change = start(ChangePasswordActivity.class, shadowOf(mine).getNextStartedActivity());
		type(change, R.id.old_pwd_editText, "old12345");
		type(change, R.id.new_pwd_editText, "new12345");
		type(change, R.id.confirm_pwd_editText, "new12345");
		change.findViewById(R.id.sumit_button).performClick();
		waitFor(change::isFinishing);
		assertEquals("OK", loginRet(phone, "new12345"));
		assertFalse("OK".equals(loginRet(phone, "old12345")));
	}

	@Test
	public void changePasswordWithMismatchedConfirmationSendsNothing() throws Exception {
		String phone = registeredPhone("old12345");
		loginRet(phone, "old12345");
		Activity change = start(ChangePasswordActivity.class, new Intent());
		type(change, R.id.old_pwd_editText, "old12345");
		type(change, R.id.new_pwd_editText, "new12345");
		type(change, R.id.confirm_pwd_editText, "new54321");
		change.findViewById(R.id.sumit_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
		assertEquals("OK", loginRet(phone, "old12345"));
	}

	@Test
	public void changePhoneFromMineTabSendsToLogin() throws Exception {
		String phone = registeredPhone("pwd12345");
		Activity mine = mineTab(phone, "pwd12345");
		mine.findViewById(R.id.change_phone_layout).performClick();
		Activity holder = start(MineChangPhoneActivity.class, shadowOf(mine).getNextStartedActivity());
		assertEquals(phone, text(holder, R.id.already_bind_phone_text));
		holder.findViewById(R.id.mine_change_phone_button).performClick();
		IntentForResult started = shadowOf(holder).getNextStartedActivityForResult();
		Activity change = start(ChangePhone_Activity.class, started.intent);
		String newPhone = newPhone();
		type(change, R.id.change_phone2_OldPhoneNumber, newPhone);
		change.findViewById(R.id.change_phone2_phoneCode_btn).performClick();
		waitFor(() -> !change.findViewById(R.id.change_phone2_phoneCode_btn).isEnabled());
		type(change, R.id.change_phone2_phoneCode, smsCode(newPhone));
		type(change, R.id.change_phone2_PhoneNumber, "pwd12345");
		change.findViewById(R.id.confirm).performClick();
		waitFor(change::isFinishing);
		shadowOf(holder).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
		holder.findViewById(R.id.top_confirm_and_cancel_button_confirm).performClick();
		Intent toLogin = nextStarted(holder);
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		assertEquals(newPhone, new SharedPreferanceUtils(holder).getTelNum());
		// the session has ended: the guest entry opens the main screen on its apply tab
		LoginActivity login = start(LoginActivity.class, toLogin);
		login.findViewById(R.id.forget_pwd_btn).performClick();
		MainActivity guest = start(MainActivity.class, shadowOf(login).getNextStartedActivity());
		assertTrue(guest.getLocalActivityManager().getCurrentActivity() instanceof ApplyActivity);
		assertEquals("OK", loginRet(newPhone, "pwd12345"));
		assertFalse("OK".equals(loginRet(phone, "pwd12345")));
	}

	@Test
	public void logOutFromMineTabAndNextStartShowsLogin() throws Exception {
		Activity mine = mineTab(registeredPhone("pwd12345"), "pwd12345");
		mine.findViewById(R.id.quit_current_layout).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
		assertEquals("", Constants.TOKEN);
		assertEquals("", new SharedPreferanceUtils(mine).getRememberToken());
		seenGuide();
		Intent next = nextStarted(start(StartActivity.class, new Intent()));
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	// ---- helpers

	private static String newPhone() {
		return "138" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
	}

	/** The last SMS code the server sent to phone (its /sms page stands for the phone's inbox). */
	private static String smsCode(String phone) throws Exception {
		String base = PushUtils.getMetaValue(RuntimeEnvironment.getApplication(), "api_base");
		try (InputStream in = new URL(base + "sms/" + phone).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}

	/** The code part of the server's login reply. */
	private static String loginRet(String phone, String pwd) {
		LoginJsonEntity e = new Network_Login().login(phone, MD5Utils.MD5To32(pwd));
		return e.ret.split("::")[0];
	}

	/** The Mine tab after logging in on the login screen, opened as the main screen opens it. */
	private static Activity mineTab(String phone, String pwd) throws Exception {
		seenGuide();
		Intent loggedIn = login(phone, pwd);
		start(MainActivity.class, loggedIn);
		MineActivity mine = start(MineActivity.class, new Intent().putExtras(loggedIn).putExtra("isquit", 1));
		// the screen has loaded its status, as a user sees it before tapping a row
		waitFor(() -> MineActivity.getUserInfoTask(mine) == null
				|| MineActivity.getUserInfoTask(mine).getStatus() == android.os.AsyncTask.Status.FINISHED);
		return mine;
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
