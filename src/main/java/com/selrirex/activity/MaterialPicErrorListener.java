/*
 * Handles a failed material-picture request. It closes SelectActivity's loading dialog and shows a
 * retry dialog that calls back into this object.
 */
package com.selrirex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;

/**
 * On failure offers to ask for the same material's picture again.
 */
final class MaterialPicErrorListener implements Response.ErrorListener, HttpRetryDialog.RetryListener {
	final SelectActivity activity;
	/**
	 * id and name are kept so that a retry asks for the same material.
	 */
	final String id;
	final String name;

	MaterialPicErrorListener(SelectActivity activity, String id, String name) {
		this.activity = activity;
		this.id = id;
		this.name = name;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.loading.dismiss();
		new HttpRetryDialog(activity.context, this).show();
	}

	@Override
	public final void onRetry() {
		// Starts the load again through the activity, using the kept id and name.
		activity.loadMaterialPic(id, name);
	}
}
