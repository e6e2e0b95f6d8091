/*
 * Opens RecipeActivity for a tapped SellList entry, passing that entry's menuId as the menuId
 * extra. It then plays the open animation and closes any open adapter items.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SellListItemClickListener implements AdapterView.OnItemClickListener {
    final SellList sellList;

    SellListItemClickListener(final SellList sellList) {
        this.sellList = sellList;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Intent intent = new Intent(this.sellList.context, RecipeActivity.class);
        // position indexes sellList.titles directly, so the adapter's row order must match that
        // list.
        intent.putExtra("menuId", this.sellList.titles.get(position).getMenuId());
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(67108864);
        // If a RecipeActivity is already in the task, this flag finishes the activities above it
        // instead of stacking another copy.
        this.sellList.startActivity(intent);
        this.sellList.openActivityAnim();
        // Runs after the start, so items opened on the list are reset when the user comes back.
        this.sellList.adapter.closeAllItems();
    }
}
