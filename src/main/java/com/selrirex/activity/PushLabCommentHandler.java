/*
 * Receives messages for PushLabComment on the thread whose Looper it was created on, and turns the
 * picture-upload failure message into a toast.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

final class PushLabCommentHandler extends Handler {
	final PushLabComment pushLabComment;

	PushLabCommentHandler(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// Only what 0x124 is handled: the upload failure toast is shown, then loading hides. Other
		// codes are ignored.
		case 0x124: {
			// The toast comes first, then loading is dismissed, so the user sees why the upload
			// stopped.
			pushLabComment.Toast_Show(pushLabComment.context, "上传图片失败了！");
			pushLabComment.loading.dismiss();
		}
			break;
		default:
			break;
		}
	}
}
