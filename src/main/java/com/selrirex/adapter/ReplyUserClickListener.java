/*
 * Opens the home page of the user being replied to in a LabCommentAdapter row. It uses
 * getReplyUserID rather than the author's id, at the position captured on bind.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.LabCommentListBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class ReplyUserClickListener
  implements View.OnClickListener
{
  final LabCommentAdapter adapter;
  final int position;

  ReplyUserClickListener(LabCommentAdapter paramLabCommentAdapter, int paramInt)
  {
    this.adapter = paramLabCommentAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    FriendHomeLauncher.openFriendHome(this.adapter.context, ((LabCommentListBean)this.adapter.comments.get(this.position)).getReplyUserID());
  }
}
