/*
 * Opens the author's home page when a lab row's author icon is tapped, using the user ID at the
 * position captured at bind time; this is the same action as tapping the name.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.LabBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class LabIconClickListener
	implements android.view.View.OnClickListener
{
	final int position;

	LabIconClickListener(LabAdapter labadapter, int i)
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
