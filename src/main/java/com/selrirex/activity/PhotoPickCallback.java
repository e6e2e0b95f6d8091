/*
 * Routes the choice from PushLabComment's picture dialog either to taking a picture or to opening
 * the album.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * 评论接口
 * 选择图片的回调
 */
final class PhotoPickCallback implements StringCallback {
	final PushLabComment pushLabComment;

	PhotoPickCallback(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void onString(String selectVl) {
		// Only the exact string "camera" starts the camera; every other value opens the album.
		if (selectVl.equals("camera")) {
			pushLabComment.takePicture();
		} else {
			// A null value throws NullPointerException at equals before either branch runs.
			pushLabComment.openAlbum();
		}
	}
}
