/*
 * Handles the publish reply: on success it starts a pull refresh of the comment list and raises
 * the message count, otherwise it toasts the server's message.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class PublishCommentResponse implements Response.Listener {
	
	final RecipeComment comment;

	PublishCommentResponse(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onResponse(Object response) {
		String result = (String) response;
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("succ")) {
				// The new comment is not added locally; it reaches the list through this refresh.
				comment.refreshLayout.autoRefresh();
				comment.msgNum++;
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
