/*
 * Dismisses the loading dialog when posting a comment fails, leaving the comment list unchanged
 * and showing no message.
 */
package com.selrirex.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

final class CommentErrorListener implements Response.ErrorListener {
    final CampaignPicPagerAdapter adapter;

    CommentErrorListener(CampaignPicPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        adapter.loadingDialog.dismiss();
    }
}
