package com.selrirex.activity;

import com.selrirex.utils.UploadService;

/**
 * 发布作品
 * 上传图片的监听
 */
final class PushWorksUploadCallback implements UploadService.UploadListener {
	final PushWorks pushWorks;

	PushWorksUploadCallback(PushWorks pushWorks) {
		this.pushWorks = pushWorks;
	}
	
	@Override
	public final void onUploadResult(String url, String tag) {
		// The uploaded url, not the tag, becomes picUrl before the work is published.
		pushWorks.picUrl = url;
		pushWorks.pushWork();
	}
}
