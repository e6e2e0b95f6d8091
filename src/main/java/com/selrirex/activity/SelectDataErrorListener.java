package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

final class SelectDataErrorListener implements Response.ErrorListener
{
	final SelectData activity;
	SelectDataErrorListener(SelectData arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void a() 
	{
		// The retry path calls loadByMoreTags, not loadByName.
		HttpRetryDialog dialog = new HttpRetryDialog(activity.context, new SelectDataRetryListener(this));
		dialog.show();
	}
}
