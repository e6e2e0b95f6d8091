/*
 * Handles a tap on a works row's like control. With no logged-in user it opens the login dialog;
 * if the logged-in user is the feed entry's own user it shows the praise tip. Otherwise it asks
 * the adapter to toggle the works like for its captured row position.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class WorksPraiseClickListener implements View.OnClickListener {

	final DynamicListAdapter adapter;
	final int position;

	WorksPraiseClickListener(DynamicListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {

		if (MyApplication.getLoginBean().getUserID() == null) {

			LoginDialog dialog = new LoginDialog(adapter.context, new LoginCancelListener3(this));
			dialog.show();

		} else if (MyApplication.getLoginBean().getUserID().equals(adapter.dynamics.get(position).getMovementUserId())) {

			ToastUtil.showToast(R.string.tips_Praies);

		} else {
			adapter.toggleWorkPraise(position);
		}
	}
}
