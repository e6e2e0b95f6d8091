/*
 * Opens the home page of the fan tapped in MyAttentionFragment, using the people id of the
 * dataList entry at the clicked position, which is the order the adapter shows.
 */
package com.selrirex.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class MyAttentionItemClickListener implements AdapterView.OnItemClickListener {
    MyAttentionItemClickListener(MyAttentionFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        FriendHomeLauncher.openFriendHome(fragment.context, fragment.dataList.get(i).getPeopleID());
    }

    final MyAttentionFragment fragment;
}
