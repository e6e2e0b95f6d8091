/*
 * DynamicPraiseOnceListener passes this to the login dialog. Its empty onDone does not rerun
 * toggleCampaignCollect after the login.
 */
package com.selrirex.adapter;

import com.selrirex.callback.VoidCallback;

final class PraiseOnceLoginCallback implements VoidCallback {
	final DynamicPraiseOnceListener listener;

	PraiseOnceLoginCallback(DynamicPraiseOnceListener dynamicpraiseoncelistener) {
		this.listener = dynamicpraiseoncelistener;
	}

	@Override
	public final void onDone() {
	}
}
