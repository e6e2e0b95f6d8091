/*
 * Handles a tap on a row's follow icon in MyAttentionAdapter. A user with no ID is shown a login
 * dialog; otherwise the adapter is asked to toggle following the row's person.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.dialog.LoginDialog;

final class AttentionClickListener2
	implements android.view.View.OnClickListener
{
	final int position;

	AttentionClickListener2(MyAttentionAdapter myattentionadapter, int i)
	{
		adapter = myattentionadapter;
		position = i;
	}

	@Override
	public final void onClick(View view)
	{
		MyApplication.getInstance();
		// A null user ID counts as logged out. The login callback does nothing, so the user taps
		// again after logging in.
		if (MyApplication.getLoginBean().getUserID() == null)
		{
			new LoginDialog(adapter.context, new AttentionLoginCallback(this)).show();
			return;
		} else
		{
			adapter.requestAttention(((MainMyAttentionBean)adapter.attentions.get(position)).getPeopleID(), position);
			return;
		}
	}

	final MyAttentionAdapter adapter;
}
