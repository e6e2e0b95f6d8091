/*
 * Opens a confirmation dialog for deleting the whole shopping-list group at the captured position
 * and hands the answer to DeleteTitleConfirmCallback.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.dialog.HttpRetryDialog2;

final class DeleteTitleClickListener implements View.OnClickListener {

    final SellListTitleAdapter adapter;
    final int position;

    DeleteTitleClickListener(SellListTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new HttpRetryDialog2(adapter.context, "删除提示", "菜买完啦？", "还没呢", "买完了",new DeleteTitleConfirmCallback(this)).show();
        // Swiped rows are closed at once, whatever the answer.
        adapter.closeAllItems();
    }
}
