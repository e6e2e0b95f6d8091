/*
 * Builds the POST for order verification, with the reply going to the listeners the caller passes
 * in.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the product list to send with the order verification request.
 */
final class ShopCarRequest extends com.android.volley.toolbox.StringRequest {

    final VerifyOrder order;

    /**
     * Sent unchanged; its format is set by the caller.
     */
    final String productList;

    ShopCarRequest(VerifyOrder order, String apiName,
                       Response.Listener success, Response.ErrorListener error, String productList) {
        // Method 1 is Volley's Request.Method.POST, so getParams below is encoded as the form
        // body.
        super(1, apiName, success, error);
        this.order = order;
        this.productList = productList;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // productList is the only parameter sent.
        Map<String, String> params = new HashMap<>();
        params.put("productList", productList);
        return params;
    }

}
