package com.selrirex.adapter;

import com.selrirex.volley.Response;

/**
 * Only dismisses the holder's loading dialog; it shows no message and changes no data.
 */
final class DismissOnErrorListener implements Response.a {
	final WorksAdapter2 holder;
	DismissOnErrorListener(WorksAdapter2 holder) {
		this.holder = holder;
	}
	@Override
	public final void a() {
		holder.loadingDialog.dismiss();
	}
}
