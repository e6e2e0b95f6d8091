/*
 * Pull-to-refresh trigger for the address screen. Each refresh queues a Volley POST (method 1) to
 * getPeopleAddress.asp with no extra form fields. The reply goes to AddressListResponseListener
 * and a failure goes to AddressListErrorListener, and both of them finish the refresh.
 */
package com.selrirex.activity;

import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.utils.UrlsConfig;

final class AddressRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final TakeProductAddress takeProductAddress;

    AddressRefreshListener(TakeProductAddress takeproductaddress) {
        takeProductAddress = takeproductaddress;
    }

    @Override
    public final void onRefresh() {
        com.android.volley.toolbox.StringRequest postrequest = new com.android.volley.toolbox.StringRequest(1, UrlsConfig.URL_PUBLIC("getPeopleAddress.asp"), new AddressListResponseListener(takeProductAddress), new AddressListErrorListener(takeProductAddress));
        MyApplication.getRequestQueue().add(postrequest);
    }
}
