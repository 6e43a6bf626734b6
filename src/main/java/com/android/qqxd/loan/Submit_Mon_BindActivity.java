package com.android.qqxd.loan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MediaFile;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.NoticeDialog;

import java.util.Calendar;

import unnamed.BindDialogClickListener;
import unnamed.RepayRecordSubmitTask;
import unnamed.SubmitBindClickListener;

/*提交银行汇款凭证*/
public class Submit_Mon_BindActivity extends BaseActivity {
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private TimeChecker timeChecker = null;
	private RepayRecordSubmitTask certificateTask = null;
	private EditText phoneEdit = null, idCardEdit = null, bankCardEdit = null;// 汇款账号、汇款金额、汇款日期
	private ImageView certificateView = null;
	private Button submitButton = null, backButton = null;
	private String picturePath = null;
	private GetPicture pictureHelper = null;
	public String orderId;
	public String certName;
	public String certNumber;
	public String certAddress;

	public static EditText getPhoneEdit(Submit_Mon_BindActivity act) {
		return act.phoneEdit;
	}

	public static EditText getIdCardEdit(Submit_Mon_BindActivity act) {
		return act.idCardEdit;
	}

	public static EditText getBankCardEdit(Submit_Mon_BindActivity act) {
		return act.bankCardEdit;
	}

	public static String getPicturePath(Submit_Mon_BindActivity act) {
		return act.picturePath;
	}

	public static ProgressDialogUtils getProgressDialog(Submit_Mon_BindActivity act) {
		return act.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(Submit_Mon_BindActivity act) {
		return act.timeChecker;
	}

	public static RepayRecordSubmitTask getCertificateTask(Submit_Mon_BindActivity act) {
		return act.certificateTask;
	}

	public static void setCertificateTask(Submit_Mon_BindActivity act, RepayRecordSubmitTask task) {
		act.certificateTask = task;
	}

	private void initView() {
		phoneEdit = (EditText) findViewById(R.id.submit_mon_bind_account);
		idCardEdit = (EditText) findViewById(R.id.submit_mon_bind_amount);
		bankCardEdit = (EditText) findViewById(R.id.submit_mon_bind_date);
		certificateView = (ImageView) findViewById(R.id.submit_mon_bind_pic);
		submitButton = (Button) findViewById(R.id.submit_mon_bind_submit);
		backButton = (Button) findViewById(R.id.submit_mon_bind_back);
	}

	private void initData() {
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		pictureHelper = new GetPicture(this);
		orderId = getIntent().getStringExtra("orderId");
	}

	private void bindListeners() {
		submitButton.setOnClickListener(new SubmitBindClickListener(this));
		bankCardEdit.setOnClickListener(new BindDialogClickListener(this));
		backButton.setOnClickListener(v -> finish());
		certificateView.setOnClickListener(v -> NoticeDialog.showListViewDialog(this, "选择图片位置",
				new String[] { "手机拍照", "手机相册" }, (parent, view, position, id) -> {
					if (position == 0) {
						GetPicture.getPicFromCamera(0x6666);
					} else {
						GetPicture.getPicFromPicLib(0x7777);
					}
					NoticeDialog.cancelDialog();
				}, null, true));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path = null;
		if (requestCode == 0x6666 && resultCode == Activity.RESULT_OK) {
			path = pictureHelper.resultFromCamera();
		} else if (requestCode == 0x7777 && data != null) {
			path = pictureHelper.resultFromPicLib(data);
		}
		if (path != null && MediaFile.isImageFileType(path)) {
			picturePath = path;
			certificateView.setImageBitmap(BitmapFactory.decodeFile(path));
		} else if (path != null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_mon_bind);
		LocationUtils.activityList.add(this);
		initView();
		initData();
		bindListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar calendar = Calendar.getInstance();
		return new DatePickerDialog(this, (DatePicker view, int y, int m, int d) -> bankCardEdit.setText(String.format("%d-%02d-%02d", y, m + 1, d)),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}
}
