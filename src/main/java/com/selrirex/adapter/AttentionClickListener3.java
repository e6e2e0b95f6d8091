/*
 * Handles a tap on a row's follow icon in MyAttentionAdapter2: a row whose state is "1" gets a
 * confirmation dialog first, and any other row sends the toggle request straight away.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.dialog.HttpRetryDialog2;

final class AttentionClickListener3 implements View.OnClickListener {
	final MyAttentionAdapter2 adapter;
	final int position;

	AttentionClickListener3(MyAttentionAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Only the exact string "1" opens the dialog, so null, "0", "-1" and "2" all go straight
		// to requestAttention with this row's user id.
		if (adapter.people.get(position).getIsAttention() != null
				&& adapter.people.get(position).getIsAttention().equals("1")) {
			HttpRetryDialog2 dialog = new HttpRetryDialog2(
					adapter.context, "操作提示", "陛下不想关注人家了吗？",
					"继续关注", "不关注了", new AttentionDialogCallback(this));
			dialog.show();
		} else {
			adapter.requestAttention(adapter.people.get(position).getPeopleID(),
					position);
		}
	}
}
