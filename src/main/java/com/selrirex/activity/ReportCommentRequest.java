package com.selrirex.activity;

import com.selrirex.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class ReportCommentRequest extends com.selrirex.volley.v {
	
	final RecipeComment comment;
	final String content;
	final String reportId;

	ReportCommentRequest(RecipeComment recipeComment, String url, Response.b success, Response.a error, String content, String reportId) {
		super(1, url, success, error);
		this.comment = recipeComment;
		this.content = content;
		this.reportId = reportId;
	}
	
	// Form parameters of the request
	@Override
	protected final Map<String, String> a() throws com.selrirex.volley.a {
		Map<String, String> params = new HashMap<String, String>();
		// reportContent is the comment text and reportId is the comment author's user ID, both
		// passed in by ReportCommentOptionListener.
		params.put("menuId", comment.menuId);
		params.put("reportContent", content);
		params.put("reportId", reportId);

		return params;
	}
	
}
