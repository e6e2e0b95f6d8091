package com.selrirex.adapter;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.comment;
import com.selrirex.callback.IntCallback;
import com.selrirex.dialog.HttpRetryDialog2;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

// Handles the selection of an item in a comment's menu
final class CommentMenuItemListener implements IntCallback {
	// Parent MenuClickListener reference for accessing holder data
	final DetailCommentAdapter.MenuClickListener holder;

	CommentMenuItemListener(DetailCommentAdapter.MenuClickListener mcl) {
		this.holder = mcl;
	}

	@Override
	public final void onIndex(int menuIndex) {
		// Indices 2, 3 and 4 map to report, delete and collect. Any other index is ignored.
		switch (menuIndex) {
		case 3: // Delete comment
			// A null user ID means not logged in. The login callback does nothing afterwards, so
			// the delete has to be chosen again.
			if (MyApplication.getLoginBean().getUserID() == null) {
				// Not logged in: show login dialog before allowing delete
				LoginDialog loginDialog = new LoginDialog(
						this.holder.adapter.context,
						new LoginRequiredDeleteCallback(this));
				loginDialog.show();
			} else {
				// The delete runs only once the confirm dialog answers with index 1. See
				// DeleteConfirmListener.
				HttpRetryDialog2 delete_dialog = new HttpRetryDialog2(
						this.holder.adapter.context,
						R.string.tips_Delete_Titls,
						R.string.tips_Delete_Content,
						R.string.tips_Delete_Left,
						R.string.tips_Delete_Right,
						new DeleteConfirmListener(this));
				delete_dialog.show();
			}
			return;
		case 2: // Report comment -- report if logged in
			if (MyApplication.getLoginBean().getUserID() == null) {
				// Not logged in: show login dialog before allowing to report
				LoginDialog loginDialog = new LoginDialog(
						this.holder.adapter.context,
						new LoginRequiredReportCallback(this));
				loginDialog.show();
			} else {
				HttpRetryDialog2 report_dialog = new HttpRetryDialog2(
						this.holder.adapter.context,
						R.string.tips_Report_Titls,
						R.string.tips_Report_Content,
						R.string.tips_Report_Left,
						R.string.tips_Report_Right,
						new ReportConfirmListener(this));
				report_dialog.show();
			}
			return;
		case 4: // Collect comment
			// Collecting requires login. A comment whose author ID equals the logged-in user's ID
			// only gets a toast and is never collected.
			if (MyApplication.getLoginBean().getUserID() == null) {
				// Not logged in: show login dialog before allowing to collect
				LoginDialog loginDialog = new LoginDialog(
						this.holder.adapter.context,
						new LoginRequiredCollectCallback(this));
				loginDialog.show();
			} else {
				// Can't collect own comment
				if (MyApplication
						.getLoginBean()
						.getUserID()
						.equals(((comment) this.holder.adapter.comments.get(
								this.holder.position)).getUserId())) {
					// Own comment: show tip
					ToastUtil.showToast(R.string.tips_Collect);
				} else {
					// Perform collect operation
					this.holder.adapter.collect(((comment) this.holder.adapter.comments
							.get(this.holder.position)).getCommentId(),
							this.holder.position);
				}
			}
			return;
		default:
			// Unknown index, do nothing
			break;
		}
	}
}
