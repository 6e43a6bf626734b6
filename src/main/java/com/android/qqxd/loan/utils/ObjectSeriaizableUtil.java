/*
 * Caches objects with Java serialization in the app's private files directory, one file per name.
 * writeObject stores an object under a name, readObject returns it when given the same name, and
 * deleteObject removes one file or the whole directory. Errors are printed and swallowed, so
 * callers see only a null result or no effect.
 */
package com.android.qqxd.loan.utils;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectSeriaizableUtil {

	// 删除文件
	public static void deleteObject(Context ctx) {
		// With no filename, the whole files directory path is passed for deletion.
		String path = ctx.getFilesDir().toString();
		if (FileUtil.isExistDir(path)) {
			try {
				FileUtil.deleteFile(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 删除文件
	public static void deleteObject(Context ctx, String filename) {
		String path = ctx.getFilesDir().toString() + "/" + filename;
		if (FileUtil.isExistDir(path)) {
			try {
				FileUtil.deleteFile(path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取一个文件
	 * 
	 * @param ctx
	 */
	public static Object readObject(Context ctx, String filename) {
		Object o = null;
		String path = ctx.getFilesDir().toString() + "/" + filename;
		// Returns null when the file is absent or cannot be read or deserialized; the caller must
		// cast the result.
		if (FileUtil.isExistDir(path)) {
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(ctx.openFileInput(filename));
				o = ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (ois != null) {
						ois.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return o;
	}

	/**
	 * 缓存文件
	 * 
	 * @param ctx
	 *            上下文
	 * @param obj
	 *            对象
	 * @param filename
	 *            文件名
	 */
	public static void writeObject(Context ctx, Object obj, String filename) {
		ObjectOutputStream oos = null;
		try {
			// MODE_PRIVATE replaces any earlier content stored under the same name.
			oos = new ObjectOutputStream(ctx.openFileOutput(filename,
					Context.MODE_PRIVATE));
			oos.writeObject(obj);
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null) {
					// Closing happens in finally, so the stream is released even when the write
					// fails.
					oos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
