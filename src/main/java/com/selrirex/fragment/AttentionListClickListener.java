/*
 * Opens a friend's home page when a row of the attention list is tapped, finding the person by the
 * row's position in the fragment's attentions list.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class AttentionListClickListener implements AdapterView.OnItemClickListener {
    final AttentionListFragment attentionListFragment;

    AttentionListClickListener(AttentionListFragment listFrag) {
        this.attentionListFragment = listFrag;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // The position indexes attentions directly, so the list the adapter shows must match
        // attentions row for row.
        FriendHomeLauncher.openFriendHome(attentionListFragment.context, attentionListFragment.attentions
                .get(position).getPeopleID());
    }
}
