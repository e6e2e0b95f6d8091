/*
 * Error callback for the statistics request. It ignores every failure, so the package stays
 * unrecorded and the next tap sends the request again.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class RecommendErrorListener implements Response.ErrorListener {
    final RecommendAppAdapter adapter;

    RecommendErrorListener(RecommendAppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
