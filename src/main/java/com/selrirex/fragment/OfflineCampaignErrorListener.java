package com.selrirex.fragment;

import com.android.volley.VolleyError;
import android.view.View;

import com.android.volley.Response;
import com.yufan.selrirex.R;

/**
 * On request failure shows the HTTP error toast and the empty hint; the refresh indicator is ended
 * only for page 1.
 */
final class OfflineCampaignErrorListener implements Response.ErrorListener {
    final OfflineCampaignFragment host;

    OfflineCampaignErrorListener(final OfflineCampaignFragment f) {
        host = f;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        host.Toast_Show(host.context, host.context.getResources().getString(R.string.http_error));
        host.emptyText.setVisibility(View.VISIBLE);
        if (host.page == 1) {
            host.refreshLayout.refreshFinish(0);
        }
    }
}
