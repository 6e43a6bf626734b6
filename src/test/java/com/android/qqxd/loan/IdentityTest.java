package com.android.qqxd.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.data.OperateContactinfoDB;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.URLEntity;
import com.android.qqxd.loan.network.Network_Login;
import com.android.qqxd.loan.network.Network_Register;
import com.android.qqxd.loan.network.Network_getSMSCode;
import com.android.qqxd.loan.others.DoInFirstOpenApp;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.HttpUtils;
import com.android.qqxd.loan.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import exocr.idcard.CaptureActivity;

/** Identity verification and the profile, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
	private static int next = 0;

	@Before
	public void setUp() throws Exception {
		BaseActivity.context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new DoInFirstOpenApp().prepareData(RuntimeEnvironment.getApplication());
		String phone = String.format("1370%03d%04d", (System.nanoTime() / 1000) % 1000, next++);
		new Network_getSMSCode(1).getSMSCode(phone);
		String code = read("http://127.0.0.1:8089/sms/" + phone);
		String pwd = MD5Utils.MD5To32("abc123");
		new Network_Register().register(phone, code, pwd);
		new Network_Login().login(phone, pwd);
		assertTrue(Constants.TOKEN != null && Constants.TOKEN.length() > 0);
	}

	@Test
	public void stepOneSubmitsIdentityAndGoesToStepTwo() throws Exception {
		First_ID_Authen_One_Activity a = stepOne("110101199003074514");
		Intent next = waitForStart(a);
		assertEquals(First_ID_Authen_Two_Activity.class.getName(), next.getComponent().getClassName());
		JSONObject citizen = api("setting").getJSONObject("citizen");
		assertEquals("张三", citizen.getString("citizen_name"));
		assertEquals("工商银行", citizen.getString("banktype"));
		assertEquals("李四", api("get_contacts").getJSONArray("contacts").getJSONObject(0).getString("name"));
		ID_CardMessage_Activity view = Robolectric.buildActivity(ID_CardMessage_Activity.class).setup().get();
		assertEquals("张三", ((TextView) view.findViewById(R.id.id_card_name_txt)).getText().toString());
		assertEquals("110101199003074514", ((TextView) view.findViewById(R.id.id_card_number_txt)).getText().toString());
	}

	@Test
	public void stepOneRefusedIdNumberStaysWithTheMessage() throws Exception {
		First_ID_Authen_One_Activity a = stepOne("12345");
		waitFor(() -> "身份证号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void scannedIdCardFillsStepOneAndIsUploaded() throws Exception {
		First_ID_Authen_One_Activity a = Robolectric.buildActivity(First_ID_Authen_One_Activity.class).setup().get();
		a.findViewById(R.id.iv_id_scan).performClick();
		Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		((EditText) c.findViewById(1)).setText("王五"); // the name, then the number (the stand-in's ids are the views' places)
		((EditText) c.findViewById(2)).setText("11010119900307451X");
		c.findViewById(7).performClick();
		shadowOf(a).receiveResult(scan, Activity.RESULT_OK, shadowOf(c).getResultIntent());
		assertEquals("王五", text(a, R.id.edit_fillin_name));
		assertEquals("11010119900307451X", text(a, R.id.edit_id_number));
		// the upload's OK removes the saved card pictures
		waitFor(() -> First_ID_Authen_One_Activity.getIdCardTask(a).getStatus() == AsyncTask.Status.FINISHED);
		assertFalse(new File(ConstantsSDPath.APP_IMAGE_SD_PATH + "idcardface.jpg").exists());
	}

	@Test
	public void stepTwoSubmitsPersonalInfoAndGoesToStepThree() throws Exception {
		First_ID_Authen_Two_Activity a = Robolectric.buildActivity(First_ID_Authen_Two_Activity.class).setup().get();
		choose(a, R.id.identification_marriage_et, 1);
		choose(a, R.id.identification_child_et, 0);
		choose(a, R.id.identification_liferadius_et, 2);
		choose(a, R.id.first_id_authen_job_et, 1);
		a.findViewById(R.id.second_id_authen_address_et).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityName", "浙江省杭州市西湖区")
				.putExtra("mProName", "浙江省").putExtra("mCityName", "杭州市").putExtra("mDistrictName", "西湖区"));
		((EditText) a.findViewById(R.id.identification_occupation_et)).setText("某某公司");
		((EditText) a.findViewById(R.id.first_id_authen_unit_et)).setText("文三路1号");
		((EditText) a.findViewById(R.id.first_id_authen_phone_et)).setText("0571-87654321");
		a.findViewById(R.id.id_submit_btn).performClick();
		assertEquals(First_ID_Authen_Three_Activity.class.getName(), waitForStart(a).getComponent().getClassName());
		assertEquals("杭州市", OperateUserinfoDB.getInstance().getUserinfo().getCompany_city());
	}

	@Test
	public void stepThreeUploadsThreePhotosFromTheCamera() throws Exception {
		First_ID_Authen_Three_Activity a = Robolectric.buildActivity(First_ID_Authen_Three_Activity.class).setup().get();
		for (int id : new int[] { R.id.img_first_pic, R.id.img_front, R.id.img_back }) {
			choose(a, id, 0);
			takePicture(a);
		}
		a.findViewById(R.id.btn_sub).performClick();
		waitFor(() -> a.isFinishing());
		JSONObject citizen = api("setting").getJSONObject("citizen");
		assertTrue(citizen.getString("citizenphoto_data3").startsWith("http://127.0.0.1:8089/file/"));
	}

	@Test
	public void idPhotoIsUploaded() throws Exception {
		TakeIDCard_MakePIcActivity a = Robolectric.buildActivity(TakeIDCard_MakePIcActivity.class).setup().get();
		choose(a, R.id.card_img, 0);
		takePicture(a);
		a.findViewById(R.id.upload_button).performClick();
		waitFor(() -> a.isFinishing());
		assertTrue(citizen("citizenphoto").startsWith("http://127.0.0.1:8089/file/"));
	}

	@Test
	public void cityPickerHandsBackProvinceCityAndDistrict() {
		CityOneListActivity one = Robolectric.buildActivity(CityOneListActivity.class).setup().get();
		Intent toTwo = clickRow(one, 2);
		CityTwoListActivity two = Robolectric.buildActivity(CityTwoListActivity.class, toTwo).setup().get();
		Intent toThree = clickRow(two, 1);
		CityThreeListActivity three = Robolectric.buildActivity(CityThreeListActivity.class, toThree).setup().get();
		clickRow(three, 2);
		shadowOf(two).receiveResult(toThree, Activity.RESULT_OK, shadowOf(three).getResultIntent());
		shadowOf(one).receiveResult(toTwo, Activity.RESULT_OK, shadowOf(two).getResultIntent());
		Intent result = shadowOf(one).getResultIntent();
		assertEquals("广东省深圳市南山区", result.getStringExtra("cityName"));
		assertEquals("广东省", result.getStringExtra("mProName"));
		assertEquals("深圳市", result.getStringExtra("mCityName"));
		assertEquals("南山区", result.getStringExtra("mDistrictName"));
	}

	@Test
	public void contactPickerHandsBackTheTappedContact() {
		Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
		ContactsForMobileListFirstIdActivity a = Robolectric.buildActivity(ContactsForMobileListFirstIdActivity.class).setup().get();
		clickRow(a, 1);
		assertEquals("钱七", shadowOf(a).getResultIntent().getStringExtra("NAME"));
		assertEquals("13800002222", shadowOf(a).getResultIntent().getStringExtra("NUM"));
	}

	@Test
	public void familyContactWrittenByHandIsListedWhenReopened() throws Exception {
		HouseholdContactsInfoActivity list = Robolectric.buildActivity(HouseholdContactsInfoActivity.class).setup().get();
		list.findViewById(R.id.family_linkman_info_add_btn).performClick();
		Intent toAdd = shadowOf(list).getNextStartedActivity();
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toAdd, 0)); // declared in the manifest
		FamilyInfoAddContactsActivity add = Robolectric.buildActivity(FamilyInfoAddContactsActivity.class, toAdd).setup().get();
		add.findViewById(R.id.add_contacts_hand_write_btn).performClick();
		FamilyInfoHandWriteActivity hand = Robolectric.buildActivity(FamilyInfoHandWriteActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
		((EditText) hand.findViewById(R.id.tv_con_name)).setText("孙八");
		((EditText) hand.findViewById(R.id.tv_con_relationship)).setText("兄弟");
		((EditText) hand.findViewById(R.id.tv_con_phone)).setText("13800003333");
		hand.findViewById(R.id.contact_btn).performClick();
		waitFor(() -> hand.isFinishing());
		HouseholdContactsInfoActivity again = Robolectric.buildActivity(HouseholdContactsInfoActivity.class).setup().get();
		ListView rows = (ListView) again.findViewById(R.id.family_contacs_listview);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		assertEquals(View.GONE, again.findViewById(R.id.family_contacs_show_nodata_txt).getVisibility());
		assertEquals("孙八", OperateContactinfoDB.getInstance().getContactinfoList().get(0).getName());
	}

	@Test
	public void workInfoIsEditedFromTheJobScreen() throws Exception {
		JobInfoActivity job = Robolectric.buildActivity(JobInfoActivity.class).setup().get();
		job.findViewById(R.id.nextBtn).performClick();
		Intent edit = shadowOf(job).getNextStartedActivity();
		WorkInfoActivity a = Robolectric.buildActivity(WorkInfoActivity.class, edit).setup().get();
		choose(a, R.id.jobtype, 1);
		a.findViewById(R.id.location).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityName", "浙江省杭州市西湖区")
				.putExtra("mProName", "浙江省").putExtra("mCityName", "杭州市").putExtra("mDistrictName", "西湖区"));
		((EditText) a.findViewById(R.id.company)).setText("某某公司");
		((EditText) a.findViewById(R.id.address)).setText("文三路1号");
		((EditText) a.findViewById(R.id.phone)).setText("0571-87654321");
		a.findViewById(2131296320).performClick();
		waitFor(() -> a.isFinishing());
		shadowOf(job).receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals("某某公司", ((TextView) job.findViewById(R.id.company_tv)).getText().toString());
		assertEquals("浙江省杭州市西湖区", ((TextView) job.findViewById(R.id.company_region_tv)).getText().toString());
	}

	@Test
	public void bankCardIsChangedFromTheCardScreen() throws Exception {
		BankCardInfoActivity info = Robolectric.buildActivity(BankCardInfoActivity.class).setup().get();
		info.findViewById(R.id.id_edit_but).performClick();
		Intent change = shadowOf(info).getNextStartedActivity();
		assertEquals(0, change.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK); // a new task would cancel the result at once
		UpdateBankCardActivity a = Robolectric.buildActivity(UpdateBankCardActivity.class, change).setup().get();
		((EditText) a.findViewById(R.id.cardno)).setText("6222020200112233445");
		((EditText) a.findViewById(R.id.banktype)).setText("建设银行");
		((EditText) a.findViewById(R.id.bankarea)).setText("北京市北京市海淀区");
		a.findViewById(2131296482).performClick();
		waitFor(() -> a.isFinishing());
		assertEquals("6222020200112233445", citizen("bankcardno"));
		shadowOf(info).receiveResult(change, Activity.RESULT_OK, shadowOf(a).getResultIntent());
		assertEquals("6222020200112233445", ((TextView) info.findViewById(R.id.bankcard_text)).getText().toString().replace(" ", ""));
		assertEquals("建设银行", ((TextView) info.findViewById(R.id.bank_name_text)).getText().toString());
	}

	@Test
	public void olderOnePageFormSubmitsIdentityCardAndPhoto() throws Exception {
		First_ID_AuthenActivity a = Robolectric.buildActivity(First_ID_AuthenActivity.class).setup().get();
		((EditText) a.findViewById(R.id.id_authen_name)).setText("周九");
		((EditText) a.findViewById(R.id.id_authen_id_num)).setText("110101199003074514");
		((EditText) a.findViewById(R.id.bank_number)).setText("6222020200112233445");
		choose(a, R.id.work_info, 1);
		choose(a, R.id.bank_type, 1);
		a.findViewById(R.id.bank_city).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityName", "北京市北京市海淀区"));
		choose(a, R.id.id_authen_photo, 0);
		takePicture(a); // the camera
		takePicture(a); // the crop
		a.findViewById(R.id.id_authen_next).performClick();
		waitFor(() -> a.isFinishing());
		assertEquals("建设银行", citizen("banktype"));
		assertEquals("北京市北京市海淀区", citizen("bankarea"));
		assertTrue(citizen("citizenphoto").startsWith("http://127.0.0.1:8089/file/"));
	}

	// ---- helpers ----

	/** The phone book of the device the test plays. */
	public static class PhoneBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
			cursor.addRow(new Object[] { "赵六", "13800001111" });
			cursor.addRow(new Object[] { "钱七", "13800002222" });
			return cursor;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private First_ID_Authen_One_Activity stepOne(String idNumber) {
		First_ID_Authen_One_Activity a = Robolectric.buildActivity(First_ID_Authen_One_Activity.class).setup().get();
		((EditText) a.findViewById(R.id.edit_fillin_name)).setText("张三");
		((EditText) a.findViewById(R.id.edit_id_number)).setText(idNumber);
		((EditText) a.findViewById(R.id.edit_bank_id_number)).setText("6222020200112233445");
		((EditText) a.findViewById(R.id.edit_bankname)).setText("工商银行");
		((EditText) a.findViewById(R.id.et_province)).setText("北京市北京市东城区");
		((EditText) a.findViewById(R.id.et_document_number)).setText("13800001111");
		((EditText) a.findViewById(R.id.edit_document_holder)).setText("李四");
		((EditText) a.findViewById(R.id.et_identify_phone)).setText("朋友");
		a.findViewById(R.id.btn_next).performClick();
		return a;
	}

	/** Opens the list dialog behind a field and picks a row, as the person would. */
	private static void choose(Activity a, int fieldId, int row) {
		a.findViewById(fieldId).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.list);
		list.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Plays the camera: writes a picture where the app asked for it and answers OK. */
	private static void takePicture(Activity a) throws Exception {
		Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
		Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream f = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, f);
		}
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
	}

	private static Intent clickRow(Activity a, int row) {
		ListView list = (ListView) a.findViewById(a instanceof ContactsForMobileListFirstIdActivity ? R.id.contacts_list : R.id.city_list);
		shadowOf(list).populateItems();
		list.performItemClick(null, row, row);
		Intent started = shadowOf(a).getNextStartedActivity();
		return started;
	}

	private static String text(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	private static Intent waitForStart(Activity a) throws Exception {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
		return started[0];
	}

	private static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(30);
		}
		throw new AssertionError("not done in time; toasts: " + ShadowToast.shownToastCount() + " last: " + ShadowToast.getTextOfLatestToast());
	}

	/** What the server now answers to an api of this user. */
	private static JSONObject api(String name) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("token", Constants.TOKEN));
		return new JSONObject(new HttpUtils().httpClientPost(URLEntity.getInstance().getURL(name), params));
	}

	private static String citizen(String key) {
		try {
			return api("setting").getJSONObject("citizen").optString(key);
		} catch (Exception e) {
			return null;
		}
	}

	private static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
