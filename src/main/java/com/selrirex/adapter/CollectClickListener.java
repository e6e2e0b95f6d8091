/*
 * Handles a tap on a menu row's collect control. With no logged-in user it opens the login dialog;
 * if the logged-in user is the feed entry's own user it shows a tip. Otherwise it asks the adapter
 * to toggle collect for the row position it captured.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class CollectClickListener implements View.OnClickListener {

	final DynamicListAdapter adapter;
	final int position;
	CollectClickListener(DynamicListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {

		if (MyApplication.getLoginBean().getUserID() == null) {

			LoginDialog dialog = new LoginDialog(adapter.context, new LoginCancelListener(this));
			dialog.show();

		} else if (MyApplication.getLoginBean().getUserID().equals(adapter.dynamics.get(position).getMovementUserId())) {

			ToastUtil.showToast(R.string.tips_Collect);
		} else {
			adapter.toggleMenuCollect(position);
		}
	}
}
