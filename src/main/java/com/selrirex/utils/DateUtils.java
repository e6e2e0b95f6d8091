/*
 * Formats epoch seconds held in a string with the caller's pattern, in the default time zone.
 */
package com.selrirex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化。服务器的时间是秒数的字符串（epoch seconds）。
 */
public class DateUtils {

	/**
	 * 把秒数转成 pattern 格式的时间，例如 "yyyy-MM-dd HH:mm"
	 */
	public static String formatTime(String seconds, String pattern) {
		// Date takes milliseconds, so "60" becomes 60000; non-numeric input throws
		// NumberFormatException.
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000L));
	}

	/**
	 * 详情页的时间，与 formatTime 同样的规则
	 */
	public static String getRuleTime(String seconds, String pattern) {
		return formatTime(seconds, pattern);
	}
}
