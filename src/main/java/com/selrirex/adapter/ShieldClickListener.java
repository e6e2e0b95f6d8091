/*
 * Asks for confirmation before unblocking the tapped user in MyBlackListAdapter; the choice goes
 * to a ShieldDialogCallback, which holds this listener to reach the adapter and position.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.dialog.HttpRetryDialog2;

final class ShieldClickListener implements View.OnClickListener {
	
	final int position;
	final MyBlackListAdapter adapter;
	
	ShieldClickListener(MyBlackListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		HttpRetryDialog2 dialog = new HttpRetryDialog2(adapter.context,
				"操作提示", "陛下确定要放ta出小黑屋吗？", "继续关着", "放了", new ShieldDialogCallback(this));
		dialog.show();
	}
}
