/*
 * Parses the address reply for a VerifyOrder screen. On result succ, the data array is mapped to
 * ProductAddressBean objects and handed to showDefaultAddress. Otherwise resultDesc is shown as a
 * toast.
 */
package com.selrirex.activity;

import com.selrirex.bean.ProductAddressBean;
import com.android.volley.Response;

import org.json.JSONObject;

final class ProductAddressSuccessListener implements Response.Listener {

    final VerifyOrder order;

    ProductAddressSuccessListener(VerifyOrder order) {
        this.order = order;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getString("result").equals("succ")) {
                ProductAddressBean[] selectAddress = MyApplication.getMapper()
                        .readValue(jsonObj.getString("data"), ProductAddressBean[].class);
                VerifyOrder.showDefaultAddress(order, selectAddress);
            } else {
                order.Toast_Show(order.context, jsonObj.getString("resultDesc"));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // This runs after the try block, so the loading dialog closes on success, on a server
        // error and on a parse failure alike.
        order.loading.dismiss();
    }

}
