/*
 * Reads pixel sizes of an activity's default display and converts dp to px; the four dp method
 * names all share dpToPx.
 */
package com.selrirex.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp 换算
 */
public class ScreenUtils {

	public static int getScreenWidth(Activity activity) {
		return getMetrics(activity).widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		return getMetrics(activity).heightPixels;
	}

	private static DisplayMetrics getMetrics(Activity activity) {
		// A new DisplayMetrics is filled on each call, so the values follow the current display
		// state.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * dp 转 px，四舍五入
	 */
	public static int dpToPx(Context context, int dp) {
		// e.g. 3 dp at density 1.5 is 4.5, and adding 0.5 then truncating gives 5; negative values
		// are not rounded to nearest.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static int dp2px(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static int dip2px(Context context, int dp) {
		return dpToPx(context, dp);
	}
}
