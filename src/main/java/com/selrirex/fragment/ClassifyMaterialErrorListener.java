/*
 * On a failed material-classify request, dismisses the owner's loading dialog and shows the
 * http_error string as a toast through the owner's context.
 */
package com.selrirex.fragment;

import com.android.volley.VolleyError;
import com.yufan.selrirex.R;
import com.android.volley.Response;

final class ClassifyMaterialErrorListener implements Response.ErrorListener {
    final ClassifyMaterialFragment owner;

    ClassifyMaterialErrorListener(ClassifyMaterialFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        owner.loading.dismiss();
        owner.Toast_Show(owner.context,
                owner.context.getResources().getString(R.string.http_error));
    }
}
