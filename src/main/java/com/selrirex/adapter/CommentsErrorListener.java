package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.yufan.selrirex.R;

final class CommentsErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;

    CommentsErrorListener(CampaignPicPagerAdapter campaignPicPagerAdapter) {
        this.adapter = campaignPicPagerAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only shows the http_error toast; the list's loading state is not finished here.
        CampaignPicPagerAdapter.showToast(this.adapter.context, this.adapter.context.getResources().getString(R.string.http_error));
    }
}
