/*
 * Handles the shopping-cart reply of a VerifyOrder screen and chains the address request after it.
 * On result succ, the cart is parsed into order.shopCar and shown, then a getPeopleAddress.asp
 * request is queued, and that request's listeners close the loading dialog. On a server error, the
 * dialog is closed here and resultDesc is shown.
 */
package com.selrirex.activity;

import com.selrirex.bean.ShopCarBean;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;

import org.json.JSONObject;

final class ShopCarSuccessListener implements Response.Listener {

    final VerifyOrder order;

    ShopCarSuccessListener(VerifyOrder order) {
        this.order = order;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        try {
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.getString("result").equals("succ")) {
                order.shopCar = MyApplication.getMapper()
                        .readValue(jsonObj.getString("data"), ShopCarBean.class);
                VerifyOrder.showShopCar(order);
                // 请求地址
                final String apiName = "getPeopleAddress.asp";
                // Method 1 is a Volley POST. The loading dialog stays open until this chained
                // request succeeds or fails.
                com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(1,
                        UrlsConfig.URL_PUBLIC(apiName),
                        new ProductAddressSuccessListener(order),
                        new ProductAddressErrorListener(order));
                MyApplication.getRequestQueue().add(request);
            } else {
                order.loading.dismiss();
                order.Toast_Show(order.context, jsonObj.getString("resultDesc"));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

}
