/*
 * Small file helpers: whether a path exists, and deleting a file or a whole directory.
 */
package com.android.qqxd.loan.utils;

import java.io.File;

public class FileUtil {

	public static boolean isExistDir(String path) {
		return path != null && new File(path).exists();
	}

	// 删除文件或目录
	public static void deleteFile(String path) {
		deleteFile(new File(path));
	}

	private static void deleteFile(File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteFile(child);
				}
			}
		}
		file.delete();
	}
}
