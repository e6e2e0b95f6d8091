/*
 * Turns the getPeopleAddress.asp reply into the address list. On "succ" it maps data to
 * ProductAddressBean[] with the shared mapper and replaces the contents of the shared addresses
 * list. It then shows the empty tip, or builds a new AddressAdapter whose AddressDeleteCallback
 * points back here. Auto-load is turned off and the refresh is finished on every path.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.adapter.AddressAdapter;
import com.selrirex.bean.ProductAddressBean;
import com.selrirex.utils.LoginPreferences;
import com.selrirex.utils.ToastUtil;
import com.android.volley.Response;

import org.json.JSONObject;

final class AddressListResponseListener implements Response.Listener {
    final TakeProductAddress takeProductAddress;

    AddressListResponseListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onResponse(Object obj) {
        String s = (String) obj;
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getString("result").equals("succ")) {
                // A missing or malformed data field throws and skips the list update. The lines
                // after the catch still run, so the refresh ends.
                ProductAddressBean aproductaddressbean[] = (ProductAddressBean[]) MyApplication.getMapper().readValue(jsonobject.getString("data"), ProductAddressBean[].class);
                // removeAll with itself empties the list in place and keeps the same list object.
                takeProductAddress.addresses.removeAll(takeProductAddress.addresses);
                if (aproductaddressbean.length == 0) {
                    takeProductAddress.listView.setAdapter(null);
                    takeProductAddress.noDataTips.setVisibility(View.VISIBLE);
                } else {
                    LoginPreferences loginpreferences = new LoginPreferences(takeProductAddress.context);
                    // On every non-empty successful load, the first returned address's id is saved
                    // as the default addressId, overwriting any earlier value.
                    loginpreferences.saveValue("addressId", aproductaddressbean[0].getAddressId());
                    takeProductAddress.noDataTips.setVisibility(View.INVISIBLE);
                    int i = 0;
                    while (i < aproductaddressbean.length) {
                        takeProductAddress.addresses.add(aproductaddressbean[i]);
                        i++;
                    }
                    // A fresh adapter in mode "1" is built on each load. Its delete callback keeps
                    // the bottom button's count in step with the selection.
                    takeProductAddress.adapter = new AddressAdapter(takeProductAddress.context, "1", takeProductAddress.addresses, new AddressDeleteCallback(this));
                    takeProductAddress.listView.setAdapter(takeProductAddress.adapter);
                }
            } else {
                ToastUtil.showToast(jsonobject.getString("resultDesc"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        takeProductAddress.listView.setAutoLoad(false);
        takeProductAddress.refreshLayout.refreshFinish(0);
    }
}
