/*
 * Confirmation callback for deleting a comment: index 1 makes the adapter delete the comment at
 * the menu's stored position by its comment id, and other indexes do nothing.
 */
package com.selrirex.adapter;

import com.selrirex.bean.comment;
import com.selrirex.callback.IntCallback;

final class DeleteConfirmListener implements IntCallback {
	final CommentMenuItemListener menuListener;

	DeleteConfirmListener(CommentMenuItemListener listener) {
		this.menuListener = listener;
	}

	@Override
	public final void onIndex(int paramInt) {
		switch (paramInt) {
		case 1:
			this.menuListener.holder.adapter.delete(
					((comment) this.menuListener.holder.adapter.comments.get(
							this.menuListener.holder.position)).getCommentId(),
					this.menuListener.holder.position);
		}
	}
}
