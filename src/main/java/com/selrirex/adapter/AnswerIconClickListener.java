/*
 * Opens the friend home page of an answer's author when the avatar in a LabAnswerAdapter row is
 * tapped. The user id is read from the answers list at click time, using the position captured
 * when the row was bound.
 */
package com.selrirex.adapter;

import android.view.View;

import com.selrirex.bean.LabAnswerBean;
import com.selrirex.launcher.FriendHomeLauncher;

final class AnswerIconClickListener
  implements View.OnClickListener
{
  final LabAnswerAdapter adapter;
  final int position;

  AnswerIconClickListener(LabAnswerAdapter paramLabAnswerAdapter, int paramInt)
  {
    this.adapter = paramLabAnswerAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    FriendHomeLauncher.openFriendHome(this.adapter.context, ((LabAnswerBean)this.adapter.answers.get(this.position)).getUserid());
  }
}
