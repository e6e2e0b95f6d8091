/*
 * Shows a menu of ways to earn taste value, each a button that opens another screen. onCreate
 * binds six buttons with this activity as their click listener. It also posts
 * EarnTasteValueLayoutRunnable on the first button, so the runnable runs later on the UI thread
 * rather than inside onCreate. onClick maps each button id to its target activity and calls
 * openActivityAnim after every start.
 */
package com.selrirex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.yufan.selrirex.R;

public class EarnTasteValue extends BaseAactivity implements View.OnClickListener {

	RelativeLayout publishMenuButton, publishLabButton, publishWorksButton,
			publishCampaignButton, publishCampaignPicButton, inviteFriendButton;

	int pendingCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earntastevalue);
		getWindow().setBackgroundDrawable(null);
		context=this;
		
		publishMenuButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_publishMenu);
		publishLabButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_publishLab);
		publishWorksButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_publishWorks);
		publishCampaignButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_publishCampaign);
		publishCampaignPicButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_publishCampaignPic);
		inviteFriendButton = (RelativeLayout) findViewById(R.id.earnTasteValue_btn_inviteFriend);
		// Posting to the view queues the runnable on the UI thread until after the view is
		// attached, instead of running it now.
		publishMenuButton.post(new EarnTasteValueLayoutRunnable(this));
				
		publishMenuButton.setOnClickListener(this);
		publishLabButton.setOnClickListener(this);
		publishWorksButton.setOnClickListener(this);
		publishCampaignButton.setOnClickListener(this);
		publishCampaignPicButton.setOnClickListener(this);
		inviteFriendButton.setOnClickListener(this);
		
		initBackTitle("赚味值");
	}
	
	@Override
	public void onClick(View v) {
		// An id not listed here falls through to default and does nothing.
		switch (v.getId()) {
		case R.id.earnTasteValue_btn_publishMenu:
			startActivity(new Intent(context,AddMenu.class));
			openActivityAnim();
			break;
		case R.id.earnTasteValue_btn_publishLab:
			startActivity(new Intent(context,PushLab.class));
			openActivityAnim();
			break;
		case R.id.earnTasteValue_btn_publishWorks:
			// The works button and the campaign-picture button both open TextActivity; only the
			// "title" extra tells the two apart.
			startActivity(new Intent(context, TextActivity.class).putExtra("title", "怎么上传作品？"));
			openActivityAnim();
			break;
		case R.id.earnTasteValue_btn_publishCampaign:
			startActivity(new Intent(context,AddCampaign.class));
			openActivityAnim();
			break;
		case R.id.earnTasteValue_btn_publishCampaignPic:
			startActivity(new Intent(context, TextActivity.class).putExtra("title", "怎么发活动图片？"));
			openActivityAnim();
			break;
		case R.id.earnTasteValue_btn_inviteFriend:
			startActivity(new Intent(context,InviteFriend.class));
			openActivityAnim();
			break;

		default:
			break;
		}
	}
	
}
