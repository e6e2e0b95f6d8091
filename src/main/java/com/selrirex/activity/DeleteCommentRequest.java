/*
 * POST request (Volley method 1) that deletes one comment; its form body carries only the comment
 * ID given at construction.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class DeleteCommentRequest extends com.android.volley.toolbox.StringRequest {
	
	final RecipeComment comment;
	final String commentId;

	DeleteCommentRequest(RecipeComment recipeComment, String url, Response.Listener success, Response.ErrorListener error, String commentId) {
		super(1, url, success, error);
		this.comment = recipeComment;
		this.commentId = commentId;
	}
	
	// Form parameters of the request
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		// The ID is fixed at construction, so the request targets the row chosen when the dialog
		// was confirmed.
		params.put("commentId", commentId);

		return params;
	}
	
}
