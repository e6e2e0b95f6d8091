/*
 * Broadcast receiver owned by MyOrder that reloads its message counts on every broadcast it gets.
 */
package com.selrirex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * An order list that changed sends "com.selrirex.shopOrder.number"; the badge counts are loaded
 * again.
 */
final class OrderNumberReceiver extends BroadcastReceiver {
	final MyOrder myOrder;

	OrderNumberReceiver(MyOrder myOrder) {
		this.myOrder = myOrder;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// The intent's action and extras are not read, so registration alone decides what triggers
		// a reload.
		myOrder.getMsg();
	}
}
