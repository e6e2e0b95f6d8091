/*
 * When a row's avatar is tapped, opens the friend home page for the user in that row's bean, using
 * the adapter's context; the bean is held from bind time.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.EatListDetailsListBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class EatListUserIconListener implements View.OnClickListener {
	final EatListDetailsAdapter adapter;
	final EatListDetailsListBean bean;

	EatListUserIconListener(EatListDetailsAdapter eatlistdetailsadapter, EatListDetailsListBean eatlistdetailslistbean) {
		adapter = eatlistdetailsadapter;
		bean = eatlistdetailslistbean;
	}

	@Override
	public final void onClick(View view) {
		FriendHomeLauncher.openFriendHome(adapter.context, bean.getUserId());
	}
}
