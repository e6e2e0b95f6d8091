/*
 * Handles the favourite tap on a DynamicListAdapter row. It opens a LoginDialog when no user ID is
 * set, and shows tips_Collect when the dynamic's author is the current user. Otherwise it calls
 * toggleMenuFavourite with the position captured at bind time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.DynamicBean;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class DynamicFavouriteListener implements View.OnClickListener {
	final DynamicListAdapter adapter;
	final int position;

	DynamicFavouriteListener(DynamicListAdapter dynamiclistadapter, int i) {
		adapter = dynamiclistadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		// The author check compares the logged-in user ID with the bean's movement user ID at the
		// same index.
		if (MyApplication.getLoginBean().getUserID() == null)
			new LoginDialog(adapter.context, new FavouriteLoginCallback(this)).show();
		else if (MyApplication.getLoginBean().getUserID().equals((((DynamicBean) adapter.dynamics.get(position)).getMovementUserId())))
			ToastUtil.showToast(R.string.tips_Collect);
		else
			adapter.toggleMenuFavourite(position);
	}
}
