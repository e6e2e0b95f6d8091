/*
 * Adjusts share content per platform just before sending: for Sina Weibo only, the given URL is
 * appended to the share text set on the OnekeyShare, while other platforms keep the text
 * unchanged.
 */
package com.selrirex.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class ShareWeiboCustomizer implements ShareContentCustomizeCallback {
	
	final RecipeActivity activity;
	final OnekeyShare share;
	final String text;

	ShareWeiboCustomizer(RecipeActivity recipeActivity, OnekeyShare onekeyShare, String url) {
		this.activity = recipeActivity;
		this.share = onekeyShare;
		this.text = url;
	}

	@Override
	public final void onShare(Platform platform, Platform.ShareParams params) {
		if (platform.getName().equals(SinaWeibo.NAME)) {
			params.setText(share.getText() + text);
		}
	}
	
}
