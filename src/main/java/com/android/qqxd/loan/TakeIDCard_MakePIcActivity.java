/*
 * Lets the user add three identity-card photos, shows their review status, and passes clicks and
 * submission to separate listener classes. onCreate inflates the layout and binds the views in
 * initView. initData then builds a TimeChecker and a GetPicture and calls refreshView, which reads
 * the stored Userinfo to set the status texts and starts async ImageLoader loads of any saved
 * photos. Camera results arrive in onActivityResult, where the request code picks one of three
 * dispose methods. Each dispose method downsamples the picture, writes a JPEG copy under
 * ConstantsSDPath.APP_IMAGE_SD_PATH, stores that path and shows a cropped preview, which the
 * listeners later read through the static getters.
 */
package com.android.qqxd.loan;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.data.OperateUserinfoDB;
import com.android.qqxd.loan.entity.Userinfo;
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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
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

import unnamed.PicLoadListener;
import unnamed.FrontLoadListener;
import unnamed.BackLoadListener;
import unnamed.PicClickListener;
import unnamed.FrontClickListener;
import unnamed.BackClickListener;
import unnamed.IdCardPhotosSubmitClickListener;
import unnamed.LeftClickListener;
import unnamed.RightClickListener;
import unnamed.PhotoCallback;

/*
 * 拍摄身份证照片
 */
public class TakeIDCard_MakePIcActivity extends BaseActivity {

	/**
	 * Created in initData and exposed only through getTimeChecker, so it is null until onCreate
	 * has run initData.
	 */
	private TimeChecker timeChecker;
	/**
	 * Built eagerly with the activity, so getDialogUtils never returns null even before onCreate.
	 */
	private ProgressDialogUtils dialogUtils = new ProgressDialogUtils();
	private ImageView picView = null;// 身份证正拍图片
	private Button submitButton = null;// 提交按钮
	private TextView leftButton = null;// 返回按钮
	private TextView rightButton = null;// 完成按钮
	private GetPicture picturePicker = null;// 图片选择器
	private TextView statusView = null;// 审核状态
	AlertDialog alertDialog = null;// 提示框

	/**
	 * After a successful disposePic this holds the path of the compressed copy, not the camera's
	 * original file.
	 */
	private String picPath = "";// 身份证正拍图片路径
	private int cameraFlag = 0;// 是否从相机里选图片 0:否 1：是
	private Userinfo userinfo = null;// 用户信息
	private TextView memoView = null;// 备注(错误信息)

	private ImageView frontImageView = null;// 身份证正面图片

	private ImageView backImageView = null;// 身份证反面图片

	/**
	 * onActivityResult first stores the raw camera path here; disposeFrontPic replaces it with the
	 * compressed copy's path once the JPEG write succeeds.
	 */
	private String uploadPhotoPathFront = "";// 手拿身份证正面照片路径
	private String uploadPhotoPathBack = "";// 手拿身份证反面照片路径
	private int frontFlag = 0;// 正面照片标志位 0：未设置 1：已设置
	private int backFlag = 0;// 反面照片标志位 0：未设置 1：已设置

	/**
	 * Only written through setPhotoCallback and only read through getPhotoCallback; nothing in
	 * this class calls it.
	 */
	private PhotoCallback photoCallback = null;

	private RelativeLayout maskLayout = null;// 遮罩
	private View maskView = null;// 图标

	/**
	 * The shared ImageLoader singleton; onCreate must call init on it before refreshView issues
	 * any loadImage call.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Must run after initView, because every view here is null until findViewById has assigned it.
	 */
	private void addListener() {
		picView.setOnClickListener(new PicClickListener(this));
		frontImageView.setOnClickListener(new FrontClickListener(this));
		backImageView.setOnClickListener(new BackClickListener(this));
		submitButton.setOnClickListener(new IdCardPhotosSubmitClickListener(this));
		leftButton.setOnClickListener(new LeftClickListener(this));
		rightButton.setOnClickListener(new RightClickListener(this));
	}

	/**
	 * 获取对话框
	 * 
	 * @name getDialogUtils
	 * @return ProgressDialogUtils
	 */
	public static ProgressDialogUtils getDialogUtils(
			TakeIDCard_MakePIcActivity activity) {
		// Static accessor so listener classes outside this class can reach the private field; the
		// other static getters and the setter below follow the same pattern.
		return activity.dialogUtils;
	}

	private void refreshView() {
		// Reloads the user record from the database on every call, so the status shown matches the
		// stored state rather than anything cached in this activity.
		userinfo = OperateUserinfoDB.getInstance().getUserinfo();
		// Three review states are handled: 1 hides the submit button and mask, 0 keeps submit
		// enabled, and -1 also shows the memo and the mask. Any other value leaves these views as
		// they were.
		if (userinfo.getCitizenphoto_verified() == 1) {// 已通过审核
			statusView.setText("已通过");
			statusView.setTextColor(Color.parseColor("#666666"));
			submitButton.setClickable(false);
			submitButton.setVisibility(View.GONE);
			maskLayout.setVisibility(View.GONE);
		} else if (userinfo.getCitizenphoto_verified() == 0) {// 审核中
			statusView.setText("审核中");
			submitButton.setClickable(true);
			statusView.setTextColor(Color.parseColor("#38c8eb"));
			maskLayout.setVisibility(View.GONE);
		} else if (userinfo.getCitizenphoto_verified() == -1) {// 未通过审核
			memoView.setText(userinfo.getCitizenphoto_memo());
			statusView.setText("未通过");
			submitButton.setClickable(true);
			statusView.setTextColor(Color.parseColor("#fa715c"));
			maskLayout.setVisibility(View.VISIBLE);
			maskView.setVisibility(View.VISIBLE);
		}

		@SuppressWarnings("deprecation")
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(2130837606) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(2130837606) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(2130837606) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
		.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
		.displayer(new RoundedBitmapDisplayer(20)) // 是否设置为圆角，弧度为多少
		.displayer(new FadeInBitmapDisplayer(500)) // 是否图片加载好后渐入的动画时间
		.build(); // 构建完成

		@SuppressWarnings("deprecation")
		DisplayImageOptions options2 = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.shoupaizhen_img) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.shoupaizhen_img) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.shoupaizhen_img) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
		.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
		.displayer(new RoundedBitmapDisplayer(20)) // 是否设置为圆角，弧度为多少
		.displayer(new FadeInBitmapDisplayer(1000)) // 是否图片加载好后渐入的动画时间
		.build(); // 构建完成

		@SuppressWarnings("deprecation")
		DisplayImageOptions options3 = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.shoupaizhen_img) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.shoupaizhen_img) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.shoupaizhen_img) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
		.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
		.displayer(new RoundedBitmapDisplayer(20)) // 是否设置为圆角，弧度为多少
		.displayer(new FadeInBitmapDisplayer(1000)) // 是否图片加载好后渐入的动画时间
		.build(); // 构建完成
		
		// 身份证正面照
		if (userinfo.getCitizenphoto_url() != null && !userinfo.getCitizenphoto_url().equals("")) {// 如果存在图片，显示图片
			String imageUrl = userinfo.getCitizenphoto_url();
			if(!imageUrl.startsWith("h")){
				imageUrl = "file://"+imageUrl;
			}
			// 加载图片。
			imageLoader.loadImage(imageUrl, new PicLoadListener(
					this));
		} else {
			// With no stored URL, a fixed drawable resource id is shown directly, and no load is
			// started.
			picView.setImageResource(2130837641);
		}
		// 身份证正反面照
		if (userinfo.getCitizenphoto_url2() != null && !userinfo.getCitizenphoto_url2().equals("")) {// 如果存在图片，显示图片
			String imageUrl = userinfo.getCitizenphoto_url2();
			if(!imageUrl.startsWith("h")){
				imageUrl = "file://"+imageUrl;
			}
			// 加载图片。
			imageLoader.loadImage(imageUrl, new FrontLoadListener(this));
		} else {
			// The second stored photo fills frontImageView through FrontLoadListener, while the
			// first fills picView through PicLoadListener.
			frontImageView.setImageResource(2130837641);
		}
		// 身份证反面照
		if (userinfo.getCitizenphoto_url3() != null && !userinfo.getCitizenphoto_url3().equals("")) {// 如果存在图片，显示图片
			String imageUrl = userinfo.getCitizenphoto_url3();
			if(!imageUrl.startsWith("h")){
				imageUrl = "file://"+imageUrl;
			}
			// 加载图片。
			imageLoader.loadImage(imageUrl, new BackLoadListener(this));
		} else {
			// The back view falls back to a named drawable, unlike the two views above.
			backImageView.setImageResource(R.drawable.shoupaizhen_img2);
		}
	}

	public static TimeChecker getTimeChecker(TakeIDCard_MakePIcActivity activity) {
		return activity.timeChecker;
	}

	public static String getPicPath(TakeIDCard_MakePIcActivity activity) {
		return activity.picPath;
	}

	public static String getFrontPhotoPath(TakeIDCard_MakePIcActivity activity) {
		return activity.uploadPhotoPathFront;
	}

	public static String getBackPhotoPath(TakeIDCard_MakePIcActivity activity) {
		return activity.uploadPhotoPathBack;
	}

	public static ImageView getPicImageView(TakeIDCard_MakePIcActivity activity) {
		return activity.picView;
	}

	public static ImageView getFrontImageView(TakeIDCard_MakePIcActivity activity) {
		return activity.frontImageView;
	}

	public static ImageView getBackImageView(TakeIDCard_MakePIcActivity activity) {
		return activity.backImageView;
	}

	public static int getCameraFlag(TakeIDCard_MakePIcActivity activity) {
		return activity.cameraFlag;
	}

	public static Userinfo getUserinfo2(TakeIDCard_MakePIcActivity activity) {
		return activity.userinfo;
	}

	public static int getFrontFlag(TakeIDCard_MakePIcActivity activity) {
		return activity.frontFlag;
	}

	public static int getBackFlag(TakeIDCard_MakePIcActivity activity) {
		return activity.backFlag;
	}

	public static PhotoCallback getPhotoCallback(
			TakeIDCard_MakePIcActivity activity) {
		return activity.photoCallback;
	}

	public static void setPhotoCallback(TakeIDCard_MakePIcActivity activity,
			PhotoCallback photoCallback) {
		activity.photoCallback = photoCallback;
	}

	/**
	 * @name initData
	 * @description 数据初始化加载数据
	 */
	private void initData() {
		// Built before refreshView runs; the listeners get this TimeChecker through
		// getTimeChecker.
		timeChecker = new TimeChecker(TimeOutHandler.timeOutHandler, 10);
		picturePicker = new GetPicture(this);

		// Needs initView to have run first, because refreshView writes to the status, memo, mask
		// and image views.
		refreshView();
	}

	/**
	 * @name initView
	 * @description 初始化界面
	 */
	private void initView() {
		leftButton = (TextView) findViewById(R.id.right_add);
		TextView middleButton = (TextView) findViewById(R.id.middle_button);
		rightButton = (TextView) findViewById(R.id.right_button);
		middleButton.setText(R.string.idcard);
		rightButton.setText(R.string.submit);
		rightButton.setVisibility(View.VISIBLE);
		picView = (ImageView) findViewById(R.id.card_img);
		submitButton = (Button) findViewById(R.id.upload_button);
		statusView = (TextView) findViewById(R.id.status);
		memoView = (TextView) findViewById(R.id.memo);
		frontImageView = (ImageView) findViewById(R.id.front_image_img);
		backImageView = (ImageView) findViewById(R.id.back_image_img);
		maskLayout = (RelativeLayout) findViewById(R.id.mask_layout);
		maskView = (View) findViewById(R.id.m1_view);
	}

	/**
	 * 将图片缩小到指定的大小
	 * 
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) { 
		// Reads only the sizes left by a bounds-only decode. Example: a 1920x2560 image with a
		// 480x800 target gives a height ratio of round(3.2)=3 and a width ratio of 4, and the
		// smaller value, 3, is returned.
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1; 
		// If the image already fits in both dimensions, the factor stays 1 and the image is
		// decoded at full size.
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			int heightRatio = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth); 
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 读取反面手持身份证图片处理
	 * @param picPath
	 */
	@SuppressLint("SimpleDateFormat")
	public void disposeBackPic(final String picPath) {
		// A null bitmap means the file could not be decoded; the method then shows a toast and
		// writes nothing.
		Bitmap smallBitmap = getSmallBitmap(picPath);
		if (smallBitmap == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		String picPath2 = "";
		File file2;
		// The copy is named after the current second, so two pictures processed within the same
		// second get the same name and the later one overwrites the earlier.
		String format = (new SimpleDateFormat("yyyyMMddHHmmss"))
				.format(new Date(System.currentTimeMillis()));
		picPath2 = ConstantsSDPath.APP_IMAGE_SD_PATH + format
				+ ".jpg";
		// File.mkdir creates only the last directory level, so the parent directories must already
		// exist for the write to succeed.
		file2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!file2.exists()) {
			file2.mkdir();
		}

		File file = new File(picPath2);
		BufferedOutputStream buff = null;
		try {
			buff = new BufferedOutputStream(new FileOutputStream(file));
			// Quality 40 trades detail for a smaller upload file; the path field changes only
			// after compress returns without an exception.
			smallBitmap.compress(Bitmap.CompressFormat.JPEG, 40, buff);
			uploadPhotoPathBack = picPath2;
			// The preview comes from the in-memory bitmap via ImageUtils.cutBmp, not from the file
			// that was just written.
			backImageView.setImageBitmap(ImageUtils.cutBmp(smallBitmap));
		} catch (FileNotFoundException e) {
			// When the file cannot be opened, uploadPhotoPathBack keeps the raw camera path set in
			// onActivityResult, and no toast is shown.
			e.printStackTrace();
		} finally {
			// Flush and close happen in finally, so the stream is released whether or not compress
			// succeeded.
			try {
				if (buff != null) {
					buff.flush();
					buff.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 读取正面手持身份证图片处理
	 * @param picPath
	 */
	public void disposeFrontPic(final String picPath) {
		// Same steps as disposeBackPic, but the result goes to uploadPhotoPathFront and
		// frontImageView.
		Bitmap smallBitmap = getSmallBitmap(picPath);
		if (smallBitmap == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		String picPath2 = "";
		File file2;
		String format = (new SimpleDateFormat("yyyyMMddHHmmss"))
				.format(new Date(System.currentTimeMillis()));
		picPath2 = ConstantsSDPath.APP_IMAGE_SD_PATH + format
				+ ".jpg";
		file2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!file2.exists()) {
			file2.mkdir();
		}

		File file = new File(picPath2);
		BufferedOutputStream buff = null;
		try {
			buff = new BufferedOutputStream(new FileOutputStream(file));
			smallBitmap.compress(Bitmap.CompressFormat.JPEG, 40, buff);
			uploadPhotoPathFront = picPath2;
			frontImageView.setImageBitmap(ImageUtils.cutBmp(smallBitmap));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (buff != null) {
					buff.flush();
					buff.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 身份证正面照处理
	 * @param picPath
	 */
	public void disposePic(String picPath) {
		// Same pipeline as the two methods above, with two differences: it also shows a toast when
		// the file cannot be opened, and it writes the picPath field.
		Bitmap smallBitmap = getSmallBitmap(picPath);
		if (smallBitmap == null) {
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			return;
		}
		
		final String picPath2;
		File file2;

		String format = (new SimpleDateFormat("yyyyMMddHHmmss"))
				.format(new Date(System.currentTimeMillis()));
		picPath2 = ConstantsSDPath.APP_IMAGE_SD_PATH + format
				+ ".jpg";
		file2 = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
		if (!file2.exists()) {
			file2.mkdir();
		}

		File file = new File(picPath2);
		BufferedOutputStream buff = null;
		try {
			buff = new BufferedOutputStream(new FileOutputStream(file));
			smallBitmap.compress(Bitmap.CompressFormat.JPEG, 40, buff);
			// The parameter shadows the field, so "this." is needed to store the compressed copy's
			// path instead of reassigning the parameter.
			this.picPath = picPath2;
			picView.setImageBitmap(ImageUtils.cutBmp(smallBitmap));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
		} finally {
			try {
				if (buff != null) {
					buff.flush();
					buff.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 对图片进行缩小
	@SuppressWarnings("deprecation")
	public Bitmap getSmallBitmap(String picPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight, without allocating pixel memory.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picPath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 480, 800);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		// Returns null if the path does not decode as an image; every dispose method checks for
		// this.
		return BitmapFactory.decodeFile(picPath, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code is routed to one of the three photo slots; any unknown code is
		// ignored.
		switch (requestCode) {
		case 26214:
			if (resultCode == RESULT_OK) {
				// Holds the raw camera path until disposeFrontPic replaces it with the compressed
				// copy's path.
				uploadPhotoPathFront = picturePicker.resultFromCamera();
				if (uploadPhotoPathFront != null
						&& MediaFile.isImageFileType(uploadPhotoPathFront)) {
					// The flag is set before disposeFrontPic runs, so it records that a file was
					// picked, whatever the decode outcome.
					frontFlag = 1;// 照片已设置
					disposeFrontPic(uploadPhotoPathFront);
				} else {
					Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 34952:
			if (resultCode == RESULT_OK) {
				uploadPhotoPathBack = picturePicker.resultFromCamera();
				if (uploadPhotoPathBack != null
						&& MediaFile.isImageFileType(uploadPhotoPathBack)) {
					backFlag = 1;// 照片已设置
					disposeBackPic(uploadPhotoPathBack);
				} else {
					Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		// Unlike the two cases above, this branch does not check resultCode, and it calls
		// resultFromCamera up to three times.
		case 4369:// 拍照
			if (null != picturePicker.resultFromCamera()
					&& !picturePicker.resultFromCamera().equals("")) {
				picPath = picturePicker.resultFromCamera();
				disposePic(picPath);
				// Set after disposePic returns, including when disposePic ended early with a
				// toast.
				cameraFlag = 1;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: the layout must be set before initView, the ImageLoader must be
		// initialised before initData loads images, and views must exist before addListener.
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.takeidcard_makepic_layout);
		// Registers this activity in a shared list so other code can finish it later.
		LocationUtils.activityList.add(this);// 加入activitylist等待销毁
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		initView();
		initData();
		addListener();
	}
}
