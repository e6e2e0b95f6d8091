/*
 * Builds folders and files under an app folder on external storage; createFile checks the mount
 * state first and reports any failure as null.
 */
package com.selrirex.utils;

import java.io.File;
import java.io.IOException;

import android.os.Environment;

/**
 * SD卡上的应用目录 flavourhim
 */
public class FileUtils {

	private static final String APP_DIR = "flavourhim";

	public static boolean isHaveSd() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD卡根目录，没有SD卡时为 null
	 */
	public static File getSdFile() {
		return isHaveSd() ? Environment.getExternalStorageDirectory() : null;
	}

	/**
	 * SD卡/flavourhim/name 目录，不存在就创建
	 */
	public static File getYufanFile(String name) {
		File dir = new File(new File(Environment.getExternalStorageDirectory(), APP_DIR), name);
		// The mkdirs result is not read; it is false both when the folder already exists and when
		// creation fails.
		dir.mkdirs();
		return dir;
	}

	/**
	 * 在 SD卡/flavourhim/dirName 下创建文件，失败或没有SD卡时返回 null
	 */
	public static File createFile(String dirName, String fileName) {
		if (!isHaveSd()) {
			return null;
		}
		File file = new File(getYufanFile(dirName), fileName);
		try {
			// An existing file is kept and returned as is; createNewFile just returns false.
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}
}
