/*
 * Advances MyMenuFragment's page by one and requests it when the list asks for more; HttpFail
 * steps page back if that request fails.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class MyMenuLoadListener implements PullableListView.OnLoadListener {

	final MyMenuFragment fragment;
	MyMenuLoadListener(MyMenuFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void loadMore() {
		fragment.page++;
		fragment.loadMenus();
	}

}
