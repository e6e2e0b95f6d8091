/*
 * Opens the home page of the tapped blacklist entry, taking its user id from the fragment's
 * blackList at the clicked position.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class BlackListItemClickListener implements AdapterView.OnItemClickListener {
    BlackListItemClickListener(BlackListFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        FriendHomeLauncher.openFriendHome(fragment.context, fragment.blackList.get(i).getUserId());
    }

    final BlackListFragment fragment;
}
