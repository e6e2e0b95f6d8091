/*
 * Parses the comment-list reply and updates the RecipeComment screen's shared list, adapter and
 * loading widgets. A page-1 reply replaces the list and adapter, or shows the no-data tip when the
 * server reports zero pages. A later page is appended to the existing adapter, and the batch size
 * then decides whether auto-load stays on.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.RecipeCommentAdapter;
import com.selrirex.bean.RecipeCommentBean;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class CommentListResponse implements Response.Listener {
	
	final RecipeComment comment;

	CommentListResponse(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onResponse(Object response) {
		String result = (String) response;

		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("succ")) {
				RecipeCommentBean[] comments = MyApplication.getMapper().readValue(json.getString("data"), RecipeCommentBean[].class);
				if (comment.page == 1) {
					if (json.getString("allPage").equals("0")) {
						comment.listView.setAdapter(null);
						comment.noDataTips.setVisibility(View.VISIBLE);
						comment.listView.setAutoLoad(false);
					} else {
						comment.noDataTips.setVisibility(View.GONE);
						// Empties the shared list in place before refilling it with page 1.
						comment.comments.removeAll(comment.comments);
						for (RecipeCommentBean bean : comments) {
							comment.comments.add(bean);
						}
						comment.adapter = new RecipeCommentAdapter(comment.context, comment.comments);
						comment.listView.setAdapter(comment.adapter);
					}
					comment.refreshLayout.refreshFinish(0);
				} else {
					for (RecipeCommentBean bean : comments) {
						comment.comments.add(bean);
					}
					// Later pages reuse the adapter built for page 1 and only notify it of the
					// appended rows.
					comment.adapter.notifyDataSetChanged();
					comment.listView.finishLoading();
				}

				// A short batch marks the last page: 10 rows keep auto-load on, 7 rows turn it
				// off.
				if (comments.length < 10) {
					comment.listView.setAutoLoad(false);
				} else {
					comment.listView.setAutoLoad(true);
				}
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
				if (comment.page == 1) {
					comment.refreshLayout.refreshFinish(0);
				} else {
					// Decrements the page so the next load asks for this page again.
					comment.page--;
					comment.listView.finishLoading();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
