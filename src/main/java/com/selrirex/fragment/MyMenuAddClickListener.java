/*
 * Opens the AddMenu screen with the fragment's open animation; MyMenuFragment.onCreateView
 * attaches it to the empty-list tip.
 */
package com.selrirex.fragment;

import android.content.Intent;
import android.view.View;

import com.selrirex.activity.AddMenu;

final class MyMenuAddClickListener implements View.OnClickListener {

	final MyMenuFragment fragment;
	MyMenuAddClickListener(MyMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override public final void onClick(View v) {
		Intent intent =new Intent(fragment.context,AddMenu.class);
		fragment.startActivity(intent);
		fragment.openActivityAnim();
	}
}
