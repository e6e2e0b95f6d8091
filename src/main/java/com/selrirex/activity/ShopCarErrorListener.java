/*
 * Error half of the VerifyOrder shop-car request. No retry is offered; the order screen is simply
 * closed.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * On network failure closes the loading dialog, shows http_error and leaves the activity.
 */
final class ShopCarErrorListener implements Response.ErrorListener {

    final VerifyOrder order;

    ShopCarErrorListener(VerifyOrder order) {
        this.order = order;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Dismissed before finish so the dialog is not left showing over a finishing activity.
        order.loading.dismiss();
        order.Toast_Show(order.context, order.context.getResources().getString(R.string.http_error));
        order.finish();
        order.closeActivityAnim();
    }

}
