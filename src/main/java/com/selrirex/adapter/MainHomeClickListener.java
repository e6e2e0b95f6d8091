/*
 * Click listener for the author icon of a MainHomeAdapter row; it keeps the bean bound when it was
 * created and opens that bean's user home with the adapter's context.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.MainHomeListBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class MainHomeClickListener implements View.OnClickListener {
	final MainHomeAdapter adapter;
	final MainHomeListBean bean;

	MainHomeClickListener(MainHomeAdapter paramMainHomeAdapter,
			MainHomeListBean paramMainHomeListBean) {
		this.adapter = paramMainHomeAdapter;
		this.bean = paramMainHomeListBean;
	}

	public final void onClick(View paramView) {
		FriendHomeLauncher.openFriendHome(this.adapter.context, this.bean
				.getUserId());
	}
}
