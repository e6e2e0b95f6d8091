/*
 * Volley error callback for ClassifyThemeFragment: for any error it dismisses the owner's loading
 * object and shows the http_error string as a toast.
 */
package com.selrirex.fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class LoadErrorListener implements Response.ErrorListener {
    final ClassifyThemeFragment owner;

    LoadErrorListener(ClassifyThemeFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.loading.dismiss();
        owner.Toast_Show(owner.context, owner.context.getResources().getString(
                R.string.http_error));
    }
}
