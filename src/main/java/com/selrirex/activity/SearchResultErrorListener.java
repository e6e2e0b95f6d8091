/*
 * When the search request fails, hides the loading dialog and opens the results screen with type
 * "0", using the keyword as the value.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class SearchResultErrorListener implements Response.ErrorListener
{
	final SearchActivity activity;
	final String keyword;
	SearchResultErrorListener(SearchActivity arg0, String arg1) 
	{
		activity = arg0;
		keyword = arg1;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		activity.loading.dismiss();
		activity.openSelectData("0", keyword, keyword);
	}
}
