/*
 * Dialog-choice callback. When index is 1, it deletes every stored ListTitle together with the
 * ListContent rows sharing its menuId, then detaches the adapter and hides SellList's list view.
 * Any other index does nothing.
 */
package com.selrirex.activity;

import android.view.View;

import com.selrirex.callback.IntCallback;
import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;

import java.util.List;

import org.litepal.crud.DataSupport;

final class SellListClearListener implements IntCallback {
    final SellList sellList;

    SellListClearListener(final SellList sellList) {
        this.sellList = sellList;
    }

    @Override
    public final void onIndex(final int index) {
        if (index == 1) {
            // Loaded eagerly so each title's id and menuId are available for the two deletes
            // below.
            final List<ListTitle> listTitles = DataSupport.findAll(ListTitle.class, true);
            for (int i = 0; i < listTitles.size(); ++i) {
                // Child rows are deleted by menuId before their title is deleted by id.
                DataSupport.deleteAll(ListContent.class, "menuId = ?", listTitles.get(i).getMenuId());
                DataSupport.delete(ListTitle.class, listTitles.get(i).getId());
            }
            // This empties only the local copy; sellList.titles keeps its entries, and the cleared
            // adapter means none are shown.
            listTitles.removeAll(listTitles);
            this.sellList.listView.setAdapter(null);
            this.sellList.listView.setVisibility(View.GONE);
        }
    }
}
