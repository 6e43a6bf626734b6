package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.service.ChangePhoneTimeService;
import com.android.qqxd.loan.service.ForgetPasswordTimeService;
import com.android.qqxd.loan.service.RegisterTimeService;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.MD5Utils;
import com.android.qqxd.loan.utils.PushUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The account jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	private static int count = 0;
	private final java.util.List<Service> services = new java.util.ArrayList<Service>();

	/** The system's part: each screen's countdown service answers its bind. */
	@Before
	public void bindServices() {
		Application app = RuntimeEnvironment.getApplication();
		BaseActivity.context = app; // the network classes read it before any screen is open
		for (Class<? extends Service> c : java.util.List.of(RegisterTimeService.class,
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
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.registerBtn).performClick();
		IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		Activity reg = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
		String phone = newPhone();
		type(reg, R.id.et_phone, phone);
		reg.findViewById(R.id.btn_Obtain_SMS).performClick();
		await(() -> !reg.findViewById(R.id.btn_Obtain_SMS).isEnabled());
		type(reg, R.id.et_code, smsCode(phone));
		type(reg, R.id.et_password, "abc12345");
		type(reg, R.id.et_confirm, "abc12345");
		reg.findViewById(R.id.btn_register).performClick();
		await(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
		assertEquals(phone, text(login, R.id.phone_number_et));
		assertEquals("abc12345", text(login, R.id.password_et));
		assertEquals("OK", loginRet(phone, "abc12345"));
	}

	@Test
	public void registerWithWrongSmsCodeIsRefused() throws Exception {
		Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		String phone = newPhone();
		type(reg, R.id.et_phone, phone);
		reg.findViewById(R.id.btn_Obtain_SMS).performClick();
		await(() -> !reg.findViewById(R.id.btn_Obtain_SMS).isEnabled());
		String code = smsCode(phone);
		type(reg, R.id.et_code, code.equals("000000") ? "111111" : "000000");
		type(reg, R.id.et_password, "abc12345");
		type(reg, R.id.et_confirm, "abc12345");
		reg.findViewById(R.id.btn_register).performClick();
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
		assertFalse("OK".equals(loginRet(phone, "abc12345")));
	}

	@Test
	public void resetForgottenPasswordFromLogin() throws Exception {
		String phone = registered("old12345");
		ActivityController<LoginActivity> lc = Robolectric.buildActivity(LoginActivity.class).setup();
		type(lc.get(), R.id.phone_number_et, phone);
		lc.get().findViewById(R.id.agreementBtn).performClick();
		IntentForResult started = shadowOf(lc.get()).getNextStartedActivityForResult();
		Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started.intent).setup().get();
		assertEquals(phone, text(forget, R.id.forget_pw_tel_et));
		forget.findViewById(R.id.forget_pw_sms_btn).performClick();
		await(() -> !forget.findViewById(R.id.forget_pw_sms_btn).isEnabled());
		type(forget, R.id.forget_pw_sms_et, smsCode(phone));
		type(forget, R.id.forget_pw_newpassword_et, "new12345");
		type(forget, R.id.forget_pw_confirmpw_et, "new12345");
		forget.findViewById(R.id.forget_pw_submit_btn).performClick();
		await(forget::isFinishing);
		assertEquals("OK", loginRet(phone, "new12345"));
		assertFalse("OK".equals(loginRet(phone, "old12345")));
	}

	@Test
	public void changePasswordFromMineTab() throws Exception {
		String phone = registered("old12345");
		Activity mine = mineTab(phone, "old12345");
		mine.findViewById(R.id.change_password_layout).performClick();
		Intent next = shadowOf(mine).getNextStartedActivity();
		Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
		type(change, R.id.old_pwd_editText, "old12345");
		type(change, R.id.new_pwd_editText, "new12345");
		type(change, R.id.confirm_pwd_editText, "new12345");
		change.findViewById(R.id.sumit_button).performClick();
		await(change::isFinishing);
		assertEquals("OK", loginRet(phone, "new12345"));
		assertFalse("OK".equals(loginRet(phone, "old12345")));
	}

	@Test
	public void changePasswordWithMismatchedConfirmationSendsNothing() throws Exception {
		String phone = registered("old12345");
		loginRet(phone, "old12345");
		Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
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
		String phone = registered("pwd12345");
		Activity mine = mineTab(phone, "pwd12345");
		mine.findViewById(R.id.change_phone_layout).performClick();
		Intent next = shadowOf(mine).getNextStartedActivity();
		Activity holder = Robolectric.buildActivity(MineChangPhoneActivity.class, next).setup().get();
		assertEquals(phone, text(holder, R.id.already_bind_phone_text));
		holder.findViewById(R.id.mine_change_phone_button).performClick();
		IntentForResult started = shadowOf(holder).getNextStartedActivityForResult();
		Activity change = Robolectric.buildActivity(ChangePhone_Activity.class, started.intent).setup().get();
		String newPhone = newPhone();
		type(change, R.id.change_phone2_OldPhoneNumber, newPhone);
		change.findViewById(R.id.change_phone2_phoneCode_btn).performClick();
		await(() -> !change.findViewById(R.id.change_phone2_phoneCode_btn).isEnabled());
		type(change, R.id.change_phone2_phoneCode, smsCode(newPhone));
		type(change, R.id.change_phone2_PhoneNumber, "pwd12345");
		change.findViewById(R.id.confirm).performClick();
		await(change::isFinishing);
		shadowOf(holder).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
		holder.findViewById(R.id.top_confirm_and_cancel_button_confirm).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(holder).getNextStartedActivity().getComponent().getClassName());
		assertEquals("OK", loginRet(newPhone, "pwd12345"));
		assertFalse("OK".equals(loginRet(phone, "pwd12345")));
	}

	@Test
	public void logOutFromMineTab() throws Exception {
		String phone = registered("pwd12345");
		Activity mine = mineTab(phone, "pwd12345");
		mine.findViewById(R.id.quit_current_layout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", Constants.TOKEN);
		assertEquals("", new com.android.qqxd.loan.data.SharedPreferanceUtils(mine).getRememberToken());
	}

	// ---- helpers

	private static String newPhone() {
		return "139" + String.format("%08d", (System.nanoTime() / 1000 + count++) % 100000000);
	}

	/** The last SMS code the server sent to phone (its /sms page stands for the phone's inbox). */
	private static String smsCode(String phone) throws Exception {
		try (InputStream in = new URL(PushUtils.getMetaValue(RuntimeEnvironment.getApplication(), "api_base") + "sms/" + phone).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}

	/** A phone registered through the app's network classes. */
	private static String registered(String pwd) throws Exception {
		String phone = newPhone();
		new Network_getSMSCode(1).getSMSCode(phone);
		assertEquals("OK", new Network_Register().register(phone, smsCode(phone), MD5Utils.MD5To32(pwd)).split("::")[0]);
		return phone;
	}

	/** The code part of the login reply; a successful login also sets the token. */
	private static String loginRet(String phone, String pwd) {
		LoginJsonEntity e = new Network_Login().login(phone, MD5Utils.MD5To32(pwd));
		assertNotNull(e);
		return e.ret.split("::")[0];
	}

	/** The Mine tab of a logged-in user, as the main screen opens it. */
	private static Activity mineTab(String phone, String pwd) {
		LoginJsonEntity e = new Network_Login().login(phone, MD5Utils.MD5To32(pwd));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
				.putExtra("isquit", 1).putExtra("login_ret_msg", e);
		return Robolectric.buildActivity(MineActivity.class, intent).setup().get();
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return ((android.widget.TextView) a.findViewById(id)).getText().toString();
	}

	/** Lets the background tasks run and the main looper deliver their results. */
	private static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
