/*
 * Handles a tap on a comment row of the campaign photo screen. A logged-out user gets the login
 * dialog, a tap on one's own comment shows a toast, and any other comment opens a reply dialog
 * aimed at its author.
 */
package com.selrirex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.selrirex.dialog.CommentDialog;
import com.selrirex.dialog.LoginDialog;

final class CampaignPicCommentItemClickListener implements AdapterView.OnItemClickListener {

	final CampaignPicDetails campaignPicDetails;
	
	CampaignPicCommentItemClickListener(CampaignPicDetails details) {
		this.campaignPicDetails=details;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null user ID is treated as not logged in.
		if (MyApplication.getLoginBean().getUserID()==null) {
			new LoginDialog(campaignPicDetails.context,new CampaignPicReplyCancelCallback(this)).show();
		}else {
			// Rows are offset by one: position 1 reads comments index 0.
			if (MyApplication.getLoginBean().getUserID().equals(campaignPicDetails.comments.get(position-1).getPeopleId())) {
				 String text="不能@自己";
					campaignPicDetails.Toast_Show(campaignPicDetails.context, text);
			}else {
				new CommentDialog(campaignPicDetails.context, campaignPicDetails.comments.get(position-1).getPeopleId(), campaignPicDetails.comments.get(position-1).getPeopleName(),new CampaignPicReplyListener(this)).show();
			}
			
		}
	}

}
