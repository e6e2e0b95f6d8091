/*
 * Opens RecipeActivity for the tapped recipe with its menuId, replacing any matching activity
 * above it through FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selrirex.activity.RecipeActivity;

final class MyMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MyMenuFragment fragment;
	MyMenuItemClickListener(MyMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent =new Intent(fragment.context,RecipeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("menuId", fragment.menus.get(position).getMenuId());
		// A status of "0" or "1" adds myMenu = 1 for RecipeActivity; any other status opens it
		// without that extra.
		if(fragment.menus.get(position).getMenuStatus().equals("0")||
				fragment.menus.get(position).getMenuStatus().equals("1") ){
			intent.putExtra("myMenu",1 );
		}	
		fragment.startActivity(intent);
		fragment.openActivityAnim();
	}
}
