/*
 * Click listener for the author icon of a MainHomeLabAdapter row; it keeps the bean bound when it
 * was created and opens that user's home with the adapter's context.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.MainHomeLabBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class MainHomeLabClickListener implements View.OnClickListener {
	final MainHomeLabAdapter adapter;
	final MainHomeLabBean bean;

	MainHomeLabClickListener(MainHomeLabAdapter paramMainHomeLabAdapter,
			MainHomeLabBean paramMainHomeLabBean) {
		this.adapter = paramMainHomeLabAdapter;
		this.bean = paramMainHomeLabBean;
	}

	public final void onClick(View paramView) {
		FriendHomeLauncher.openFriendHome(this.adapter.context, this.bean
				.getUserId());
	}
}
