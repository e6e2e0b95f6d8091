package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class LogisticsErrorListener implements Response.ErrorListener
{
	final SeeLogistics activity;
	LogisticsErrorListener(SeeLogistics arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		// Hides the loading dialog and ends a pull. The list keeps its previous content.
		activity.loading.dismiss();
		activity.refreshLayout.refreshFinish(0);
	}
}
