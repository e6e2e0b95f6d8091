/*
 * Handles messages posted to the account safety screen. Message 4 binds the agent with the
 * screen's placeholderText, and when agentType is "1" it also follows a fixed Sina Weibo account
 * through ShareSDK, reporting the outcome to a ShareActionListener.
 */
package com.selrirex.activity;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

//微博绑定处理
final class AccountsSafetyHandler extends Handler {

	final AccountsSafety accountsSafety;
	
	AccountsSafetyHandler(AccountsSafety aSafety) {
		this.accountsSafety = aSafety;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4:

			accountsSafety.bindAgent(accountsSafety.placeholderText);

			if (accountsSafety.agentType.equals("1")) {// 新浪微博关注
				Platform sina = ShareSDK.getPlatform(accountsSafety.context,
						SinaWeibo.NAME);
				sina.setPlatformActionListener(new ShareActionListener(this));
				sina.followFriend("1234567890");
			}

			break;
		default:
			break;
		}
	}
		
}
