/*
 * Opens the friend home page for the tapped person. The tap position indexes the activity's items
 * directly, with no header offset.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.launcher.FriendHomeLauncher;

final class SearchPeopleItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchPeopleList activity;
	SearchPeopleItemClickListener(SearchPeopleList arg0) 
	{
		activity = arg0;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) 
	{
		FriendHomeLauncher.openFriendHome(activity.context, activity.items.get(arg2).getPeopleID());
	}

}
