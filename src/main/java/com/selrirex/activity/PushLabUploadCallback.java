/*
 * Collects PushLab's uploaded image URLs one by one. Once all are in, it turns placeholders in the
 * static content into img tags and emoji names into emoji image tags, then calls pushData.
 */
package com.selrirex.activity;

import com.selrirex.utils.UploadService;

/**
 * 发布菜谱记录
 * 上传图片的监听
 */
final class PushLabUploadCallback implements UploadService.UploadListener {
	final PushLab pushLab;

	PushLabUploadCallback(PushLab pushLab) {
		this.pushLab = pushLab;
	}
	
	@Override
	public final void onUploadResult(String url, String tag) {
		// Uploads run one at a time. Each result is stored, then the path at uploadIndex is sent,
		// until every image is done.
		pushLab.imageUrls.add(url);
		if (pushLab.uploadIndex < pushLab.imagePaths.size()) {
			pushLab.uploadService.uploadBitmapToServer(
					pushLab.imagePaths.get(pushLab.uploadIndex),
					750f, "1", PushLab.remoteFolder + pushLab.uploadIndex);
			pushLab.uploadIndex++;
		} else {
			int imageIndex = 0;
			// Placeholders {[1]} to {[imageCount]} are checked in order, and the n-th one present
			// takes imageUrls[n-1]. With only {[2]} and {[3]}, {[3]} gets imageUrls[1].
			for (int i = 0; i < pushLab.imageCount; i++) {
				if (PushLab.content.contains("{[" + (i + 1) + "]}")) {
					imageIndex++;
				}
				if (imageIndex == 0) {
					PushLab.content = PushLab.content.replace("{[" + (i + 1) + "]}",
							"<img src=\"" + pushLab.imageUrls.get(imageIndex)
							+ "\"/>");
				} else {
					PushLab.content = PushLab.content.replace("{[" + (i + 1) + "]}",
							"<img src=\"" + pushLab.imageUrls.get(imageIndex - 1)
							+ "\"/>");
				}
			}

			for (int i = 0; i < pushLab.emojiNames.length; i++) {
				if (PushLab.content.contains(pushLab.emojiNames[i])) {
					PushLab.content = PushLab.content.replaceAll(pushLab.emojiNames[i],
							"<img src=\"/ueditor/dialogs/emotion/images/emoji/"
									+ pushLab.emojiNames[i] + ".png\" height=\"20\" />");
				}
			}
			pushLab.pushData();
		}
	}
}
