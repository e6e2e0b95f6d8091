/*
 * Opens the home screen of the fan in the tapped row. position indexes fansList directly, so that
 * list must be the one backing the adapter.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class FansItemClickListener implements AdapterView.OnItemClickListener {
	final MyFansActivity activity;

	FansItemClickListener(MyFansActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FriendHomeLauncher.openFriendHome(activity.context, activity.fansList.get(position).getPeopleID());
	}
}
