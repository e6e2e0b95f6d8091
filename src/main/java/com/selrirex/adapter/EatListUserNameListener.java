/*
 * When a row's user name is tapped, opens the friend home page for that row's user; it uses the
 * adapter's context and the bean held since bind time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.EatListDetailsListBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class EatListUserNameListener implements View.OnClickListener {
	final EatListDetailsAdapter adapter;
	final EatListDetailsListBean bean;

	EatListUserNameListener(EatListDetailsAdapter eatlistdetailsadapter, EatListDetailsListBean eatlistdetailslistbean) {
		adapter = eatlistdetailsadapter;
		bean = eatlistdetailslistbean;
	}

	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context, bean.getUserId());
	}
}
