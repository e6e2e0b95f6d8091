package com.selrirex.adapter;

import com.selrirex.volley.Response;
import com.yufan.selrirex.R;

final class CommentsErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;

    CommentsErrorListener(CampaignPicPagerAdapter campaignPicPagerAdapter) {
        this.adapter = campaignPicPagerAdapter;
    }

    @Override
    public void a() {
        // Only shows the http_error toast; the list's loading state is not finished here.
        CampaignPicPagerAdapter.showToast(this.adapter.context, this.adapter.context.getResources().getString(R.string.http_error));
    }
}
