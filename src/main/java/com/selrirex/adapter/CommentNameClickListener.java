/*
 * Opens the friend home page of a reply's author when the author name in a LabCommentAdapter row
 * is tapped. It looks up getUserId on the comments list at click time, using the position captured
 * on bind.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.LabCommentListBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class CommentNameClickListener
  implements View.OnClickListener
{
  final LabCommentAdapter adapter;
  final int position;

  CommentNameClickListener(LabCommentAdapter paramLabCommentAdapter, int paramInt)
  {
    this.adapter = paramLabCommentAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    FriendHomeLauncher.openFriendHome(this.adapter.context, ((LabCommentListBean)this.adapter.comments.get(this.position)).getUserId());
  }
}
