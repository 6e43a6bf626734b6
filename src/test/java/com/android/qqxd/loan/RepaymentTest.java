package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.entity.WaitRepayEntity;
import com.android.qqxd.loan.network.Network_ApplyVerify;
import com.android.qqxd.loan.network.Network_FirstID_One_Authen;
import com.android.qqxd.loan.network.Network_FirstID_Three_Authen;
import com.android.qqxd.loan.network.Network_FirstID_Two_Authen;
import com.android.qqxd.loan.network.Network_Loan_Submit;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The account tab and repayment, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {
	private static int next = 0;
	/** the borrower's loan, paid out: 1200 over 3 instalments */
	private String loanId;

	@Before
	public void setUp() throws Exception {
		BaseActivity.context = RuntimeEnvironment.getApplication();
		String phone = String.format("1360%03d%04d", (System.nanoTime() / 1000) % 1000, next++);
		new Network_getSMSCode(1).getSMSCode(phone);
		String pwd = MD5Utils.MD5To32("abc123");
		new Network_Register().register(phone, read("http://127.0.0.1:8089/sms/" + phone), pwd);
		new Network_Login().login(phone, pwd);
		new Network_FirstID_One_Authen().submitFirstIDAuthen("first_citizen_verify", "张三", "110101199003074514",
				"6222020200001234567", "工商银行", "北京", "李四", "13800000000", "父母");
		new Network_FirstID_Two_Authen().submitFirstIDAuthen("first_info_submit", 0, 0, "上班族", "某公司", "北京", "北京",
				"东城区", "某路1号", "010-12345678", "一年");
		String photo = jpg();
		new Network_FirstID_Three_Authen().submitFirstIDAuthen("first_citizen_photo_submit", photo, photo, photo);
		loanId = new JSONObject(new Network_Loan_Submit().loanSubmit("loan_request_submit", "1200", "3")).getString("id");
		new Network_ApplyVerify().loanConfirmSubmit(loanId);
		assertEquals("OK", read("http://127.0.0.1:8089/review/" + phone + "?result=pass")); // the back office pays it out
		assertTrue(Constants.TOKEN.length() > 0);
	}

	@Test
	public void accountTabShowsDebtAndInstalmentsOnOpening() {
		AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
		waitFor(() -> AccountActivity.getWaitRepayEntities(a).size() == 3);
		String debt = ((TextView) a.findViewById(R.id.total_amount)).getText().toString();
		assertEquals("1266", debt); // 3 instalments of 422: 1200 at 18 % a year, plus 10 a month
		((android.widget.RadioButton) a.findViewById(R.id.repaid)).setChecked(true);
		waitFor(() -> "您没有任何还款记录".equals(((TextView) a.findViewById(R.id.empty_text)).getText().toString()));
	}

	@Test
	public void loanRecordsByStateOpenARecordsDetails() {
		AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
		waitFor(() -> AccountActivity.getWaitRepayEntities(a).size() == 3);
		ListView wait = (ListView) a.findViewById(R.id.wait_repay_list);
		wait.performItemClick(null, 0, 0);
		Intent list = shadowOf(a).getNextStartedActivity();
		Message_ListActivity m = Robolectric.buildActivity(Message_ListActivity.class, list).setup().get();
		ListView records = (ListView) m.findViewById(R.id.listView_MoneyMessages_list);
		assertEquals(3 + 1, records.getAdapter().getCount());
		records.performItemClick(null, 2, 2);
		Intent details = shadowOf(m).getNextStartedActivity();
		assertEquals(ApplyDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(loanId + "-2", details.getStringExtra("id"));
		assertEquals("1", details.getStringExtra("state"));
	}

	@Test
	public void detailsLeadToTheBankAndAlipayInstructions() {
		ApplyDetailsActivity d = details(loanId + "-1");
		d.findViewById(R.id.applydetails_next_button).performClick();
		assertEquals(View.VISIBLE, d.findViewById(R.id.applydetails_bottom_layout).getVisibility());
		d.findViewById(R.id.applydetails_half_pay_button).performClick();
		Intent bank = waitForStart(d);
		assertEquals(Bank_returnMoneyActivity.class.getName(), bank.getComponent().getClassName());
		assertTrue(bank.getStringExtra("repay_to_bank").contains("{{a_href1}}"));
		Robolectric.buildActivity(Bank_returnMoneyActivity.class, bank).setup();
		// each route from a details screen of its own: the screen's reply timer counts down once per request
		d = details(loanId + "-1");
		d.findViewById(R.id.applydetails_delay_button).performClick();
		Intent alipay = waitForStart(d);
		assertEquals(Alipay_returnMoneyActivity.class.getName(), alipay.getComponent().getClassName());
		d = details(loanId + "-1");
		d.findViewById(R.id.applydetails_pay_all_button).performClick();
		Intent online = waitForStart(d);
		assertEquals(Online_ReturnMoneyWapActivity.class.getName(), online.getComponent().getClassName());
		assertTrue(read(online.getStringExtra("repay_online_url")).contains("com.loan.Online_ReturnMoneySdkActivity"));
	}

	@Test
	public void aLaterInstalmentWaitsForTheEarlierOne() {
		ApplyDetailsActivity d = details(loanId + "-2");
		d.findViewById(R.id.applydetails_next_button).performClick();
		assertEquals(View.GONE, d.findViewById(R.id.applydetails_bottom_layout).getVisibility());
		assertEquals("您有更早的分期还款,请按顺序还款", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void payingWithACardIsAnsweredUnpaid() {
		Online_ReturnMoneySdkActivity p = sdk();
		((EditText) p.findViewById(R.id.cardNoEdit)).setText("6222020200001234567");
		p.findViewById(R.id.cardPayNextButton).performClick();
		waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("未支付"));
		assertEquals(View.GONE, p.findViewById(R.id.successRemind).getVisibility());
	}

	@Test
	public void aWrongCardNumberIsRefusedByTheCardQuery() {
		Online_ReturnMoneySdkActivity p = sdk();
		((EditText) p.findViewById(R.id.cardNoEdit)).setText("1234");
		p.findViewById(R.id.cardPayNextButton).performClick();
		waitFor(() -> "银行卡号有误，请核对".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void reportedRemittancesShowOnTheAccountTab() {
		Intent bind = new Intent("com.loan.Submit_Mon_BindActivity").setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Submit_Mon_BindActivity b = Robolectric.buildActivity(Submit_Mon_BindActivity.class, bind.putExtra("orderId", loanId + "-1")).setup().get();
		((EditText) b.findViewById(R.id.submit_mon_bind_account)).setText("6222020200001234567");
		((EditText) b.findViewById(R.id.submit_mon_bind_amount)).setText("420");
		((EditText) b.findViewById(R.id.submit_mon_bind_date)).setText("2024-05-01");
		b.findViewById(R.id.submit_mon_bind_submit).performClick();
		waitFor(b::isFinishing);
		Intent other = new Intent("com.loan.Submit_Mon_otherActivity").putExtra("orderId", loanId + "-2");
		Submit_Mon_otherActivity o = Robolectric.buildActivity(Submit_Mon_otherActivity.class, other).setup().get();
		((EditText) o.findViewById(R.id.SMobjectEdit)).setText("zhangsan@example.com");
		((EditText) o.findViewById(R.id.periodEdit)).setText("420");
		o.findViewById(R.id.DateEdit3).performClick();
		((android.app.DatePickerDialog) ShadowAlertDialog.getLatestDialog()).updateDate(2024, 4, 2);
		((android.app.DatePickerDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2024-05-02", ((EditText) o.findViewById(R.id.DateEdit3)).getText().toString());
		o.findViewById(R.id.submitButton).performClick();
		waitFor(o::isFinishing);
		AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
		waitFor(() -> AccountActivity.getWaitRepayEntities(a).size() == 3);
		assertEquals("还款确认中", ((WaitRepayEntity) AccountActivity.getWaitRepayEntities(a).get(0)).getStatus_text());
		assertEquals("还款确认中", ((WaitRepayEntity) AccountActivity.getWaitRepayEntities(a).get(1)).getStatus_text());
	}

	private ApplyDetailsActivity details(String id) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ApplyDetailsActivity.class).putExtra("state", "1").putExtra("id", id);
		ApplyDetailsActivity d = Robolectric.buildActivity(ApplyDetailsActivity.class, i).setup().get();
		waitFor(() -> d.findViewById(R.id.confirm_do_something_layout).getVisibility() == View.VISIBLE);
		return d;
	}

	private Online_ReturnMoneySdkActivity sdk() {
		Intent i = new Intent("com.loan.Online_ReturnMoneySdkActivity").putExtra("orderId", loanId + "-1");
		Online_ReturnMoneySdkActivity p = Robolectric.buildActivity(Online_ReturnMoneySdkActivity.class, i).setup().get();
		waitFor(() -> Online_ReturnMoneySdkActivity.getInitTask(p).getStatus() == android.os.AsyncTask.Status.FINISHED);
		return p;
	}

	private Intent waitForStart(android.app.Activity a) {
		Intent[] started = new Intent[1];
		waitFor(() -> started[0] != null || (started[0] = shadowOf(a).getNextStartedActivity()) != null);
		return started[0];
	}

	private static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	private static String jpg() throws Exception {
		File f = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(f)) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
		}
		return f.getPath();
	}

	private static String read(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
