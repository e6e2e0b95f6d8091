/*
 * Maps a tapped row to friendCollectList and starts RecipeActivity with that recipe's menuId, then
 * plays the fragment's open animation. Subtracting getHeaderViewsCount and checking bounds makes
 * taps on header or footer rows do nothing; with one header, position 3 opens item 2.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.RecipeActivity;

/**
 * Opens the tapped collected recipe. Row 0 is the header view, so list index = position - 1.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final FriendHomeCollect fragment;

	ItemClickListener(FriendHomeCollect fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int index = position - fragment.listView.getHeaderViewsCount();
		if (index < 0 || index >= fragment.friendCollectList.size()) {
			return;
		}
		Intent intent = new Intent(fragment.context, RecipeActivity.class);
		intent.putExtra("menuId", fragment.friendCollectList.get(index).getMenuId());
		fragment.startActivity(intent);
		fragment.openActivityAnim();
	}
}
