/*
 * Relabels the notification and private-letter buttons of a MainNewMessage when a broadcast with
 * action "android.internet.mainMessageNum" arrives, storing both counts on it first.
 */
package com.selrirex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainMessageReceiver extends BroadcastReceiver {

	final MainNewMessage message;
	MainMessageReceiver(MainNewMessage message) { this.message = message; }

	@Override public final void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("android.internet.mainMessageNum")){
			if (intent != null) {
				message.informNum =intent.getStringExtra("informNum");
				// The letter count is read under the key "leteerNum", so senders must use that
				// exact spelling.
				message.letterNum = intent.getStringExtra("leteerNum");
				
				// A count of "3" gives 通知, two tabs, then 3; null or "0" leaves the bare label.
				// The 私信 button below follows the same rule.
				if(message.informNum!=null && ! message.informNum.equals("0"))message.informButton.setText("通知"+"\t\t"+ message.informNum);
				else message.informButton.setText("通知");
				if( message.letterNum!=null &&  ! message.letterNum.equals("0")) message.letterButton.setText("私信"+"\t\t"+ message.letterNum);
				else message.letterButton.setText("私信");
			}
		}
	}
}
