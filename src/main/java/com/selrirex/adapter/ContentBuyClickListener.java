/*
 * Toggles whether one shopping-list material is bought, both in memory and in the LitePal table,
 * then redraws the list.
 */
package com.selrirex.adapter;

import android.content.ContentValues;
import android.view.View;

import com.selrirex.db.ListContent;

import org.litepal.crud.DataSupport;

final class ContentBuyClickListener implements View.OnClickListener {

    final SellListContentAdapter adapter;
    final int position;

    ContentBuyClickListener(SellListContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ContentValues values = new ContentValues();
        // Only "0" counts as not bought; any other value is switched to "0".
        if (adapter.contents.get(position).getIsBuy().equals("0")) {
            adapter.contents.get(position).setIsBuy("1");
            values.put("isBuy", "1");
        } else {
            adapter.contents.get(position).setIsBuy("0");
            values.put("isBuy", "0");
        }
        // The update matches by material name, so every stored ListContent row with this name gets
        // the same flag.
        DataSupport.updateAll(ListContent.class,values,"materialName = ?",
                adapter.contents.get(position).getMaterialName());
        adapter.notifyDataSetChanged();
    }
}
