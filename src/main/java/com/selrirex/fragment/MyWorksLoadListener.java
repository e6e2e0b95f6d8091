/*
 * Advances MyWorksFragment's page by one and requests it when the list asks for more; HttpFail
 * steps page back if that request fails.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class MyWorksLoadListener implements PullableListView.OnLoadListener {

	final MyWorksFragment fragment;
	MyWorksLoadListener(MyWorksFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void loadMore() {
		fragment.page++;
		fragment.loadWorks();
	}

}
