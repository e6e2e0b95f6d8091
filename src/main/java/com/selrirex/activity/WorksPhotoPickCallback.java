/*
 * Turns the source chosen in the PushWorks image dialog into a camera or album call.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringCallback;

/**
 * 发布作品
 * 选择图片的回调
 */
final class WorksPhotoPickCallback implements StringCallback {
	final PushWorks pushWorks;

	WorksPhotoPickCallback(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}
	
	@Override
	public final void onString(String selectVl) {
		// Exactly "camera" opens the camera; any other value, even empty, opens the album.
		if (selectVl.equals("camera")) {
			pushWorks.takePicture();
		} else {
			pushWorks.openAlbum();
		}
	}
}
