/*
 * Handles the arg1 0 message that LoadSellListThread posts after loading titles, on the handler's
 * own thread. It builds a SellListTitleAdapter over sellList.titles with a SellListAdapterListener
 * and attaches it. It hides the list when no titles exist and dismisses the loading dialog. Other
 * arg1 values are ignored.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selrirex.adapter.SellListTitleAdapter;

final class SellListHandler extends Handler {
    final SellList sellList;

    SellListHandler(final SellList sellList) {
        this.sellList = sellList;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (msg.arg1 == 0) {
            // The adapter is rebuilt on every arg1 0 message, so it always wraps the current
            // titles list.
            this.sellList.adapter = new SellListTitleAdapter(this.sellList.context, this.sellList.titles, new SellListAdapterListener(this));
            this.sellList.listView.setAdapter(this.sellList.adapter);
            if (this.sellList.titles.size() == 0) {
                this.sellList.listView.setVisibility(View.GONE);
            }
            this.sellList.loading.dismiss();
        }
    }
}
