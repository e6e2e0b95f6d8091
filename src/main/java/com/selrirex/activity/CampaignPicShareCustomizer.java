/*
 * Customizes one-key share content for the campaign photo screen. Only for Sina Weibo, the text
 * becomes the OnekeyShare's own text followed by shareText, and every other platform keeps its
 * parameters.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class CampaignPicShareCustomizer implements ShareContentCustomizeCallback {

	final CampaignPicDetails campaignPicDetails;
	final OnekeyShare share;
	final String shareText;
	
	CampaignPicShareCustomizer(CampaignPicDetails details,OnekeyShare s,String text) {
		this.campaignPicDetails=details;
		this.share=s;
		this.shareText=text;
	}
	
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		//针对新浪微博重新编辑内容
		if (platform.getName().equals(SinaWeibo.NAME)) {
           // For example, "Nice photo" plus " #tag" gives "Nice photo #tag".
           String shareContent = share.getText()+shareText;
           paramsToShare.setText(shareContent);
        }
	}

}
