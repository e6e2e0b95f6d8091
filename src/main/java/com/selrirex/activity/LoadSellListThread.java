/*
 * Loads every stored ListTitle with LitePal on a background thread. Each title's menu id and name
 * are copied into a new ListTitle, and all ListContent rows with the same menuId are attached to
 * it. The titles are added to sellList.titles. Finally it posts an arg1 0 message to
 * sellList.handler, the value SellListHandler treats as load finished.
 */
package com.selrirex.activity;

import android.os.Message;

import com.selrirex.db.ListContent;
import com.selrirex.db.ListTitle;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

final class LoadSellListThread extends Thread {
    final SellList sellList;

    LoadSellListThread(final SellList sellList) {
        this.sellList = sellList;
    }

    @Override
    public final void run() {
        super.run();
        try {
            // findAll runs again on every loop test and every get, so each step queries the
            // database rather than a cached list.
            for (int i = 0; i < DataSupport.findAll(ListTitle.class).size(); ++i) {
                final ListTitle listTitle = new ListTitle();
                listTitle.setMenuId(DataSupport.findAll(ListTitle.class).get(i).getMenuId());
                listTitle.setMenuName(DataSupport.findAll(ListTitle.class).get(i).getMenuName());
                final List<ListContent> listContents = new ArrayList<ListContent>();
                // The where query likewise runs again for each size check and each element
                // fetched.
                for (int j = 0; j < DataSupport.where("menuId = ?", listTitle.getMenuId()).find(ListContent.class).size(); ++j) {
                    listContents.add(DataSupport.where("menuId = ?", listTitle.getMenuId()).find(ListContent.class).get(j));
                }
                listTitle.setListContents(listContents);
                // Inserting at index 0 reverses the stored order: titles A, B, C end up in the
                // list as C, B, A.
                this.sellList.titles.add(0, listTitle);
            }
        }
        catch (Exception e) {
            DataSupport.findAll(ListTitle.class).clear();
            DataSupport.findAll(ListContent.class).clear();
        }
        // Sent even after an exception, so the handler still gets to build the adapter and dismiss
        // the loading dialog.
        final Message loadSuccessMsg = this.sellList.handler.obtainMessage();
        loadSuccessMsg.arg1 = 0;
        loadSuccessMsg.sendToTarget();
    }
}
