/*
 * Handles the answer of the delete-confirmation dialog; index 1 shows the loading indicator and
 * queues a POST to the delete endpoint with that comment's ID.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.UrlsConfig;

final class DeleteCommentOptionListener implements IntCallback {
	
	final CommentOptionListener option;

	DeleteCommentOptionListener(CommentOptionListener commentOptionListener) {
		this.option = commentOptionListener;
	}

	@Override
	public final void onIndex(int index) {
		if (index == 1) {
			option.holder.comment.loading.show();
			// The response listener gets the same position so it can remove that row once the
			// server agrees.
			DeleteCommentRequest deleteRequest = new DeleteCommentRequest(option.holder.comment, UrlsConfig.URL_PUBLIC("delMenuComment.asp"),
					new DeleteCommentResponse(option.holder.comment, option.position), new DeleteCommentError(option.holder.comment), option.holder.comment.comments.get(option.position).getCommentId());
			MyApplication.getRequestQueue().add(deleteRequest);
		}
	}
	
}
