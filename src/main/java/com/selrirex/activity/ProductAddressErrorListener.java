/*
 * When the address request fails, closes the loading dialog of a VerifyOrder screen, with no
 * message and no retry.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class ProductAddressErrorListener implements Response.ErrorListener {

    final VerifyOrder order;

    ProductAddressErrorListener(VerifyOrder order) {
        this.order = order;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        order.loading.dismiss();
    }

}
