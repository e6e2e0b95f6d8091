/*
 * A long press on a SellList entry shows a delete-confirmation dialog through HttpRetryDialog2.
 * The dialog gets a SellListDeleteConfirmListener bound to the pressed position, and any open
 * adapter items are closed.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.HttpRetryDialog2;

final class SellListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final SellList sellList;

    SellListItemLongClickListener(final SellList sellList) {
        this.sellList = sellList;
    }

    @Override
    public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position is captured now, and SellListDeleteConfirmListener deletes that entry only
        // when the chosen index is 1.
        new HttpRetryDialog2(this.sellList.context, "删除提示", "菜买完啦？", "还没呢", "买完了", new SellListDeleteConfirmListener(this, position)).show();
        this.sellList.adapter.closeAllItems();
        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
