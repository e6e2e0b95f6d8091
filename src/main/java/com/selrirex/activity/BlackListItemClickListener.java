/*
 * Opens the home screen of the blacklisted user in the tapped row. The id comes from blackList by
 * position, so that list must back the adapter.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class BlackListItemClickListener implements AdapterView.OnItemClickListener {
	final MyBlackList activity;

	BlackListItemClickListener(MyBlackList activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FriendHomeLauncher.openFriendHome(activity.context, activity.blackList.get(position).getUserId());
	}
}
