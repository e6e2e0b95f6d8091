package com.selrirex.activity;

import com.selrirex.utils.UploadService;

/**
 * 评论接口
 * 上传图片的监听
 */
final class PushLabCommentUploadCallback implements UploadService.UploadListener {
	final PushLabComment pushLabComment;

	PushLabCommentUploadCallback(PushLabComment pushLabComment) {
		this.pushLabComment = pushLabComment;
	}
	
	@Override
	public final void onUploadResult(String url, String tag) {
		// Uploads are chained. Each result is recorded, then the image at uploadIndex is sent under
		// uploadName plus that index, until every path is sent.
		pushLabComment.uploadedUrls.add(url);
		if (pushLabComment.uploadIndex < pushLabComment.imagePaths.size()) {
			pushLabComment.uploadService.uploadBitmapToServer(
					pushLabComment.imagePaths.get(pushLabComment.uploadIndex),
					750f, "1", PushLabComment.uploadName + pushLabComment.uploadIndex);
			pushLabComment.uploadIndex++;
		} else {
			// The n-th placeholder found takes the n-th upload. With only {[2]} and {[4]}, {[4]}
			// gets uploadedUrls[1]. Emoji names go through replaceAll as regular expressions.
			int imageIndex = 0;
			for (int i = 0; i < pushLabComment.imageCount; i++) {
				if (PushLabComment.content.contains("{[" + (i + 1) + "]}")) {
					imageIndex++;
				}
				if (imageIndex == 0) {
					PushLabComment.content = PushLabComment.content.replace("{[" + (i + 1) + "]}",
							"<img src=\"" + pushLabComment.uploadedUrls.get(imageIndex)
							+ "\"/>");
				} else {
					PushLabComment.content = PushLabComment.content.replace("{[" + (i + 1) + "]}",
							"<img src=\"" + pushLabComment.uploadedUrls.get(imageIndex - 1)
							+ "\"/>");
				}
			}

			for (int i = 0; i < pushLabComment.emojiNames.length; i++) {
				if (PushLabComment.content.contains(pushLabComment.emojiNames[i])) {
					PushLabComment.content = PushLabComment.content.replaceAll(pushLabComment.emojiNames[i],
							"<img src=\"/ueditor/dialogs/emotion/images/emoji/"
									+ pushLabComment.emojiNames[i] + ".png\" height=\"20\" />");
				}
			}
			pushLabComment.pushData();
		}

	}
}
