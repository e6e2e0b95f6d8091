/*
 * Handles the like button on a comment row. A user who is not logged in gets a login dialog. A
 * user cannot like their own comment and gets a toast instead. Anyone else triggers the adapter's
 * praise request for that comment id and row.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.comment;
import com.selrirex.dialog.LoginDialog;
import com.selrirex.utils.ToastUtil;
import com.yufan.selrirex.R;

final class PraiseClickListener2
  implements View.OnClickListener
{
  final DetailCommentAdapter adapter;
  final int position;

  PraiseClickListener2(DetailCommentAdapter paramDetailCommentAdapter, int paramInt)
  {
    this.adapter = paramDetailCommentAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    // A null user id in the login bean means nobody is logged in.
    if (MyApplication.getLoginBean().getUserID() == null)
      new LoginDialog(this.adapter.context, new CommentSectionCancelCallback(this)).show();
    else
      if (MyApplication.getLoginBean().getUserID().equals(((comment)this.adapter.comments.get(this.position)).getUserId())) {
        ToastUtil.showToast(R.string.tips_Praies);
      } else {
        this.adapter.praise(((comment)this.adapter.comments.get(this.position)).getCommentId(), this.position);
      }
  }
}
