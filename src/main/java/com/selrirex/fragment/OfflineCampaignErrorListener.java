package com.selrirex.fragment;

import com.android.volley.VolleyError;
import android.view.View;

import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * On request failure shows the HTTP error toast; the empty hint and the refresh end are for page 1
 * only. A failed later page steps back and ends loading.
 */
final class OfflineCampaignErrorListener implements Response.ErrorListener {
    final OfflineCampaignFragment host;

    OfflineCampaignErrorListener(final OfflineCampaignFragment f) {
        host = f;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        host.Toast_Show(host.context, host.context.getResources().getString(R.string.http_error));
        if (host.page == 1) {
            host.emptyText.setVisibility(View.VISIBLE);
            host.refreshLayout.refreshFinish(0);
        } else {
            host.page--;
            host.listView.finishLoading();
        }
    }
}
