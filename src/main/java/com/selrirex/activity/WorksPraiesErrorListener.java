/*
 * Handles a failed WorksPraiesList request. If page 1 was loading, it ends the pull-to-refresh,
 * and in every case it shows a retry dialog that reloads the praise list.
 */
package com.selrirex.activity;

import com.android.volley.VolleyError;
import com.selrirex.dialog.HttpRetryDialog;
import com.android.volley.Response;

final class WorksPraiesErrorListener implements Response.ErrorListener {

    final WorksPraiesList list;

    WorksPraiesErrorListener(WorksPraiesList list) {
        this.list = list;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (list.page == 1) {
            list.refreshLayout.refreshFinish(0);
        }
        new HttpRetryDialog(list.context,
                new WorksPraiesRetryCallback(this))
                .show();
    }

}
