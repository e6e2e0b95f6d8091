/*
 * POST request (Volley method 1) that reports a comment on the current recipe, with the menu ID
 * read from the screen and the comment text and user ID fixed at construction.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ReportCommentRequest extends com.android.volley.toolbox.StringRequest {
	
	final RecipeComment comment;
	final String content;
	final String reportId;

	ReportCommentRequest(RecipeComment recipeComment, String url, Response.Listener success, Response.ErrorListener error, String content, String reportId) {
		super(1, url, success, error);
		this.comment = recipeComment;
		this.content = content;
		this.reportId = reportId;
	}
	
	// Form parameters of the request
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("menuId", comment.menuId);
		params.put("reportContent", content);
		// reportId carries the reported comment author's user ID, as passed by
		// ReportCommentOptionListener.
		params.put("reportId", reportId);

		return params;
	}
	
}
