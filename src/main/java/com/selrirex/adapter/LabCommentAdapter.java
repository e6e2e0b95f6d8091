/*
 * Lists the replies to one comment. Each row shows avatar, name, time and reply text with emoji
 * tokens converted, plus the name of the user being replied to when there is one. The avatar, name
 * and replied-to name each open a user's home page through small listeners. Those listeners read
 * this adapter's comments list by the position bound in getView.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.LabCommentListBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabCommentAdapter extends BaseAdapter
{
  /**
   * The same emoji token pattern as in DetailCommentAdapter: "[emoji_", five lowercase hex digits,
   * then "]".
   */
  private String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";
  Context context;
  /**
   * The click listeners read this list directly, so its order must still match the positions they
   * captured.
   */
  ArrayList<LabCommentListBean> comments;

  public LabCommentAdapter(Context paramContext,ArrayList<LabCommentListBean> comments)
  {
    this.context = paramContext;
    this.comments = comments;
  }

  public final int getCount()
  {
    return this.comments.size();
  }

  public final Object getItem(int paramInt)
  {
    return null;
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * The holder is read back from the tag on both paths, including right after inflating, so the
   * binding below runs the same way for new and recycled rows.
   */
  public final View getView(int position, View view, ViewGroup parent)
  {
    if (view == null)
    {
      view = LayoutInflater.from(this.context).inflate(R.layout.labcommentlist_item, null);
      CommentViewHolder localCommentViewHolder = new CommentViewHolder(view);
      int screenWidth = ScreenUtils.getScreenWidth((Activity)this.context);
      // The avatar is a square one tenth of the screen width, for example 108 by 108 pixels on a
      // 1080-pixel-wide screen.
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
      localCommentViewHolder.icon.setLayoutParams(localLayoutParams);
      view.setTag(localCommentViewHolder);
    }
    CommentViewHolder localCommentViewHolder = (CommentViewHolder)view.getTag();
    ImageLoader.getInstance().displayImage(((LabCommentListBean)this.comments.get(position)).getUserIcon(), localCommentViewHolder.icon);
    localCommentViewHolder.authorName.setText(((LabCommentListBean)this.comments.get(position)).getUserName());
    localCommentViewHolder.content.setText(EmotionUtils.getEmotionText(this.context, ((LabCommentListBean)this.comments.get(position)).getReplyContent(), this.emojiPattern));
    localCommentViewHolder.time.setText(DateUtils.formatTime(((LabCommentListBean)this.comments.get(position)).getReplyDate(), "yyyy-MM-dd HH:mm"));
    // A replied-to id of "0" marks a plain reply, and GONE hides the label and name without
    // leaving space. Any other id shows them. Both branches set visibility because rows are
    // recycled, and the id must be non-null or equals throws.
    if (!((LabCommentListBean)this.comments.get(position)).getReplyUserID().equals("0"))
    {
      localCommentViewHolder.replyLabel.setVisibility(View.VISIBLE);
      localCommentViewHolder.replyUserName.setVisibility(View.VISIBLE);
      localCommentViewHolder.replyUserName.setText(((LabCommentListBean)this.comments.get(position)).getReplyUserName());
    }
    else
    {
      localCommentViewHolder.replyLabel.setVisibility(View.GONE);
      localCommentViewHolder.replyUserName.setVisibility(View.GONE);
    }
    localCommentViewHolder.icon.setOnClickListener(new CommentIconClickListener(this, position));
    localCommentViewHolder.authorName.setOnClickListener(new CommentNameClickListener(this, position));
    // This listener is set even when the name is hidden. A GONE view receives no touches, so it
    // fires only on rows that show a reply target.
    localCommentViewHolder.replyUserName.setOnClickListener(new ReplyUserClickListener(this, position));
    return view;
  }

  private final class CommentViewHolder
  {
    private TextView authorName;
    private TextView time;
    private TextView replyUserName;
    private TextView replyLabel;
    private TextView content;
    private CircleImageView icon;

    public CommentViewHolder(View view)
    {
      this.icon = ((CircleImageView)view.findViewById(R.id.labcommentlist_item_icon));//发布者头像
      this.authorName = ((TextView)view.findViewById(R.id.labcommentlist_item_authorName));//发布者名字
      this.replyUserName = ((TextView)view.findViewById(R.id.labcommentlist_item_replyUserName));//回复者name名字
      this.replyLabel = ((TextView)view.findViewById(R.id.labcommentlist_item_reply));//回复
      this.time = ((TextView)view.findViewById(R.id.labcommentlist_item_time));//time时间
      this.content = ((TextView)view.findViewById(R.id.labcommentlist_item_Content));//content回复内容
    }
  }
}
