/*
 * Writes a picker's result into an AddMenu screen. The key it was built with decides whether the
 * cooker fields or the appliance fields are set. The label text, the brand and item ids, and the
 * reset on an empty choice each arrive through a separate callback.
 */
package com.selrirex.activity;

import com.selrirex.callback.MessageCallback;

final class CookerSelectListener implements MessageCallback {

    final AddMenu menu;

    final String key;

    CookerSelectListener(AddMenu menu, String key) {
        this.menu = menu;
        this.key = key;
    }

    @Override
    public final void onMessage(String message) {
        // Any key other than getcooker.asp is treated as the appliance picker, here and in the
        // other two callbacks.
        if (key.equals("getcooker.asp")) {
            menu.cookerButton.setText(message);
        } else {
            menu.applianceButton.setText(message);
        }
    }

    @Override
    public final void onMessagePair(String brandId, String cookerId) {
        if (key.equals("getcooker.asp")) {
            menu.cookerBrand = brandId;
            menu.cooker = cookerId;
        } else {
            menu.applianceBrand = brandId;
            menu.appliance = cookerId;
        }
    }

    @Override
    public final void onEmpty() {
        if (key.equals("getcooker.asp")) {
            menu.cookerButton.setText("锅具/品牌");
            menu.cookerBrand = null;
            menu.cooker = null;
        } else {
            menu.applianceButton.setText("电器/品牌");
            menu.applianceBrand = null;
            menu.appliance = null;
        }
    }

}
