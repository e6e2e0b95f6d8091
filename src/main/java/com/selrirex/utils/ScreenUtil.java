/*
 * Forwards width and height lookups to ScreenUtils, which reads the activity's default display in
 * pixels.
 */
package com.selrirex.utils;

import android.app.Activity;

/**
 * 屏幕尺寸（同 ScreenUtils）
 */
public class ScreenUtil {

	public static int getScreenWidth(Activity activity) {
		return ScreenUtils.getScreenWidth(activity);
	}

	public static int getScreenHeight(Activity activity) {
		return ScreenUtils.getScreenHeight(activity);
	}
}
