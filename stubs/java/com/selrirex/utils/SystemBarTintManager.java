package com.selrirex.utils;

import android.app.Activity;

/**
 * Stands in for the system bar tint manager (SystemBarTint style) copied under
 * com.selrirex.utils: here only its configuration, which gives the status bar's height.
 */
public class SystemBarTintManager {
	private final SystemBarConfig config;

	public SystemBarTintManager(Activity activity) {
		// This stub adds no tint views to the window, unlike SystemBarTint's manager.
		config = new SystemBarConfig(activity);
	}

	public SystemBarConfig getConfig() {
		return config;
	}

	public static class SystemBarConfig {
		private final int statusBarHeight;

		SystemBarConfig(Activity activity) {
			int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		}

		public int getStatusBarHeight() {
			return statusBarHeight;
		}
	}
}
