/*
 * Handles the report reply: a success shows the report-success string through the comment screen's
 * own toast helper, and any other result toasts the server's resultDesc message. Parse errors are
 * only printed.
 */
package com.selrirex.activity;

import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class ReportCommentResponse implements Response.Listener {
	
	final RecipeComment comment;

	ReportCommentResponse(RecipeComment recipeComment) {
		this.comment = recipeComment;
	}

	@Override
	public final void onResponse(Object response) {
		String result = (String) response;

		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("succ")) {
				comment.Toast_Show(comment.context, comment.context.getResources().getString(R.string.tips_Report_Succ));
			} else {
				ToastUtil.showToast(json.getString("resultDesc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
