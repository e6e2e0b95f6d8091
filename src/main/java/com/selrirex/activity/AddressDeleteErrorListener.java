package com.selrirex.activity;

import com.selrirex.volley.Response;

final class AddressDeleteErrorListener implements Response.a {
    final TakeProductAddress takeProductAddress;

    AddressDeleteErrorListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    /**
     * Only loading is hidden; the selection and edit mode stay as they were.
     */
    @Override
    public final void a() {
        takeProductAddress.loading.dismiss();
    }
}
