/*
 * Handles the praise tap on a DynamicListAdapter row. Without a user ID it opens a LoginDialog.
 * When the current user is the dynamic's author it shows tips_Praies. Otherwise it calls
 * toggleLabPraise for the position captured when the row was bound.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.DynamicBean;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class DynamicPraiseListener implements View.OnClickListener {
	final DynamicListAdapter adapter;
	final int position;

	DynamicPraiseListener(DynamicListAdapter dynamiclistadapter, int i) {
		adapter = dynamiclistadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		// The login check comes first, so the author comparison never runs against a null ID.
		if (MyApplication.getLoginBean().getUserID() == null)
			new LoginDialog(adapter.context, new PraiseLoginCallback(this)).show();
		else if (MyApplication.getLoginBean().getUserID().equals((((DynamicBean) adapter.dynamics.get(position)).getMovementUserId())))
			ToastUtil.showToast(R.string.tips_Praies);
		else
			adapter.toggleLabPraise(position);
	}
}
