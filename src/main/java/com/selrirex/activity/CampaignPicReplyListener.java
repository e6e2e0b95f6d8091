/*
 * Sends a reply composed after a comment tap by passing the text and target ID to publishComment,
 * reaching the photo screen through the click listener that created it.
 */
package com.selrirex.activity;

import com.selrirex.callback.StringPairCallback;

final class CampaignPicReplyListener implements StringPairCallback {

	final CampaignPicCommentItemClickListener commentItemClickListener;
	
	CampaignPicReplyListener(CampaignPicCommentItemClickListener clickListener) {
		commentItemClickListener=clickListener;
	}
	
	@Override
	public void onPair(String text, String toId) {
		commentItemClickListener.campaignPicDetails.publishComment(text, toId);
	}

}
