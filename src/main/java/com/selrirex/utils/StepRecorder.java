/*
 * Holds a Context until release() drops the reference by setting it to null.
 */
package com.selrirex.utils;

import android.content.Context;

/**
 * 计时服务的步骤记录。服务退出时 release() 放开它持有的 Context。
 */
public class StepRecorder {

	private Context context;

	public StepRecorder(Context context) {
		this.context = context;
	}

	public void release() {
		context = null;
	}
}
