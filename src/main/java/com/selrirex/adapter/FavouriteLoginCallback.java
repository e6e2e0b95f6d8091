/*
 * DynamicFavouriteListener passes this to the login dialog. onDone does nothing, so logging in
 * does not retry the favourite toggle through it.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class FavouriteLoginCallback implements VoidCallback {
	final DynamicFavouriteListener listener;

	FavouriteLoginCallback(DynamicFavouriteListener dynamicfavouritelistener) {
		this.listener = dynamicfavouritelistener;
	}

	@Override
	public final void onDone() {
	}
}
