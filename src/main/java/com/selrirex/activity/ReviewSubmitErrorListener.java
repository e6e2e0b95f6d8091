package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Only hides the loading dialog. There is no toast and no retry.
 */
final class ReviewSubmitErrorListener implements Response.ErrorListener
{
	final ReviewDetails activity;
	ReviewSubmitErrorListener(ReviewDetails arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		activity.loading.dismiss();
	}

}
