/*
 * Handles PushLab upload messages. what 0x124 shows an upload-failed toast and dismisses the
 * loading indicator; other codes are ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class PushLabUploadHandler extends Handler {
	final PushLab pushLab;

	PushLabUploadHandler(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0x124: {
			pushLab.Toast_Show(pushLab.context, "上传图片失败了！");
			pushLab.loading.dismiss();
		}
			break;
		default:
			break;
		}
	}
}
