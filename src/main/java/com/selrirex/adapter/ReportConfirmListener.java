/*
 * Confirmation callback for reporting a comment. On index 1 it reads the comment at the menu's
 * stored position and passes report the type "comment", the comment id, the author's user id, the
 * getUserCommentDatils value and the position. Other indexes do nothing.
 */
package com.selrirex.adapter;

import com.selrirex.bean.comment;
import com.selrirex.callback.IntCallback;

final class ReportConfirmListener implements IntCallback {
	final CommentMenuItemListener menuListener;

	ReportConfirmListener(CommentMenuItemListener listener) {
		this.menuListener = listener;
	}

	@Override
	public final void onIndex(int paramInt) {
		switch (paramInt) {
		case 1:
			this.menuListener.holder.adapter.report("comment",
					((comment) this.menuListener.holder.adapter.comments.get(
							this.menuListener.holder.position)).getCommentId(),
					((comment) this.menuListener.holder.adapter.comments.get(
							this.menuListener.holder.position)).getUserId(),
					((comment) this.menuListener.holder.adapter.comments.get(
							this.menuListener.holder.position))
							.getUserCommentDatils(),
					this.menuListener.holder.position);
		}
	}
}
