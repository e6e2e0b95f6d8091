/*
 * Opens the LabCommentList screen for one comment when its reply count is tapped. It passes the
 * comment id, row position and reply count as extras and starts the screen for a result with
 * request code 0.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selrirex.activity.LabCommentList;
import com.selrirex.bean.comment;
import com.yufan.selrirex.R;

final class OpenCommentsClickListener
  implements View.OnClickListener
{
  final DetailCommentAdapter adapter;
  final int position;

  OpenCommentsClickListener(DetailCommentAdapter paramDetailCommentAdapter, int paramInt)
  {
    this.adapter = paramDetailCommentAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.context, LabCommentList.class);
    localIntent.putExtra("commentId", ((comment)this.adapter.comments.get(this.position)).getCommentId());
    localIntent.putExtra("position", this.position);
    localIntent.putExtra("msgNum", ((comment)this.adapter.comments.get(this.position)).getCommentNum());
    // If LabCommentList is already in the task, CLEAR_TOP clears the activities above it instead
    // of stacking another copy. The context must be an Activity for the two casts below.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    ((Activity)this.adapter.context).startActivityForResult(localIntent, 0);
    ((Activity)this.adapter.context).overridePendingTransition(R.anim.umeng_fb_slide_in_from_right, R.anim.umeng_fb_slide_out_from_left);
  }
}
