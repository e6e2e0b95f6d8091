/*
 * Routes the photo source picked for PushLab. The string camera starts takePicture, and any other
 * value opens the album.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * 发布菜谱记录
 * 选择图片的回调
 */
final class PushLabPhotoSourceCallback implements StringCallback {
	final PushLab pushLab;

	PushLabPhotoSourceCallback(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onString(String result) {
		// The comparison is exact and case-sensitive, so "Camera" opens the album.
		if (result.equals("camera")) {
			pushLab.takePicture();
		} else {
			pushLab.openAlbum();
		}
	}
}
