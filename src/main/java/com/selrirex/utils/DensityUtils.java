/*
 * Forwards to ScreenUtils.dpToPx, which rounds by adding 0.5 before truncating.
 */
package com.selrirex.utils;

import android.content.Context;

/**
 * dp 转 px（同 ScreenUtils）
 */
public class DensityUtils {

	public static int dip2px(Context context, int dp) {
		return ScreenUtils.dpToPx(context, dp);
	}
}
