/*
 * Error callback for a comment load-more request. It uses only the adapter's context to build the
 * http_error toast and the list view whose loading state it ends.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.selrirex.pulltorefresh.PullableListView;
import com.yufan.selrirex.R;

final class CommentsErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;
    final PullableListView listView;

    CommentsErrorListener(CampaignPicPagerAdapter campaignPicPagerAdapter, PullableListView pullableListView) {
        this.adapter = campaignPicPagerAdapter;
        this.listView = pullableListView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the http_error toast and finishes the list's loading, so the next load can start.
        CampaignPicPagerAdapter.showToast(this.adapter.context, this.adapter.context.getResources().getString(R.string.http_error));
        this.listView.finishLoading();
    }
}
