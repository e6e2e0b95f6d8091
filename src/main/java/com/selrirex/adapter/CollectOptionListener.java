/*
 * Handles the choice made on a collected item's option menu. When index 1 is picked, it reads the
 * item's type from the adapter's list at the holder's position and sends the matching uncollect
 * call. The two network paths show the adapter's loading dialog first.
 */
package com.selrirex.adapter;

import com.selrirex.activity.MyApplication;
import com.selrirex.callback.IntCallback;
import com.selrirex.net.MenuApi;

/*** 菜谱收藏 ***/
final class CollectOptionListener implements IntCallback {
	final MyInfoCollectAdapter.CollectCancelListener holder;

	CollectOptionListener(MyInfoCollectAdapter.CollectCancelListener collectCancelListener) {
		holder = collectCancelListener;
	}

	@Override
	public final void onIndex(int index) {
		// Any index other than 1 does nothing.
		if (index == 1) {// 删除
			// 删除菜谱、生活志、实验室
			String collectType = holder.adapter.items.get(holder.position)
					.getType();
			// Types "0" and "3" call MenuApi with a first argument of 1 and a new
			// HttpResultCallback for this position; every other type, including "2", goes to the
			// adapter's collectLab.
			if (collectType.equals("0")) {// 删除菜谱
				holder.adapter.loadingDialog.show();
				MyApplication.getMenuApi();
				MenuApi.collectMenu(1, holder.adapter.items
						.get(holder.position).getId(),
						holder.adapter.new HttpResultCallback(
								holder.position));
			} else if (collectType.equals("3")) {// 删除生活志
				holder.adapter.loadingDialog.show();
				MyApplication.getMenuApi();
				MenuApi.collectEatList(1, holder.adapter.items
						.get(holder.position).getId(),
						holder.adapter.new HttpResultCallback(
								holder.position));
			} else {// 删除实验室
				holder.adapter.collectLab(holder.position);
			}
		}
	}
}
