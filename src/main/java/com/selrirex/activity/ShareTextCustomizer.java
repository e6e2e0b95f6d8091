/*
 * Adjusts OnekeyShare content for ProductDetails just before a share goes out. For Sina Weibo
 * only, text is added to the end of the share's text.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class ShareTextCustomizer implements ShareContentCustomizeCallback {
	final ProductDetails productDetails;
	final OnekeyShare share;
	final String text;

	ShareTextCustomizer(ProductDetails productDetails, OnekeyShare share, String text) {
		this.productDetails = productDetails;
		this.share = share;
		this.text = text;
	}
	
	@Override
	public final void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		// The match is made by platform name, so other platforms get the share text without the
		// extra text.
		if (platform.getName().equals(SinaWeibo.NAME)) {
			 paramsToShare.setText(share.getText() + text);
		}
	}
}
