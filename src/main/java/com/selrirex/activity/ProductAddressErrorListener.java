package com.selrirex.activity;

import com.selrirex.volley.Response;

/**
 * On failure only the loading dialog closes; no message is shown.
 */
final class ProductAddressErrorListener implements Response.a {

    final VerifyOrder order;

    ProductAddressErrorListener(VerifyOrder order) {
        this.order = order;
    }

    @Override
    public final void a() {
        order.loading.dismiss();
    }

}
