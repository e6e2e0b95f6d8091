/*
 * Applies the server's answer to a comment delete: on success it lowers the message count, removes
 * the row at the saved position and shows the empty-list tip when no rows remain; otherwise it
 * toasts the server's message.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class DeleteCommentResponse implements Response.Listener {
	
	final RecipeComment comment;
	final int position;

	DeleteCommentResponse(RecipeComment recipeComment, int position) {
		this.comment = recipeComment;
		this.position = position;
	}

	@Override
	public final void onResponse(Object response) {
		String result = (String) response;
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("succ")) {
				comment.Toast_Show(comment.context, "删除成功！");
				comment.msgNum--;
				comment.comments.remove(position);
				comment.adapter.notifyDataSetChanged();
				if (comment.comments.size() == 0) {
					comment.listView.setAdapter(null);
					comment.noDataTips.setVisibility(View.VISIBLE);
				}
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try so the loading indicator closes even when parsing throws.
		comment.loading.dismiss();
	}
	
}
