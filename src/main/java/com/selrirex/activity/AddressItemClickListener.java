/*
 * Handles a tap on an address row. It always saves the default address first. Then, only when the
 * screen's type is "3", it returns the tapped row's name, phone, address and address id to the
 * caller with result code 6, and closes the screen with its animation.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.bean.ProductAddressBean;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final TakeProductAddress takeProductAddress;

    AddressItemClickListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        takeProductAddress.saveDefaultAddress();
        // A null type or any value other than "3" stops after saving, so the screen stays open.
        if (takeProductAddress.type == null || !takeProductAddress.type.equals("3")) {
            return;
        } else {
            Intent intent = new Intent();
            // Position i indexes addresses directly, so the rows must line up one-to-one with the
            // list with no header rows ahead of the data.
            intent.putExtra("name", ((ProductAddressBean) takeProductAddress.addresses.get(i)).getPeopleName());
            intent.putExtra("phone", ((ProductAddressBean) takeProductAddress.addresses.get(i)).getPeoplePhone());
            intent.putExtra("address", ((ProductAddressBean) takeProductAddress.addresses.get(i)).getPeopleAddress());
            intent.putExtra("addressId", ((ProductAddressBean) takeProductAddress.addresses.get(i)).getAddressId());
            takeProductAddress.setResult(6, intent);
            takeProductAddress.finish();
            takeProductAddress.closeActivityAnim();
            return;
        }
    }
}
