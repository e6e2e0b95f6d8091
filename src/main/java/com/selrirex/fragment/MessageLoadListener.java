/*
 * Advances MessageFragment's page by one and requests it when the list asks for more; HttpFail
 * steps page back if that request fails.
 */
package com.selrirex.fragment;

import com.selrirex.pulltorefresh.PullableListView;

final class MessageLoadListener implements PullableListView.OnLoadListener {

	final MessageFragment fragment;
	MessageLoadListener(MessageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override public final void loadMore() {
		fragment.page++;
		fragment.loadMessages();
	}

}
