/*
 * Handles a failed collect request from MenuListAdapter by dismissing the loading dialog that
 * collectMenu showed.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class CollectErrorListener implements Response.ErrorListener {

    final MenuListAdapter adapter;

    CollectErrorListener(MenuListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error){
        adapter.loadingDialog.dismiss();
    }
}
