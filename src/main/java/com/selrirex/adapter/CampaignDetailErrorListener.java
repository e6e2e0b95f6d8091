/*
 * Error callback for a picture's detail request: it clears the comment list's adapter, shows the
 * http_error toast through CampaignPicPagerAdapter.showToast, and calls refreshFinish(0) so the
 * pull-to-refresh layout leaves its refreshing state.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.selrirex.pulltorefresh.PullToRefreshLayout;
import com.selrirex.pulltorefresh.PullableListView;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class CampaignDetailErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;
    final PullableListView listView;
    final PullToRefreshLayout refreshView;

    CampaignDetailErrorListener(CampaignPicPagerAdapter campaignPicPagerAdapter, PullableListView pullableListView, PullToRefreshLayout pullToRefreshLayout) {
        this.adapter = campaignPicPagerAdapter;
        this.listView = pullableListView;
        this.refreshView = pullToRefreshLayout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Setting a null adapter empties the list instead of leaving earlier comments on screen.
        this.listView.setAdapter(null);
        CampaignPicPagerAdapter.showToast(this.adapter.context, this.adapter.context.getResources().getString(R.string.http_error));
        this.refreshView.refreshFinish(0);
    }
}
