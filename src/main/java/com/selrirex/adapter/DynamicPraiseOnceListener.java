/*
 * Handles another praise-style tap on a DynamicListAdapter row. With no user ID it opens a
 * LoginDialog. When the current user is the dynamic's author it shows tips_Praies. Otherwise it
 * calls toggleCampaignCollect with the row's position.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.DynamicBean;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class DynamicPraiseOnceListener implements View.OnClickListener {
	final DynamicListAdapter adapter;
	final int position;

	DynamicPraiseOnceListener(DynamicListAdapter dynamiclistadapter, int i) {
		adapter = dynamiclistadapter;
		position = i;
	}

	@Override
	public final void onClick(View view) {
		MyApplication.getInstance();
		// No user ID means not logged in; the dialog gets a PraiseOnceLoginCallback with an empty
		// onDone.
		if (MyApplication.getLoginBean().getUserID() == null)
			new LoginDialog(adapter.context, new PraiseOnceLoginCallback(this)).show();
		else {
			MyApplication.getInstance();
			// The user's own dynamic gets the praise tip toast instead of the toggle.
			if (MyApplication.getLoginBean().getUserID().equals((((DynamicBean) adapter.dynamics.get(position)).getMovementUserId())))
				ToastUtil.showToast(R.string.tips_Praies);
			else
				adapter.toggleCampaignCollect(position);
		}
	}
}
