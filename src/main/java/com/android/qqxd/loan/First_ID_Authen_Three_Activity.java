/*
 * Collects three photos on one screen, a first picture plus a front and a back image, and submits
 * them together. Each picture arrives through onActivityResult, is decoded at reduced size by
 * getSmallBitmap, re-saved as a quality-40 JPEG under a timestamped name in
 * ConstantsSDPath.APP_IMAGE_SD_PATH, and shown as a cropped thumbnail. The three path fields and
 * the three state flags are the shared state: the flags decide which option dialog a tap opens,
 * and the paths gate submission. Helper listeners and SubmitFirstIdPhotosTask reach private state
 * through the static getters. onCreate must run initView before addListener, and initData must
 * create picHelper before any result arrives.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.ImageUtils;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MediaFile;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.NoticeDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.FirstPicCameraListener;
import unnamed.FrontCameraListener;
import unnamed.BackCameraListener;
import unnamed.PhotoOptionClickListener;
import unnamed.FrontPhotoClickListener;
import unnamed.BackPhotoClickListener;
import unnamed.SubmitFirstIdPhotosTask;

public class First_ID_Authen_Three_Activity extends BaseActivity implements
		View.OnClickListener {

	private Button btnBack = null, btnSubmit = null;
	private ImageView imgFirstPic = null;
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	private TimeChecker timeChecker;
	/**
	 * firstPicPath is the path checked on submit; picPath is set alongside it only by disposePic
	 * and is exposed through getPicPath.
	 */
	private String firstPicPath = null,picPath=null;

	private GetPicture picHelper = null;
	/**
	 * Each flag is 0 until a camera result is accepted for its slot and then 1; the first-picture
	 * flag is set only by the camera branch, not by the picture-library branch.
	 */
	private int firstPicState = 0, frontState = 0, backState = 0;

	private TextView btnExample = null;

	/**
	 * The running upload task is kept here so getUploadTask can hand it to other classes; it stays
	 * null until a valid submit.
	 */
	private SubmitFirstIdPhotosTask uploadTask = null;
	/**
	 * Static accessors like this one take the activity explicitly, so outside listener and task
	 * classes can read private fields without instance getters.
	 */
	public static SubmitFirstIdPhotosTask getUploadTask(
			First_ID_Authen_Three_Activity anls) {
		return anls.uploadTask;
	}

	private ImageView imgFront = null, imgBack = null;
	/**
	 * Public, so outside classes can read or write them directly; each first holds the raw camera
	 * path, then the compressed copy's path once dispose succeeds.
	 */
	public String uploadPhotoPathFront = null,uploadPhotoPathBack = null;

	/**
	 * Shown once the first picture exists or its flag is 1; the dialog gives camera and preview
	 * choices, handled by PhotoOptionClickListener.
	 */
	private void showFirstPhotoDialog() {
		try {
			NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this,
					"选择图片位置", new String[] { "手机拍照", "预览大图" },
					new PhotoOptionClickListener(this), null, true);
		} catch (Exception e) {
			showShortToast("操作图片出现问题");
		}

	}

	/**
	 * Unlike the first-picture dialog, this one also offers the phone album option.
	 */
	private void showFrontPhotoDialog() {
		try {
			NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this,
					"选择图片位置", new String[] { "手机拍照", "手机相册", "预览大图" },
					new FrontPhotoClickListener(this), null, true);
		} catch (Exception e) {
			showShortToast("操作图片出现问题");
		}

	}

	private void showBackPhotoDialog() {
		try {
			NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this,
					"选择图片位置", new String[] { "手机拍照", "手机相册", "预览大图" },
					new BackPhotoClickListener(this), null, true);
		} catch (Exception e) {
			showShortToast("操作图片出现问题");
		}

	}

	/**
	 * Must run after initView, because every view field is still null before it.
	 */
	private void addListener() {
		btnSubmit.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnExample.setOnClickListener(this);
		imgFirstPic.setOnClickListener(this);
		imgFront.setOnClickListener(this);
		imgBack.setOnClickListener(this);
	}

	public static ProgressDialogUtils getProgressDialogUtils(
			First_ID_Authen_Three_Activity anls) {
		return anls.pDialogUtils;
	}

	public static TimeChecker getTimeChecker(First_ID_Authen_Three_Activity activity) {
		return activity.timeChecker;
	}

	public static String getPicPath(First_ID_Authen_Three_Activity anls) {
		return anls.picPath;
	}

	public static String getFirstPicPath(First_ID_Authen_Three_Activity anls) {
		return anls.firstPicPath;
	}

	public static int getFirstPicState(First_ID_Authen_Three_Activity anls) {
		return anls.firstPicState;
	}

	public static int getFrontState(First_ID_Authen_Three_Activity anls) {
		return anls.frontState;
	}

	public static int getBackState(First_ID_Authen_Three_Activity anls) {
		return anls.backState;
	}

	private void initData() {
		// The checker is built here, not at field declaration, so getTimeChecker returns null
		// before onCreate reaches initData.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		picHelper = new GetPicture(this);
	}

	private void initView() {
		btnBack = (Button) findViewById(R.id.btn_back);
		btnSubmit = (Button) findViewById(R.id.btn_sub);
		btnExample = (TextView) findViewById(R.id.btn_example);
		imgFirstPic = (ImageView) findViewById(R.id.img_first_pic);
		imgFront = (ImageView) findViewById(R.id.img_front);
		imgBack = (ImageView) findViewById(R.id.img_back);
	}

	/**
	 * Returns the power-free sample factor for BitmapFactory: the smaller of the rounded height
	 * and width ratios, or 1 if the image already fits. Example: a 1600x1200 source with target
	 * 800x480 gives round(2.0)=2 and round(2.5)=3, so the result is 2 and the decode is about
	 * 800x600.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Shrinks the picture at path, writes a new JPEG for the back slot, and only after a
	 * successful compress points uploadPhotoPathBack at the new file. If the output file cannot be
	 * opened, the exception is printed and uploadPhotoPathBack keeps whatever path it held before.
	 */
	public void disposeBackPic(String path) {
		Bitmap bmpCutPhoto = getSmallBitmap(path);
		if (bmpCutPhoto == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		// The name has one-second resolution, so two pictures processed in the same second get the
		// same file name and the later write replaces the earlier file.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String name = sdf.format(new Date(System.currentTimeMillis()));
		String photoPath = ConstantsSDPath.APP_IMAGE_SD_PATH + name + ".jpg";

		// 创建图片保存目录
		File path2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!path2.exists()) {
			// mkdir creates only the last directory level, and its result is not checked; a
			// missing parent makes the FileOutputStream below fail.
			path2.mkdir();
		}
		File photoFile = new File(photoPath);
		OutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(
					photoFile));
			bmpCutPhoto.compress(CompressFormat.JPEG, 40, outputStream);
			uploadPhotoPathBack = photoPath;
			// The thumbnail is a cropped copy from ImageUtils.cutBmp; the saved file keeps the
			// full downscaled image.
			imgBack.setImageBitmap(ImageUtils.cutBmp(bmpCutPhoto));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					// Flushing before close pushes the buffered JPEG bytes to disk; it runs in
					// finally so a partly written stream is still closed.
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Same flow as disposeBackPic, but writes to uploadPhotoPathFront and the front thumbnail.
	 */
	public void disposeFrontPic(String path) {
		Bitmap bmpCutPhoto = getSmallBitmap(path);
		if (bmpCutPhoto == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String name = sdf.format(new Date(System.currentTimeMillis()));
		String photoPath = ConstantsSDPath.APP_IMAGE_SD_PATH + name + ".jpg";

		// 创建图片保存目录
		File path2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!path2.exists()) {
			path2.mkdir();
		}
		File photoFile = new File(photoPath);
		OutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(
					photoFile));
			bmpCutPhoto.compress(CompressFormat.JPEG, 40, outputStream);
			uploadPhotoPathFront = photoPath;
			imgFront.setImageBitmap(ImageUtils.cutBmp(bmpCutPhoto));

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Same flow for the first picture; on success both firstPicPath and picPath point at the
	 * compressed copy.
	 */
	public void disposePic(String path) {
		Bitmap bmpCutPhoto = getSmallBitmap(path);
		if (bmpCutPhoto == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String name = sdf.format(new Date(System.currentTimeMillis()));
		String photoPath = ConstantsSDPath.APP_IMAGE_SD_PATH + name + ".jpg";

		// 创建图片保存目录
		File path2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!path2.exists()) {
			path2.mkdir();
		}
		File photoFile = new File(photoPath);
		OutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(
					photoFile));
			bmpCutPhoto.compress(CompressFormat.JPEG, 40, outputStream);
			firstPicPath = photoPath;
			picPath=firstPicPath;
			imgFirstPic.setImageBitmap(ImageUtils.cutBmp(bmpCutPhoto));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.flush();
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

	}

	/**
	 * Decodes twice: the first pass with inJustDecodeBounds only fills outWidth and outHeight, the
	 * second decodes pixels at the chosen sample size. It returns null when the file cannot be
	 * decoded, which every dispose method turns into a failure toast.
	 */
	public Bitmap getSmallBitmap(String filePath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// The 480 width by 800 height target is passed to calculateInSampleSize as reqWidth and
		// reqHeight.
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code belongs to one image slot and one source; results that are not
		// RESULT_OK are ignored without a message.
		switch (requestCode) {

		case 8738: {
			if (resultCode != RESULT_OK) {
				break;
			}
			// Picture-library result for the first slot: the chosen file is processed, but
			// firstPicState stays unchanged.
			firstPicPath = picHelper.resultFromPicLib(data);
			if (firstPicPath != null) {

				disposePic(firstPicPath);
			} else {
				Toast.makeText(First_ID_Authen_Three_Activity.this,
						"添加图片失败", Toast.LENGTH_SHORT).show();
			}

			break;
		}

		case 4369: {
			if (resultCode != RESULT_OK) {
				break;
			}
			// resultFromCamera is called again for each use below, so all calls must return the
			// same path.
			if (picHelper.resultFromCamera() == null
					|| picHelper.resultFromCamera().equals("")) {
				Toast.makeText(First_ID_Authen_Three_Activity.this,
						"添加图片失败", Toast.LENGTH_SHORT).show();
			} else {
				firstPicPath = picHelper.resultFromCamera();
				disposePic(firstPicPath);
				firstPicState = 1;
			}

			break;
		}

		// Front camera result: the path must be non-null and recognised as an image by MediaFile
		// before processing.
		case 26214: {
			if (resultCode == RESULT_OK) {
				uploadPhotoPathFront = picHelper.resultFromCamera();
				if (uploadPhotoPathFront == null
						|| !MediaFile.isImageFileType(uploadPhotoPathFront)) {
					Toast.makeText(First_ID_Authen_Three_Activity.this,
							"添加图片失败", Toast.LENGTH_SHORT).show();
					// Returning here skips the break and exits the method directly, with the same
					// effect.
					return;
				}

				// The flag is set before decoding, so it stays 1 even if disposeFrontPic then
				// fails to decode the file.
				frontState = 1;
				disposeFrontPic(uploadPhotoPathFront);
			}

			break;
		}

		// Back camera result, checked and processed the same way as the front case.
		case 34952: {
			if (resultCode == RESULT_OK) {
				uploadPhotoPathBack = picHelper.resultFromCamera();
				if (uploadPhotoPathBack == null
						|| !MediaFile.isImageFileType(uploadPhotoPathBack)) {
					Toast.makeText(First_ID_Authen_Three_Activity.this,
							"添加图片失败", Toast.LENGTH_SHORT).show();
					return;
				}

				backState = 1;
				disposeBackPic(uploadPhotoPathBack);
			}

			break;
		}
		default:

			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back: {
			finish();
			break;
		}
		case R.id.btn_example: {
			startActivity(new Intent(this, ExamplePhoto_Activity.class));
			break;
		}
		// With the flag still 0 and no picture yet, only a camera-only dialog is offered;
		// otherwise the fuller dialog appears.
		case R.id.img_first_pic: {
			String strTemp = firstPicPath;
			if (firstPicState == 0) {
				if (strTemp == null || strTemp.equals("")) {
					try {
						NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this, "选择图片位置",
								new String[] { "手机拍照" },
								new FirstPicCameraListener(this), null, true);
					} catch (Exception e) {
						showShortToast("操作图片出现问题");
					}

				} else {
					showFirstPhotoDialog();
				}
			}

			else {
				showFirstPhotoDialog();
			}
			break;
		}

		case R.id.img_front: {
			String strTemp = uploadPhotoPathFront;
			if (frontState == 0) {
				if (strTemp == null || strTemp.equals("")) {
					try {
						NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this, "选择图片位置",
								new String[] { "手机拍照" },
								new FrontCameraListener(this), null,
								true);
					} catch (Exception e) {
						showShortToast("操作图片出现问题");
					}

				} else {
					showFrontPhotoDialog();
				}
			}

			else {
				showFrontPhotoDialog();
			}
			break;
		}

		case R.id.img_back: {
			String strTemp = uploadPhotoPathBack;
			// Only backState decides here; unlike the other two slots, an existing back path alone
			// does not open the fuller dialog.
			if (backState == 0) {
				try {
					NoticeDialog.showListViewDialog(First_ID_Authen_Three_Activity.this, "选择图片位置",
							new String[] { "手机拍照" },
							new BackCameraListener(this), null,
							true);
				} catch (Exception e) {
					showShortToast("操作图片出现问题");
				}

			} else {
				showBackPhotoDialog();
			}

			break;
		}
		case R.id.btn_sub: {

			// All three paths must be non-empty before any file is checked; a single missing one
			// shows the "submit all three together" toast.
			if (firstPicPath == null || firstPicPath.equals("")
					|| uploadPhotoPathFront == null
					|| uploadPhotoPathFront.equals("")
					|| uploadPhotoPathBack == null
					|| uploadPhotoPathBack.equals("")) {
				showLongToast("三张照片要一起提交哦");
			} else {
				File filePhoto1 = new File(firstPicPath);
				File filePhoto2 = new File(uploadPhotoPathFront);
				File filePhoto3 = new File(uploadPhotoPathBack);
				// Each file must exist and its path must contain ".jpg" anywhere, not only as the
				// ending; the dispose methods always produce such paths.
				if ((filePhoto1.exists() && firstPicPath.indexOf(".jpg") != -1)
						&& (filePhoto2.exists() && uploadPhotoPathFront
								.indexOf(".jpg") != -1)
						&& (filePhoto3.exists() && uploadPhotoPathBack
								.indexOf(".jpg") != -1)) {
					// 检查网络是否可用
					if (HardwareStateCheck.isConect(this)) {
						// A missing or empty token is treated as an expired login, and no task is
						// started.
						if (Constants.TOKEN == null || Constants.TOKEN.length() <= 0) {
							showShortToast("登录超时,请重新登录");

						} else {
							// A new task is created for each submit because an AsyncTask-style
							// execute can run only once per instance.
							uploadTask = new SubmitFirstIdPhotosTask(this);
							uploadTask.execute();
						}
					} else {
						showShortToast("您的网络出错了，请检查网络连接");
					}

				} else {
					showLongToast("您尚未操作照片");
				}

			}

			break;
		}

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.repaid_add_friends1);
		// The activity registers itself in this shared list at creation; nothing in this class
		// removes it.
		LocationUtils.activityList.add(this);
		// Keeps the soft keyboard hidden whenever this screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initView();
		initData();
		addListener();
	}

}
