/*
 * Lets the user enter a repayment amount, period and date and attach a certificate picture before
 * submitting. onCreate finds the views, reads the order id from the launching intent, then hands
 * all clicks to one OtherSubmitClickListener. The date picker built for dialog id 0 reports the
 * chosen date to RemitDateSetListener. A picture from the camera or gallery is downsampled, saved
 * again as a JPEG named by the current time, and shown in the certificate view. Static accessors
 * take the activity as an argument so other classes can read or replace its private fields,
 * including the submit task.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.ImageUtils;
import com.android.qqxd.loan.utils.MediaFile;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.RemitDateSetListener;
import unnamed.OtherRepayRecordSubmitTask;
import unnamed.OtherSubmitClickListener;

public class Submit_Mon_otherActivity extends BaseActivity {
    private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    private OtherSubmitClickListener clickListener = null;
    private EditText amountEdit = null, periodEdit = null, dateEdit = null;
    private Button submitButton = null, backButton = null;

    public static EditText getAmountEdit(Submit_Mon_otherActivity SMobjectActivity) {
        return SMobjectActivity.amountEdit;
    }
	
	public static void setRequestTask(Submit_Mon_otherActivity SMobjectActivity,OtherRepayRecordSubmitTask task) {
		SMobjectActivity.requestTask = task;
	}
	public static EditText getPeriodEdit(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.periodEdit;
	}
	/**
	 * Must run after initView: every view registered here comes from findViewById, and one
	 * listener instance serves all four views.
	 */
	private void bindListeners() {
		clickListener = new OtherSubmitClickListener(this);
		submitButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		dateEdit.setOnClickListener(clickListener);
		certificateView.setOnClickListener(clickListener);
	}

	public static EditText getDateEdit(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.dateEdit;
	}

	public static String getPicPath(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.picPath;
	}

	public static OtherRepayRecordSubmitTask getRequestTask(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.requestTask;
	}

	/**
	 * Stays null until setRequestTask stores a task, so getRequestTask can return null before
	 * then.
	 */
	private OtherRepayRecordSubmitTask requestTask = null;

	public static ProgressDialogUtils getProgressDialogUtils(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(Submit_Mon_otherActivity SMobjectActivity) {
		return SMobjectActivity.timeChecker;
	}

	private TimeChecker timeChecker = null;

	private ImageView certificateView = null;
	private int hasPicture = 0;
	/**
	 * First holds the picked source path, then the path of the saved copy once
	 * disposeCertificatePic succeeds; null until a picture is chosen.
	 */
	private String picPath = null;
	private GetPicture pictureHelper = null;
	public String orderId;
	public String amount;
	public String period;
	public int selectedIndex = 0;
	
	public String reason;
	private void initData() {

		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);

		pictureHelper = new GetPicture(this);

		// Null when the launching intent carries no orderId extra.
		orderId = getIntent().getStringExtra("orderId");
	}

	private void initView() {
		amountEdit = (EditText) findViewById(R.id.SMobjectEdit);
		periodEdit = (EditText) findViewById(R.id.periodEdit);
		dateEdit = (EditText) findViewById(R.id.DateEdit3);
		submitButton = (Button) findViewById(R.id.submitButton);
		backButton = (Button) findViewById(R.id.SObackButton);
		
		certificateView = (ImageView) findViewById(R.id.certificatePic);
	}

	/**
	 * When either side exceeds the target, each ratio is rounded and the smaller one is used, so
	 * the side needing less reduction is not shrunk below its target. Example: a 1080-wide,
	 * 1920-high image against 480x800 gives round(2.4)=2 and round(2.25)=2, so 2. A 200-wide,
	 * 900-high image gives 1 and 0, so 0, which BitmapFactory treats as 1.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * If decoding fails, only a toast appears and the view and picPath are left as they were. The
	 * copy's name has one-second resolution, so two saves in the same second write to one file.
	 * picPath moves to the copy only after compress runs; if the file cannot be opened it keeps
	 * the source path.
	 */
	public void disposeCertificatePic(String path) {
		Bitmap bitmap = getSmallBitmap(path);
		if (bitmap == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeStr = sdf.format(new Date(System.currentTimeMillis()));
		String finalPicPath = ConstantsSDPath.APP_IMAGE_SD_PATH + timeStr + ".jpg";

		File dir = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		// mkdir creates only the last folder, so its parent must already exist for the write
		// below.
		if (!dir.exists()) {
			dir.mkdir();
		}
		File finalFile = new File(finalPicPath);
		BufferedOutputStream dos = null;
		try {
			dos = new BufferedOutputStream(new FileOutputStream(finalFile));
			// Quality 40 JPEG; the finally block flushes and closes the stream whether or not the
			// write succeeded.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, dos);
			picPath = finalPicPath;
			certificateView.setImageResource(R.drawable.ic_avatar);
			certificateView.setImageBitmap(ImageUtils.cutBmp(bitmap));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (dos != null) {
				try {
					dos.flush();
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The first decode only fills outWidth and outHeight; the second decodes pixels at the chosen
	 * sample size. An unreadable file leaves the sizes at -1, so the factor stays 1 and the second
	 * decode returns null.
	 */
	public Bitmap getSmallBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateInSampleSize(options, 480, 800);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 26214: // picture taken with the camera
			if (resultCode == Activity.RESULT_OK) {
				picPath = pictureHelper.resultFromCamera();

				// Only the camera branch checks the file type; the gallery branch passes any
				// non-null path on.
				if (picPath != null && MediaFile.isImageFileType(picPath)) {
					hasPicture = 1;
					disposeCertificatePic(picPath);
				} else {
					Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 30583: // picture chosen from the gallery
			if (resultCode != Activity.RESULT_OK) break;
			picPath = pictureHelper.resultFromPicLib(data);
			// A null gallery path is ignored silently, with no toast.
			if (picPath != null) {
				hasPicture = 1;
				disposeCertificatePic(picPath);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.submitmonobjectdetail);
		initView();
		initData();
		bindListeners();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			Calendar calendar = Calendar.getInstance();
			// Opens on today's date. Any other id leaves dialog null.
			dialog = new DatePickerDialog(this, android.R.style.Theme_DeviceDefault_Light, new RemitDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			break;
		}
		return dialog;
	}
}
