/*
 * Opens the home page of a lab post's author when the author name is tapped. It uses the user ID
 * of the row position captured when getView bound this listener.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.LabBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class LabAuthorClickListener
	implements android.view.View.OnClickListener
{
	final int position;

	LabAuthorClickListener(LabAdapter labadapter, int i)
	{
		adapter = labadapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		FriendHomeLauncher.openFriendHome(adapter.context, ((LabBean)adapter.labs.get(position)).getUserid());
	}

	final LabAdapter adapter;
}
