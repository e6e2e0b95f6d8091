/*
 * Login callback handed to the dialog shown when the publish-works arc menu item is tapped without
 * a user id; it keeps a reference to the fragment.
 */
package com.selrirex.fragment;

import com.selrirex.callback.VoidCallback;

final class HomeWorksLoginCallback implements VoidCallback {
    final HomeFragment fragment;

    HomeWorksLoginCallback(HomeFragment homefragment) {
        super();
        fragment = homefragment;
    }

    @Override
    public final void onDone() {
    }
}
