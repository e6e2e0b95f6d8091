/*
 * Handles a failed WorksList request by showing a retry dialog whose retry reloads the list. If
 * page 1 was loading, it also ends the pull-to-refresh. For a later page, the page counter and the
 * load-more state are left unchanged.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class WorksListErrorListener implements Response.ErrorListener {

    final WorksList list;

    WorksListErrorListener(WorksList list) {
        this.list = list;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new HttpRetryDialog(list.context,
                new WorksListRetryCallback(this))
                .show();
        if (list.page == 1) {
            list.refreshLayout.refreshFinish(0);
        }
    }

}
