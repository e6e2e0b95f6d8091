package com.selrirex.activity;

import com.selrirex.dialog.HttpRetryDialog;
import com.selrirex.volley.Response;

/**
 * Ends page 1's refresh first, then offers a retry dialog that reloads the praise list.
 */
final class WorksPraiesErrorListener implements Response.a {

    final WorksPraiesList list;

    WorksPraiesErrorListener(WorksPraiesList list) {
        this.list = list;
    }

    @Override
    public final void a() {
        if (list.page == 1) {
            list.refreshLayout.refreshFinish(0);
        }
        new HttpRetryDialog(list.context,
                new WorksPraiesRetryCallback(this))
                .show();
    }

}
