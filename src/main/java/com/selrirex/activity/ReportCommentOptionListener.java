/*
 * Handles the answer of the report-confirmation dialog; index 1 queues a POST to the report
 * endpoint carrying the chosen comment's text and its author's user ID.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.UrlsConfig;

final class ReportCommentOptionListener implements IntCallback {
	
	final CommentOptionListener option;

	ReportCommentOptionListener(CommentOptionListener commentOptionListener) {
		this.option = commentOptionListener;
	}

	@Override
	public final void onIndex(int index) {
		if (index == 1) {
			// Text and author are read from the list at confirmation, not when the menu opened.
			ReportCommentRequest reportRequest = new ReportCommentRequest(option.holder.comment, UrlsConfig.URL_PUBLIC("publishMenuReport.asp"),
					new ReportCommentResponse(option.holder.comment), new ReportCommentError(option.holder.comment), option.holder.comment.comments.get(option.position).getCommentContent(),
					option.holder.comment.comments.get(option.position).getUserId());
			MyApplication.getRequestQueue().add(reportRequest);
		}
	}
	
}
