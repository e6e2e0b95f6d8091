package com.selrirex.activity;

import com.selrirex.volley.Response;

final class OrderDetailsErrorListener implements Response.ErrorListener {

    final OrderDetails details;

    OrderDetailsErrorListener(OrderDetails details) {
        this.details = details;
    }

    @Override
    public void a() {
        // Failure only closes the loading dialog; no retry is offered.
        details.loading.dismiss();
    }

}
