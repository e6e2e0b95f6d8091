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
	public final void onUploadResult(String file_path, String file_url) {
		// The returned file_path, not file_url, becomes picUrl before the work is published.
		pushWorks.picUrl = file_path;
		pushWorks.pushWork();
	}
}
