/*
 * On a failed collect request, only dismisses LabAdapter's loading dialog; no toast is shown, and
 * the row's count and icon stay as they were.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class LabCollectErrorListener
	implements Response.ErrorListener
{
	final LabAdapter adapter;

	LabCollectErrorListener(LabAdapter labadapter)
	{
		adapter = labadapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		adapter.dialog.dismiss();
	}
}
