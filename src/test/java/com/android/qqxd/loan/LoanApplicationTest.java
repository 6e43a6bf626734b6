package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.entity.json.LoginJsonEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_RefreshAccountList;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ContractClickableSpan;

/** The loan application jobs through their screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationTest {

	private static final String PWD = MD5Utils.MD5To32("abc12345");

	@Test
	public void chooseAmountAndTermShowsTheRepayment() {
		ApplyActivity apply = applyScreen(user("13900050001", true));
		TextView money = ApplyActivity.getMoneyText(apply);
		int before = Integer.parseInt(money.getText().toString());
		ApplyActivity.getBtnMoneyMinus(apply).performClick(); // this button adds 100
		ApplyActivity.getBtnDayMinus(apply).performClick(); // and this one a month
		int amount = Integer.parseInt(money.getText().toString());
		int months = Integer.parseInt(ApplyActivity.getDayText(apply).getText().toString());
		assertEquals(before + 100, amount);
		assertEquals((months - 1) * 100, ApplyActivity.getDaySeekBar(apply).getProgress()); // the bar's scale
		// the login reply's loanconfig: 18 % a year, 10 yuan a month
		double b = Math.pow(0.18 / 12 + 1, months);
		String monthly = new BigDecimal(amount * 0.18 / 12 * b / (b - 1) + 10).setScale(0, 4).toString();
		String hint = ((TextView) apply.findViewById(2131296347)).getText().toString();
		assertTrue(hint + " / " + monthly, hint.contains("每期还款" + monthly + "元，共" + months + "期"));
	}

	@Test
	public void moneyPickerReturnsTheTappedAmount() {
		user("13900050009", false); // the loan config comes with a login
		AppIndexActivity index = Robolectric.buildActivity(AppIndexActivity.class).setup().get();
		AppIndexActivity.getAmountText(index).performClick();
		Intent picker = shadowOf(index).getNextStartedActivity();
		assertEquals(CheckMoneyActivity.class.getName(), picker.getComponent().getClassName());
		CheckMoneyActivity check = Robolectric.buildActivity(CheckMoneyActivity.class, picker).setup().get();
		// the wheel shows 5 rows around 1000 yuan: the row below the middle is 1100
		CheckMoneyActivity.getWheelView(check).getChildAt(3).performClick();
		check.findViewById(R.id.sure_money_btn).performClick();
		assertEquals("1100", shadowOf(check).getResultIntent().getStringExtra("selectedMoney"));
	}

	@Test
	public void applyOpensTheContractAndSigningPutsItUnderReview() throws Exception {
		ApplyActivity apply = applyScreen(user("13900050002", true));
		Intent verify = submit(apply);
		assertEquals(ApplyVerifyActivity.class.getName(), verify.getComponent().getClassName());
		assertTrue(verify.getStringExtra("summary").contains("借款金额"));
		ApplyVerifyActivity screen = Robolectric.buildActivity(ApplyVerifyActivity.class, verify).setup().get();
		View agree = screen.findViewById(R.id.activity_apply_verify_agree_button_id);
		agree.performClick();
		assertEquals("请先同意《示例金融微额借贷协议》", ShadowToast.getTextOfLatestToast());
		new ContractClickableSpan(screen).onClick(ApplyVerifyActivity.getProtocolButton(screen));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		agree.performClick();
		waitFor(screen::isFinishing);
		assertEquals("审核中", latestRecord().getString("status_text"));
	}

	@Test
	public void progressTabShowsTheStepsAndTheDetails() {
		ApplyActivity apply = applyScreen(user("13900050003", true));
		submit(apply);
		ApplyActivity.getTabRadioButtonThree().setChecked(true);
		waitFor(() -> ApplyActivity.getScrollViewDetail(apply).getVisibility() == View.VISIBLE);
		assertEquals(ApplyActivity.getMoneyText(apply).getText().toString(), ApplyActivity.getTitleText(apply).getText().toString());
		assertEquals("放款到卡", ((TextView) apply.findViewById(2131296382)).getText().toString());
		ApplyActivity.getLayoutUrgent(apply).performClick();
		Intent details = shadowOf(apply).getNextStartedActivity();
		ApplyProgressDetailsActivity screen = Robolectric.buildActivity(ApplyProgressDetailsActivity.class, details).setup().get();
		waitFor(() -> ApplyProgressDetailsActivity.getSummary(screen) != null);
		assertTrue(ApplyProgressDetailsActivity.getSummary(screen).contains("javascript:interface.contractDialog()"));
		screen.mHandler.sendEmptyMessage(1); // the page's contract link
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.mDialog.isShowing());
	}

	@Test
	public void studentLoanTabOpensTheServersPage() {
		ApplyActivity apply = applyScreen(user("13900050004", true));
		((android.widget.RadioButton) apply.findViewById(2131296326)).setChecked(true);
		waitFor(() -> shadowOf(ApplyActivity.getWebView(apply)).getLastLoadedUrl() != null);
		String url = shadowOf(ApplyActivity.getWebView(apply)).getLastLoadedUrl();
		assertTrue(url, url.contains("/studentloan/") && url.contains("token=" + Constants.TOKEN));
	}

	@Test
	public void cancelConfirmedEndsTheApplication() throws Exception {
		ApplyActivity apply = applyScreen(user("13900050005", true));
		submit(apply);
		ApplyActivity.getTabRadioButtonThree().setChecked(true);
		waitFor(() -> ApplyActivity.getScrollViewDetail(apply).getVisibility() == View.VISIBLE);
		ApplyActivity.getBtnExtra(apply).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ApplyActivity.getScrollViewDetail(apply).getVisibility() == View.GONE);
		assertEquals("已取消", latestRecord().getString("status_text"));
	}

	@Test
	public void historyListsTheApplicationAndOpensItsDetails() {
		ApplyActivity apply = applyScreen(user("13900050006", true));
		submit(apply);
		ApplyHistoryRecordActivity history = Robolectric.buildActivity(ApplyHistoryRecordActivity.class).setup().get();
		ListView list = ApplyHistoryRecordActivity.getRecordList(history);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // header + 1 record
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("500.00元", ((TextView) row.findViewById(R.id.amount_view)).getText().toString());
		assertEquals("审核中", ((TextView) row.findViewById(R.id.status_view)).getText().toString());
		shadowOf(list).performItemClick(1);
		Intent details = shadowOf(history).getNextStartedActivity();
		assertEquals(ApplyPaymentDetailsActivity.class.getName(), details.getComponent().getClassName());
		ApplyPaymentDetailsActivity screen = Robolectric.buildActivity(ApplyPaymentDetailsActivity.class, details).setup().get();
		waitFor(() -> shadowOf(ApplyPaymentDetailsActivity.getWebView(screen)).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(ApplyPaymentDetailsActivity.getWebView(screen)).getLastLoadDataWithBaseURL().data.contains("待签约"));
	}

	@Test
	public void secondApplicationUnderReviewIsRefused() throws Exception {
		ApplyActivity apply = applyScreen(user("13900050007", true));
		Intent verify = submit(apply);
		JSONObject confirmed = post("loan_confirm_submit", "id", verify.getStringExtra("id"));
		assertTrue(confirmed.getString("ret").startsWith("OK::"));
		ApplyActivity.getBtnSubmit(apply).performClick();
		waitFor(() -> "您有一笔借款申请正在处理中，请勿重复申请".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void refusedApplicationIsListedRefusedWithNoInstalments() throws Exception {
		ApplyActivity apply = applyScreen(user("13900050010", true));
		post("loan_confirm_submit", "id", submit(apply).getStringExtra("id"));
		try (InputStream in = new URL("http://127.0.0.1:8089/review/13900050010?result=refuse").openStream()) {
			assertEquals("OK", new Scanner(in, "UTF-8").next());
		}
		assertEquals("已拒绝", latestRecord().getString("status_text"));
		JSONObject account = new JSONObject(new Network_RefreshAccountList().getRefreshAccountList("refresh_waitrepay_list"));
		assertEquals(0, account.getJSONArray("wait_repay_data").length());
	}

	@Test
	public void unverifiedApplicantIsSentToIdentityStepOne() {
		LoginJsonEntity login = user("13900050008", false);
		login.first_submit_status = 4; // a stale local record: the server still waits for step 1
		com.android.qqxd.loan.data.OperateUserinfoDB.getInstance().updateUserFirstSubmitStatus(4);
		ApplyActivity apply = applyScreen(login);
		ApplyActivity.getBtnSubmit(apply).performClick();
		waitFor(() -> {
			Intent next = shadowOf(apply).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(First_ID_Authen_One_Activity.class.getName());
		});
	}

	// ---- helpers ----

	/** A registered and logged-in user; verified: the three identity steps done on the server. */
	private LoginJsonEntity user(String phone, boolean verified) {
		BaseActivity.context = RuntimeEnvironment.getApplication(); // as a screen of the app sets it
		try {
			new Network_getSMSCode(1).getSMSCode(phone);
			String code;
			try (InputStream in = new URL("http://127.0.0.1:8089/sms/" + phone).openStream()) {
				code = new Scanner(in, "UTF-8").next();
			}
			new Network_Register().register(phone, code, PWD);
			LoginJsonEntity login = new Network_Login().login(phone, PWD);
			if (verified) {
				verify(phone);
				login = new Network_Login().login(phone, PWD);
			}
			LocationUtils.latitude = 30.59; // a location fix
			LocationUtils.longitude = 114.30;
			return login;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The three identity steps, as the profile screens send them. */
	private void verify(String phone) throws Exception {
		JSONObject one = post("first_citizen_verify", "name", "张三", "citizenno", "420102199001011234",
				"bankcardno", "6222020200112233445", "banktype", "工商银行", "bankarea", "武汉", "contactname", "李四",
				"contactphone", "13700000000", "contactrelationship", "父母");
		assertTrue(one.getString("ret").startsWith("OK::"));
		post("first_info_submit", "marriage", "1", "children", "0", "socialrole", "上班族", "company", "某公司",
				"province", "湖北", "city", "武汉", "district", "洪山", "address", "珞喻路1号", "contactphone", "027-88888888",
				"liferange", "5");
		File photo = File.createTempFile("idphoto", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] { (byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9 });
		}
		Map<String, String> text = new HashMap<String, String>();
		text.put("token", Constants.TOKEN);
		Map<String, File> files = new HashMap<String, File>();
		files.put("photo_data", photo);
		files.put("photo_data2", photo);
		files.put("photo_data3", photo);
		String photos = HttpUtils.uploadTextAndFile(URLEntity.getInstance().getURL("first_citizen_photo_submit"), text, files);
		assertTrue(photos, photos != null && photos.contains("OK::"));
	}

	private static JSONObject post(String api, String... kv) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		for (int i = 0; i < kv.length; i += 2) {
			params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		}
		return new JSONObject(new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(api), params));
	}

	/** The user's newest application as the history list gives it. */
	private static JSONObject latestRecord() throws Exception {
		return new JSONObject(new Network_RefreshAccountList().getRefreshAccountList("refresh_request_list"))
				.getJSONArray("request_data").getJSONObject(0);
	}

	private static ApplyActivity applyScreen(LoginJsonEntity login) {
		// the first-run guide's defaults: 500 yuan over 1 month
		SharedPreferanceUtils prefs = new SharedPreferanceUtils(RuntimeEnvironment.getApplication());
		prefs.setBorrowMoney("500");
		prefs.setBorrowDay("1");
		Intent intent = new Intent().putExtra("login_ret_msg", login);
		return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
	}

	/** Presses apply and gives the screen it opens. */
	private static Intent submit(ApplyActivity apply) {
		try {
			Thread.sleep(900); // the app ignores a second apply within 0.8 s
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		ApplyActivity.getBtnSubmit(apply).performClick();
		waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
		Intent next = shadowOf(apply).getNextStartedActivity();
		assertNotNull(next.getComponent().getClassName(), next.getStringExtra("id"));
		return next;
	}

	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
