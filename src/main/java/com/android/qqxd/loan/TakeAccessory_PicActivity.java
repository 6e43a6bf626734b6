/*
 * Shows one loan attachment passed in the launching intent and lets the user replace its picture.
 * onCreate registers the activity in LocationUtils.activityList, finds the views, then reads the
 * Attachment extra and fills the title, image and status views before wiring three click
 * listeners. The attachment's remote URL is kept in imagePath and loaded asynchronously unless its
 * status is 2. A new picture from the camera or gallery is downsampled, saved as a JPEG named by
 * the current time, and its path replaces imagePath. Fields such as mode, path, localPath and the
 * submit task are set only through the static setters, so code outside this class owns their
 * values.
 */
package com.android.qqxd.loan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.entity.Attachment;
import com.android.qqxd.loan.others.TimeOutHandler;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.ImageUtils;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.MediaFile;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AccessoryImageLoadingListener;
import unnamed.AccessoryPicClickListener;
import unnamed.AccessoryPicSubmitClickListener;
import unnamed.AccessoryPicSubmitTask;
import unnamed.PicFinishClickListener;

public class TakeAccessory_PicActivity extends BaseActivity {

	private EditText titleEdit = null;

	private ImageView picView = null;

	private TextView statusText = null;

	private Button reuploadButton = null;
	private Button submitButton = null;

	/**
	 * Null when the intent has no Attachment extra; showAttachment then shows only the default
	 * image and id stays "0".
	 */
	private Attachment attachment = null;

	private TimeChecker timeChecker = null;

	private GetPicture pictureHelper = null;

	AlertDialog alertDialog = null;

	/**
	 * Written and read only through setLocalPath and getLocalPath.
	 */
	private String localPath = null;
	private AccessoryPicSubmitTask accessoryListener = null;

	/**
	 * Set to 1 only after a camera result; a gallery result leaves it unchanged, so it stays 0
	 * unless the camera was used earlier in this activity.
	 */
	private int picSource = 0;

	public static AccessoryPicSubmitTask getAccessoryListener(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.accessoryListener;
	}

	public static void setMode(TakeAccessory_PicActivity takeAccessoryActivity, int mode) {
		takeAccessoryActivity.mode = mode;
	}

	public static void setPath(TakeAccessory_PicActivity takeAccessoryActivity, String path) {
		takeAccessoryActivity.path = path;
	}

	public static void setAccessoryListener(TakeAccessory_PicActivity takeAccessoryActivity, AccessoryPicSubmitTask listener) {
		takeAccessoryActivity.accessoryListener = listener;
	}

	/**
	 * Holds the attachment's remote URL after showAttachment, or the local path of the saved copy
	 * after disposePic; null when neither has happened.
	 */
	private String imagePath = null;
	private ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
	/**
	 * Stays "0" unless an attachment is shown, then becomes its id as text.
	 */
	private String id = "0";
	private int mode = 0;
	private TextView memoText = null;
	private RelativeLayout memoLayout = null;

	private String path = null;

	/**
	 * Copies the attachment's id and title into this screen and locks the title field when
	 * is_title_fixed is true.
	 */
	private void showAttachment(Attachment attachment) {
		// The built options are not used for loading below
		new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.account_ico).showImageForEmptyUri(R.drawable.default_error).showImageOnFail(R.drawable.default_error).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(20)).displayer(new FadeInBitmapDisplayer(1000)).build();
		if (attachment != null) {
			id = String.valueOf(attachment.id);
			titleEdit.setText(attachment.title);
			if (attachment.is_title_fixed) {
				titleEdit.setEnabled(false);
			}
			// A null or empty URL shows the default image and leaves imagePath unchanged.
			if (attachment.fileurl == null || attachment.fileurl.equals("")) {
				picView.setImageResource(R.drawable.default_image);
			} else {
				imagePath = attachment.fileurl;
				// Status 2 shows the placeholder even though imagePath keeps the URL; any other
				// status loads the image asynchronously, and AccessoryImageLoadingListener
				// receives the result.
				if (attachment.status != 2) {
					ImageLoader.getInstance().loadImage(attachment.fileurl, new AccessoryImageLoadingListener(this));
				} else {
					picView.setImageResource(R.drawable.default_image);
				}

			}
			// Each status sets its own label and colour. Only status 1 hides the reupload button,
			// and only -1 shows the memo and relabels that button. Any other value leaves the
			// label and memo visibility as the layout set them.
			if (attachment.status == 1) {
				statusText.setText("已通过");
				statusText.setTextColor(Color.parseColor("#666666"));
				reuploadButton.setClickable(false);
				reuploadButton.setVisibility(View.GONE);
				memoText.setVisibility(View.GONE);
				memoLayout.setVisibility(View.GONE);
			} else if (attachment.status == 0) {
				statusText.setText("审核中");
				statusText.setTextColor(Color.parseColor("#38c8eb"));
				memoText.setVisibility(View.GONE);
				memoLayout.setVisibility(View.GONE);
			} else if (attachment.status == -1) {
				statusText.setText("未通过");
				memoText.setVisibility(View.VISIBLE);
				memoLayout.setVisibility(View.VISIBLE);
				statusText.setTextColor(Color.parseColor("#fa715c"));
				// Reads the memo from the field rather than the parameter; loadAttachment passes
				// the field in, so both are the same object.
				memoText.setText(this.attachment.memo);
				reuploadButton.setText("更改补充附件");
			} else if (attachment.status == 2) {
				statusText.setText("待处理");
				memoText.setVisibility(View.GONE);
				memoLayout.setVisibility(View.GONE);
				statusText.setTextColor(Color.parseColor("#00d887"));
			}
		} else {
			picView.setImageResource(R.drawable.default_image);
		}

	}

	private void addListener() {
		submitButton.setOnClickListener(new PicFinishClickListener(this));
		picView.setOnClickListener(new AccessoryPicClickListener(this));
		reuploadButton.setOnClickListener(new AccessoryPicSubmitClickListener(this));
	}

	public static ProgressDialogUtils getProgressDialogUtils(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.pDialogUtils;
	}

	public static void setLocalPath(TakeAccessory_PicActivity takeAccessoryActivity, String path) {
		takeAccessoryActivity.localPath = path;
	}

	/**
	 * Must run after initView, because showAttachment writes into the views it finds.
	 */
	private void loadAttachment() {
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);

		pictureHelper = new GetPicture(this);

		attachment = (Attachment) getIntent().getSerializableExtra("Attachment");

		showAttachment(attachment);

	}

	public static TimeChecker getTimeChecker(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.timeChecker;
	}

	public static String getImagePath(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.imagePath;
	}

	public static String getLocalPath(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.localPath;
	}

	public static String getId(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.id;
	}

	public static int getMode(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.mode;
	}

	public static int getPicSource(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.picSource;
	}

	public static String getPath(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.path;
	}

	private void initView() {

		titleEdit = (EditText) findViewById(R.id.accessoryTitle);

		picView = (ImageView) findViewById(R.id.accessoryImage);

		statusText = (TextView) findViewById(R.id.accessoryStatus);

		reuploadButton = (Button) findViewById(R.id.accessoryReSubmit);

		submitButton = (Button) findViewById(R.id.accessorySubmit);

		memoText = (TextView) findViewById(R.id.reasonText);

		memoLayout = (RelativeLayout) findViewById(R.id.reasonLayout);
	}

	public static EditText getTitleEdit(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.titleEdit;
	}

	public static ImageView getPicView(TakeAccessory_PicActivity takeAccessoryActivity) {
		return takeAccessoryActivity.picView;
	}

	/**
	 * Example: a photo 3000 wide and 4000 high against 480x800 gives round(6.25)=6 and
	 * round(8.33)=8 as width and height ratios, so the smaller, 6, is used. An image already
	 * within 480x800 returns 1 and is decoded at full size.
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
	 * On decode failure only a toast appears, and imagePath keeps the path just picked. On success
	 * imagePath moves to the saved copy, whose name has one-second resolution, so a second save in
	 * the same second overwrites it. If the file cannot be opened, imagePath keeps the source path
	 * and the view is left unchanged.
	 */
	public void disposePic(String path) {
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
			// The finally block flushes and closes the stream on every path, including a failed
			// open where dos stays null and is skipped.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, dos);
			imagePath = finalPicPath;

			picView.setImageBitmap(ImageUtils.cutBmp(bitmap));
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
	 * The first decode reads only the dimensions; the second decodes pixels at the sample size
	 * computed for a 480x800 target. A file that cannot be decoded yields null, which disposePic
	 * reports with a toast.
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
		case 4369: // picture taken with the camera
			if (resultCode == Activity.RESULT_OK) {
				imagePath = pictureHelper.resultFromCamera();
				// The camera path must be non-null and of an image file type. The gallery branch
				// below checks only for null, but it also shows the failure toast.
				if (imagePath != null && MediaFile.isImageFileType(imagePath)) {
					picSource = 1;
					disposePic(imagePath);
				} else {
					Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
				}

			}
			break;
		case 8738: // picture chosen from the gallery
			if (resultCode != Activity.RESULT_OK) {
				break;
			}
			imagePath = pictureHelper.resultFromPicLib(data);
			if (imagePath != null) {
				disposePic(imagePath);
			} else {
				Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_accessory_pic);
		// Adds this activity to the shared static list in LocationUtils; this class never removes
		// it.
		LocationUtils.activityList.add(this);
		// Keeps the soft keyboard hidden on entry even though the title field can be edited.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initView();
		loadAttachment();
		// Runs last so the listeners attach to views already found and filled.
		addListener();

	}

}
