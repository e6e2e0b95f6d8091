/*
 * Reacts to connectivity broadcasts by reading the Wi-Fi and mobile states and showing a toast
 * that names the new situation. Whenever either network is connected, it clears the application's
 * IpAddress and calls getIpAddress again.
 */
package com.selrirex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.selrirex.activity.MyApplication;

public class NetworkBroadcast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State mobile = null;
		NetworkInfo.State wifi = null;
		// Each lookup is wrapped on its own because getNetworkInfo can return null for a type the
		// device lacks; that state then stays null and drops out of the checks below.
		try {
			wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		} catch (Exception e) {

		}
		try {
			mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
		} catch (Exception e) {

		}

		// Branches are tried in order: mobile only, then both down, then Wi-Fi up. With both
		// connected, the Wi-Fi toast is shown.
		if (null != wifi && null != mobile
				&& NetworkInfo.State.CONNECTED != wifi
				&& NetworkInfo.State.CONNECTED == mobile) {
			Toast.makeText(context, "已切换到运营商环境~", 500).show();
		} else if (null != wifi && null != mobile
				&& NetworkInfo.State.CONNECTED != wifi
				&& NetworkInfo.State.CONNECTED != mobile) {
			Toast.makeText(context, "已关闭所有网络链接~", 500).show();
		} else if (null != wifi
				&& NetworkInfo.State.CONNECTED == wifi) {
			Toast.makeText(context, "已切换到WIFI环境~", 500).show();
		}
		
		if (null != wifi
				&& NetworkInfo.State.CONNECTED == wifi
				|| null != mobile
				&& NetworkInfo.State.CONNECTED == mobile) {
			MyApplication.getInstance().IpAddress = null;
			MyApplication.getInstance().getIpAddress();
		}
	}
}
