/*
 * Prepares SD-card storage on first launch. prepareData returns false after a toast when no SD
 * card is available. Otherwise it records the screen pixels, creates the image, cache and data
 * directories, copies the district data file into the data directory, and returns true. Directory
 * creation comes before the copy, so the data directory exists when districtDataFile is written
 * inside it.
 */
package com.android.qqxd.loan.others;

import android.content.Context;
import android.widget.Toast;

import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.utils.FileUtils;
import com.android.qqxd.loan.utils.GetAndroidScreenSize;
import com.android.qqxd.loan.utils.HardwareStateCheck;

import java.io.File;

/**
 * 程序在第一次启动时所作的准备工作
 **/
public class DoInFirstOpenApp {
	
	private File appDataDir = new File(ConstantsSDPath.APP_DATA_SD_PATH);
	private File districtDataFile = new File(appDataDir, "district_data");
	private File fileImagePath = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
	private File cacheDir = new File(ConstantsSDPath.APP_CACHE_SD_PATH);

	private static void loadScreenPixels(Context context){
		GetAndroidScreenSize.getScreenPixels(context);
	}
	
	private static void noop(Context context){
		//no operation is need
	}

	
	//复制地区数据文件到SD卡上
	private void copyDistrictData(Context context){
		FileUtils.copyDatabaseToSD(context, districtDataFile, "district_data", 12);
	}

	private void createDirectories(){
		//创建文件夹
		if (!fileImagePath.exists()){
			fileImagePath.mkdirs();
		}
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// mkdirs results are not checked, so a directory that cannot be created is not reported
		// here.
		if(!appDataDir.exists()){
			appDataDir.mkdirs();
		}
	}

	public boolean prepareData(Context context){
		// Checked first, so nothing is measured, created or copied when the card is missing.
		if(!HardwareStateCheck.isSdCardAvailable()){
			Toast.makeText(context, "您的SD卡无法被识别,请检查", Toast.LENGTH_SHORT).show();
			return false;
		}
		loadScreenPixels(context);
		noop(context);
		createDirectories();
		copyDistrictData(context);
		return true;
	}
	
}
