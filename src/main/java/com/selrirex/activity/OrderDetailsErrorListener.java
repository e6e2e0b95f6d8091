/*
 * Error listener for an order details request; it only dismisses the loading dialog and leaves the
 * screen as it was.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class OrderDetailsErrorListener implements Response.ErrorListener {

    final OrderDetails details;

    OrderDetailsErrorListener(OrderDetails details) {
        this.details = details;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        details.loading.dismiss();
    }

}
