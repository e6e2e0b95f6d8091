/*
 * Applies a kitchen picker result to EditMenu. The apiName of the originating
 * KitchenUtilsResponseListener decides whether the result goes to the cooker fields or the
 * appliance fields.
 */
package com.selrirex.activity;

import com.selrirex.callback.MessageCallback;

/**
 * Reacts to kitchen appliance/tool selection
 */
final class KitchenSelectListener implements MessageCallback {

    final KitchenUtilsResponseListener response;

    KitchenSelectListener(KitchenUtilsResponseListener response) {
        this.response = response;
    }

    @Override
    public final void onMessage(String selection) {
        // "getcooker.asp" selects the cooker button, and any other apiName updates the appliances
        // button.
        if (response.apiName.equals("getcooker.asp")) {
            response.activity.cookerButton.setText(selection);
        } else {
            response.activity.appliancesButton.setText(selection);
        }
    }

    @Override
    public final void onMessagePair(String idA, String idB) {
        if (response.apiName.equals("getcooker.asp")) {
            response.activity.cookerBrand = idA;
            response.activity.cooker = idB;
        } else {
            response.activity.applianceBrand = idA;
            response.activity.appliance = idB;
        }
    }

    @Override
    public final void onEmpty() {
        if (response.apiName.equals("getcooker.asp")) {
            response.activity.cookerButton.setText("锅具/品牌");
            response.activity.cookerBrand = null;
            response.activity.cooker = null;
        } else {
            response.activity.appliancesButton.setText("电器/品牌");
            response.activity.applianceBrand = null;
            response.activity.appliance = null;
        }
    }
}
