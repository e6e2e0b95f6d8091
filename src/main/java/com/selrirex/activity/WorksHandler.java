/*
 * Handler for PushWorks that reacts only to the upload-failure message 0x124.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class WorksHandler extends Handler {
	final PushWorks pushWorks;

	WorksHandler(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// Handler's own handleMessage is empty, so this call has no effect.
		super.handleMessage(msg);

		switch (msg.what) {
		// Code 0x124 hides loading, then shows the retry toast; other codes are ignored.
		case 0x124: {

			pushWorks.loading.dismiss();
			pushWorks.Toast_Show(pushWorks.context, "上传图片失败了,请重试！");
		}
			break;
		default:
			break;
		}
	}
}
