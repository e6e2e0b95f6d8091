/*
 * Shows short toasts on the application context, from either text or a string resource id.
 */
package com.selrirex.utils;

import android.widget.Toast;

import com.selrirex.activity.MyApplication;

public final class ToastUtil {

	public static void showToast(CharSequence paramCharSequence) {
		// 0 is Toast.LENGTH_SHORT.
		Toast.makeText(MyApplication.getInstance(), paramCharSequence,
				0).show();
	}
	
	public static void showToast(int paramInt) {
		CharSequence localCharSequence = MyApplication.getInstance()
				.getResources().getText(paramInt);
		showToast(localCharSequence);
	}
}
