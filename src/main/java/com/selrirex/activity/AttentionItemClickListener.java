/*
 * Opens the home screen of the followed user in the tapped row. position indexes attentionList
 * directly, so that list must be the one backing the adapter.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class AttentionItemClickListener implements AdapterView.OnItemClickListener {
	final MyAttention activity;

	AttentionItemClickListener(MyAttention activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FriendHomeLauncher.openFriendHome(activity.context, activity.attentionList.get(position).getPeopleID());
	}
}
