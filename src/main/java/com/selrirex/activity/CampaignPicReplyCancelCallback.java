/*
 * VoidCallback passed to the login dialog from a comment tap; onDone takes no action, so the
 * comment list stays unchanged.
 */
package com.selrirex.activity;

import com.selrirex.callback.VoidCallback;

final class CampaignPicReplyCancelCallback implements VoidCallback {

	final CampaignPicCommentItemClickListener commentItemClickListener;
	
	CampaignPicReplyCancelCallback(CampaignPicCommentItemClickListener clickListener) {
		commentItemClickListener=clickListener;
	}
	
	@Override
	public void onDone() {

	}

}
