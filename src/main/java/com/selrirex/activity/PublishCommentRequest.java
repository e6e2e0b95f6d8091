/*
 * POST request (Volley method 1) that publishes a comment on the current recipe, sending the menu
 * ID, the text and, for replies, a target user ID.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class PublishCommentRequest extends com.android.volley.toolbox.StringRequest {
	
	final RecipeComment comment;
	final String content;
	final String userId;

	PublishCommentRequest(RecipeComment recipeComment, String url,
			Response.Listener success, Response.ErrorListener error,
			String content, String userId) {
		super(1, url, success, error);
		this.comment = recipeComment;
		this.content = content;
		this.userId = userId;
	}
	
	// Form parameters of the request
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("menuId", comment.menuId);
		params.put("commentContent", content);
		// A null user ID sends the comment without commentUserId; a non-null one names the user
		// being replied to.
		if (userId != null) {
			params.put("commentUserId", userId);
		}

		return params;
	}
}
