/*
 * Opens the home page of the tapped fan, taking the people id from the fansList entry at the
 * clicked position, which is the adapter's row order.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class FriendFansItemClickListener implements AdapterView.OnItemClickListener {
    FriendFansItemClickListener(FriendFansFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        FriendHomeLauncher.openFriendHome(fragment.context, fragment.fansList.get(i).getPeopleID());
    }

    final FriendFansFragment fragment;
}
