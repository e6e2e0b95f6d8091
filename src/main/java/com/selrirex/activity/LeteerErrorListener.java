/*
 * Volley error callback for LeteerActivity requests; onErrorResponse is empty, so a failed request
 * shows nothing and does not retry.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class LeteerErrorListener implements Response.ErrorListener {
    private final LeteerActivity activity;

    LeteerErrorListener(LeteerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
