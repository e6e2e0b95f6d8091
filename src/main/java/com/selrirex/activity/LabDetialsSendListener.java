/*
 * Confirm callback for reporting a lab: on index 1 it shows the loading view and calls
 * LabApi.reportLab with the lab id, author id and content, tagged "lab".
 */
package com.selrirex.activity;

import com.selrirex.callback.IntCallback;
import com.selrirex.net.LabApi;

final class LabDetialsSendListener implements IntCallback {
    private final LabDetialsNews news;

    LabDetialsSendListener(LabDetialsNews news) {
        this.news = news;
    }

    @Override
    public void onIndex(int index) {
        if (index == 1) {
            news.loading.show();
            MyApplication.getLabApi();
            // detailBean must already be loaded here, since its author id and content are read for
            // the report.
            LabApi.reportLab(4, news.labId, "lab",
                            news.detailBean.getAuthorId(),
                            news.detailBean.getLabContent(), news);

        }
    }
}
