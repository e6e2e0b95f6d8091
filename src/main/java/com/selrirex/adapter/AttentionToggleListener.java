/*
 * Click handler for a row's follow icon. With no logged-in user ID it opens the login dialog.
 * Otherwise it toggles follow for that row's userid through the adapter.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;

final class AttentionToggleListener implements View.OnClickListener {
	final AttentionListAdapter adapter;
	final int position;
	
	AttentionToggleListener(AttentionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View arg0) {
		if(MyApplication.getLoginBean().getUserID() == null){
			LoginDialog loginDialog = new LoginDialog(adapter.context, new LoginDialogCallback2(this));
			loginDialog.show();
		}else{
			String uid = adapter.items.get(position).getUserid();
			adapter.toggleAttention(uid, position);
		}
	}
}
