/*
 * Carries out a confirmed group deletion by menu id in the database and in the adapter's list,
 * then tells the owner when no group is left.
 */
package com.selrirex.adapter;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;

final class DeleteTitleConfirmCallback implements IntCallback {

    final DeleteTitleClickListener clickListener;

    DeleteTitleConfirmCallback(DeleteTitleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onIndex(int index) {
        // Any other index leaves everything unchanged.
        if (index == 1){
            //清除采购清单数据库数据和缓存
            ListTitle listTitle = new ListTitle();
            listTitle.deleteAll(ListTitle.class, "menuId = ?",
                    clickListener.adapter.titles.get(clickListener.position).getMenuId());
            ListContent listContent = new ListContent();
            listContent.deleteAll(ListContent.class, "menuId = ?",
                    clickListener.adapter.titles.get(clickListener.position).getMenuId());
            // The menu id is read for both deletes before this removal; afterwards the position
            // would point at the next group.
            clickListener.adapter.titles.remove(clickListener.position);
            // Cached adapters are keyed by position. After removing position 0, the group formerly
            // at 1 would otherwise reuse the removed group's adapter.
            clickListener.adapter.contentAdapters.clear();//删除所有缓存item
            clickListener.adapter.notifyDataSetChanged();
            if (clickListener.adapter.titles.size() == 0) {
                clickListener.adapter.callback.onIndex(0);
            }
        }
    }
}
