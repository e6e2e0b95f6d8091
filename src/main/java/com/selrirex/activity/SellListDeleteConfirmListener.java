/*
 * Confirmation callback for deleting one SellList entry. It acts only when index is 1. It deletes
 * the stored ListTitle and ListContent rows for the menuId at the saved position and removes that
 * title from sellList.titles. It then clears the adapter cache, refreshes the list, and hides the
 * list once no titles remain.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;

final class SellListDeleteConfirmListener implements IntCallback {
    final SellListItemLongClickListener parent;
    final int position;

    SellListDeleteConfirmListener(final SellListItemLongClickListener parent, final int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onIndex(final int index) {
        if (index == 1) {
            final ListTitle listTitle = new ListTitle();
            // Both deletes read the menuId through titles.get(position), so they run before the
            // entry is removed from the list.
            ListTitle.deleteAll(ListTitle.class, "menuId = ?", this.parent.sellList.titles.get(this.position).getMenuId());
            final ListContent listContent = new ListContent();
            ListContent.deleteAll(ListContent.class, "menuId = ?", this.parent.sellList.titles.get(this.position).getMenuId());
            // After removal, the positions of later entries shift down by one.
            this.parent.sellList.titles.remove(this.position);
            // The cache is cleared before notifying, so the redraw works from the shortened titles
            // list.
            this.parent.sellList.adapter.clearCache();
            this.parent.sellList.adapter.notifyDataSetChanged();
            // For example, deleting the only remaining entry leaves size 0 and hides the view.
            if (this.parent.sellList.titles.size() == 0) {
                this.parent.sellList.listView.setVisibility(View.GONE);
            }
        }
    }
}
