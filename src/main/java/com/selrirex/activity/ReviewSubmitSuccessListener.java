/*
 * Handles the review-submit reply. On "succ" it reads the added score from the nested data JSON,
 * opens the success screen with it and closes the review screen. Otherwise it toasts resultDesc.
 */
package com.selrirex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.yufan.selrirex.R;

import org.json.JSONObject;

final class ReviewSubmitSuccessListener implements Response.Listener
{
	final ReviewDetails activity;
	ReviewSubmitSuccessListener(ReviewDetails arg0) 
	{
		activity = arg0;
	}
	
	@Override
	public final void onResponse(Object response) 
	{
		try
		{
			JSONObject json = new JSONObject((String) response);
			if(json.getString("result").equals("succ"))
			{
				// data arrives as a JSON string, so it is parsed a second time.
				JSONObject data = new JSONObject(json.getString("data"));
				Context context = activity.context;
    			String integral = data.getString("addScore");
    			Intent intent = new Intent(context, SucceedReview.class);
    			intent.putExtra("addScore", integral);
    			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			context.startActivity(intent);
    			((Activity) context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
    			activity.finish();
			}
			else
			{
				activity.Toast_Show(activity.context, json.getString("resultDesc"));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Runs on every path, including exceptions, so the loading dialog never stays open.
		activity.loading.dismiss();
	}

}
