/*
 * Opens the friend home page of the person whose row was tapped in FriendAttentionFragment's list,
 * looking that person up in attentionList.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class FriendAttentionClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FriendAttentionFragment friendAttentionFragment;

    FriendAttentionClickListener(FriendAttentionFragment friendAttentionFrag) {
        this.friendAttentionFragment = friendAttentionFrag;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView,
            final int paramInt, long paramLong) {
        // The tapped position indexes attentionList directly, so that list must hold the shown
        // rows in the same order.
        FriendHomeLauncher.openFriendHome(friendAttentionFragment.context,
                friendAttentionFragment.attentionList.get(paramInt)
                        .getPeopleID());

    }
}
