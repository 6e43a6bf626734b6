/*
 * Answers questions about external storage: whether it is mounted, its total and free bytes, and
 * which cache or download directory path to use. When storage is not mounted, the directory
 * methods fall back to internal storage paths. Both directory paths end in a slash so file names
 * can be appended directly.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtil {

    public static long getAvailableStore() {
        if (hasSdCard()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long availBlocks = sf.getAvailableBlocks();
            // Free bytes are available blocks times block size; for example, 1000 blocks of 4096
            // bytes give 4,096,000. The method returns 0 when no storage is mounted.
            return availBlocks * blockSize;
        }
        return 0;
    }

    public static String getCacheDir(Context ctx) {
        String cachePath = null;

        if (hasSdCard()) {
            cachePath = ctx.getExternalCacheDir().getPath() + "/";
        } else {
            cachePath = ctx.getCacheDir().getPath() + "/";
        }
        return cachePath;
    }

    public static String getCacheFileDir(Context ctx) {
        String cachePath = null;
        if (hasSdCard()) {
            // When mounted, uses the app-specific Downloads folder under external files; otherwise
            // it uses the internal files directory.
            cachePath = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                    + "/";
        } else {
            cachePath = ctx.getFilesDir().getPath() + "/";
        }
        return cachePath;
    }

    public static long getTotalStore() {
        if (hasSdCard()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            return blockSize * blockCount;
        }
        return 0;
    }

    // size is compared directly against the available bytes
    public static boolean isAvaiableSpace(int size) {
        boolean ishasSpace = false;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String sdcard = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(sdcard);
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getAvailableBlocks();
            long availableSpare = (blocks * blockSize);
            // A size exactly equal to the free space counts as enough; unmounted storage leaves
            // the result false.
            if (size <= availableSpare) {
                ishasSpace = true;
            }
        }
        return ishasSpace;
    }

    public static boolean hasSdCard() {
        // Only the fully mounted state counts; read-only or removed storage returns false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }
}
