/*
 * When a page request fails, ends the pull-to-refresh if page is 1, then offers a retry that calls
 * loadByName.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class SelectDataPageErrorListener implements Response.ErrorListener
{
	final SelectData activity;
	SelectDataPageErrorListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		// Later pages leave the refresh layout alone.
		if(activity.page == 1)
		{
			activity.refreshLayout.refreshFinish(0);
		}
		HttpRetryDialog dialog = new HttpRetryDialog(activity.context, new SelectDataPageRetryListener(this));
		dialog.show();
	}
}
