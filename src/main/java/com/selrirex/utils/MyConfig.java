/*
 * Holds a static run flag and builds the key code used for uploads.
 */
package com.selrirex.utils;

/**
 * 运行状态与上传的校验码
 */
public class MyConfig {

	/**
	 * 主界面是否在运行（推送时据此决定是否弹通知）
	 */
	public static boolean isStart = false;

	/**
	 * 上传的 keyCode：取自同一次的 timeStamp（毫秒数）的十进制文本
	 */
	public static String getNewKeyCode(Long timeStamp) {
		// e.g. 12345L gives "12345"; null gives "null".
		return String.valueOf(timeStamp);
	}
}
