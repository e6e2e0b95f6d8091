/*
 * Adjusts one-key share content per platform. Only for Sina Weibo, the text becomes the
 * OnekeyShare's current text followed by shareText, and every other platform keeps its parameters
 * unchanged.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class CampaignDetailsShareCustomizer implements ShareContentCustomizeCallback {

	final CampaignDetails campaignDetails;
	final OnekeyShare share;
	final String shareText;
	
	CampaignDetailsShareCustomizer(CampaignDetails ctx,OnekeyShare s,String text) {
		this.campaignDetails = ctx;
		this.share = s;
		this.shareText = text;
	}
	
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		//针对新浪微博重新编辑内容
		if (platform.getName().equals(SinaWeibo.NAME)) {
           // For example, "Join us" plus " now" gives "Join us now".
           String shareContent = share.getText()+shareText;
           paramsToShare.setText(shareContent);
        }
	}
	
}
