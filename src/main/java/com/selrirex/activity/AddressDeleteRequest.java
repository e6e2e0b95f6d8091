/*
 * Volley POST request that sends the address id string, captured at construction, as its single
 * form field addressId. The TakeProductAddress reference is stored but not read here.
 */
package com.selrirex.activity;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class AddressDeleteRequest extends com.android.volley.toolbox.StringRequest {
    final String addressId;
    final TakeProductAddress takeProductAddress;

    AddressDeleteRequest(TakeProductAddress takeproductaddress, String s, Response.Listener successlistener, Response.ErrorListener errorlistener, String s1) {
        // Volley method code 1 is POST, so the map from getParams is sent as the form body.
        super(1, s, successlistener, errorlistener);
        takeProductAddress = takeproductaddress;
        addressId = s1;
    }

    @Override
    protected final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        HashMap<String, String> hashmap = new HashMap<String, String>();
        hashmap.put("addressId", addressId);
        return hashmap;
    }
}
