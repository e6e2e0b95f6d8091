/*
 * Routes the chosen photo source for the campaign details screen: the exact string "camera" starts
 * photo capture, and any other value opens the system image picker.
 */
package com.selrirex.activity;

import android.content.Intent;

import com.selrirex.callback.StringCallback;

final class CampaignDetailsPhotoPickListener implements StringCallback {

	final CampaignDetails campaignDetails;
	
	CampaignDetailsPhotoPickListener(CampaignDetails campaignDetails) {
		this.campaignDetails = campaignDetails;
	}
	
	@Override
	public void onString(String text) {
		if (text.equals("camera")) {	//启动相机
			campaignDetails.takePhoto();
		}else {		//调用系统图库选择照片
			Intent intent=new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			campaignDetails.startActivityForResult(intent, 2000);		
		}
	}

	
}
