/*
 * Volley error handler for the joined campaign request. It shows the http_error string as a toast,
 * then restores the paging state so the list can load again.
 */
package com.selrirex.fragment;

import com.android.volley.VolleyError;
import android.view.View;

import com.android.volley.Response;
import com.yufan.selrirex.R;

final class JoinedErrorListener implements Response.ErrorListener {
    final JoinedCampaignFragment fragment;

    JoinedErrorListener(JoinedCampaignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.Toast_Show(fragment.context, fragment.context.getResources().getString(R.string.http_error));
        // Only the first page shows the tip. A failed later page steps back and ends loading.
        if (fragment.page == 1) {
            fragment.emptyTip.setVisibility(View.VISIBLE);
        } else {
            // Reverses the increment made by JoinedLoadMoreListener. For example, a failed page 3
            // sets page back to 2, so the next load-more asks for 3 again.
            fragment.page--;
            fragment.listView.finishLoading();
        }
        // Ends the pull-to-refresh animation on both branches; the check skips this when
        // refreshLayout was never assigned.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.refreshFinish(0);
        }
    }
}
