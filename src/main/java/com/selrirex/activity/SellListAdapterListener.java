/*
 * Callback that SellListHandler hands to each new SellListTitleAdapter. It hides SellList's list
 * view for any index it receives.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.callback.IntCallback;

final class SellListAdapterListener implements IntCallback {
    final SellListHandler handler;

    SellListAdapterListener(final SellListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onIndex(final int index) {
        // index is not consulted; every call hides the view.
        this.handler.sellList.listView.setVisibility(View.GONE);
    }
}
