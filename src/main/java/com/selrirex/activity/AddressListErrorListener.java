/*
 * On a failed address-list request, shows the network-error string as a toast and ends the
 * pull-to-refresh with state 0, so the spinner does not stay up.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class AddressListErrorListener implements Response.ErrorListener {
    final TakeProductAddress takeProductAddress;

    AddressListErrorListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        takeProductAddress.Toast_Show(takeProductAddress.context, takeProductAddress.context.getResources().getString(R.string.http_error));
        // The null check skips finishing the refresh when the layout isn't set.
        if (takeProductAddress.refreshLayout != null) {
            takeProductAddress.refreshLayout.refreshFinish(0);
        }
    }
}
