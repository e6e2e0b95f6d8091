/*
 * On any Volley failure of the address-delete request, only dismisses the loading dialog that
 * AddressDeleteListener showed. No message appears and the list stays as it was.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class AddressDeleteErrorListener implements Response.ErrorListener {
    final TakeProductAddress takeProductAddress;

    AddressDeleteErrorListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        takeProductAddress.loading.dismiss();
    }
}
