/*
 * When a request fails, shows a retry dialog. Retrying calls loadByMoreTags through
 * SelectDataRetryListener, not loadByName as the page error path does.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class SelectDataErrorListener implements Response.ErrorListener
{
	final SelectData activity;
	SelectDataErrorListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onErrorResponse(VolleyError error) 
	{
		HttpRetryDialog dialog = new HttpRetryDialog(activity.context, new SelectDataRetryListener(this));
		dialog.show();
	}
}
