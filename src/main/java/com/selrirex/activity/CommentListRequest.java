/*
 * POST request (Volley method 1) for one page of a recipe's comments, reading the page number and
 * menu ID from the screen when the body is built.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class CommentListRequest extends com.android.volley.toolbox.StringRequest {
	
	final RecipeComment comment;

	CommentListRequest(RecipeComment recipeComment, String url, Response.Listener success, Response.ErrorListener error) {
		super(1, url, success, error);
		this.comment = recipeComment;
	}
	
	// Form parameters of the request
	@Override
	protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", "" + comment.page);
		// A page size of 10 matches CommentListResponse, which turns auto-load off when fewer than
		// 10 rows arrive.
		params.put("pageSize", "10");
		params.put("menuId", comment.menuId);

		return params;
	}
	
}
