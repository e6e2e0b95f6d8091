/*
 * Confirm callback for deleting addresses. On index 1 it gathers the marked address ids, shows the
 * loading dialog and queues a POST to deletePeopleAddress.asp. The reply goes to
 * AddressDeleteResponseListener and a failure goes to AddressDeleteErrorListener.
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.utils.UrlsConfig;

final class AddressDeleteListener implements IntCallback {
    final TakeProductAddress takeProductAddress;

    AddressDeleteListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onIndex(int i) {
        if (i == 1) {
            // The ids are read into a string before the request is built, so later selection
            // changes don't alter what is sent.
            String s = takeProductAddress.getDeletedAddressIds();
            takeProductAddress.loading.show();
            AddressDeleteRequest addressdeleterequest = new AddressDeleteRequest(takeProductAddress, UrlsConfig.URL_PUBLIC("deletePeopleAddress.asp"), new AddressDeleteResponseListener(takeProductAddress), new AddressDeleteErrorListener(takeProductAddress), s);
            MyApplication.getRequestQueue().add(addressdeleterequest);
        }
    }
}
