/*
 * Handles a tap on a work's praise count. If no user id is logged in, it opens LoginDialog. If the
 * logged-in user is the work's author, it shows the tips_Praies toast and stops. Otherwise it asks
 * the adapter to send the praise request for the captured position.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class PraiseClickListener3 implements View.OnClickListener{
	final WorksAdapter2 adapter;
	final int position;

	PraiseClickListener3(WorksAdapter2 adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		MyApplication.getInstance();
		if (MyApplication.getLoginBean().getUserID() == null) {
			LoginDialog loginDialog = new LoginDialog(adapter.context, new LoginCancelCallback(this));
			loginDialog.show();
		} else {
			MyApplication.getInstance();
			if (MyApplication.getLoginBean().getUserID().equals(adapter.works.get(position).getWorksAuthorId())) {
				ToastUtil.showToast(R.string.tips_Praies);
				return;
			}
			adapter.requestPraise(position);
		}
	}
}
