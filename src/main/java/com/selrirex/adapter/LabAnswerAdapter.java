/*
 * Shows a list of lab answers. Each row displays title, text, author, date and the like, comment
 * and favourite counts, with icons chosen by the answer's like and favourite flags. Tapping the
 * author name or avatar opens that user's home page through two small listeners. Those listeners
 * read this adapter's answers list and context by the position bound in getView.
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

import com.selrirex.bean.LabAnswerBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabAnswerAdapter extends BaseAdapter
{
  /**
   * The constructor stores the caller's list, and the click listeners read it through this
   * package-private field at click time.
   */
  ArrayList<LabAnswerBean> answers;
  /**
   * Must be an Activity, because getView casts it to read the screen width, and the listeners use
   * it to open screens.
   */
  Context context;

  public LabAnswerAdapter(Context context, ArrayList<LabAnswerBean> answers)
  {
    this.context = context;
    this.answers = answers;
  }

  public final int getCount()
  {
    return this.answers.size();
  }

  /**
   * getItem and getItemId return constants; rows are read straight from answers by index.
   */
  public final Object getItem(int paramInt)
  {
    return null;
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * A row is inflated and its avatar sized only when there is no recycled view; otherwise the
   * holder is taken from the view's tag. Every text, icon and listener is set on each call, so a
   * recycled row shows only the current answer.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AnswerViewHolder localAnswerViewHolder;
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.labanswer_item, null);
      localAnswerViewHolder = new AnswerViewHolder(paramView);
      int screenWidth = ScreenUtils.getScreenWidth((Activity)this.context);
      // The avatar is a square one tenth of the screen width, for example 72 by 72 pixels on a
      // 720-pixel-wide screen.
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);//宽高
      localAnswerViewHolder.authorIcon.setLayoutParams(localLayoutParams);
      paramView.setTag(localAnswerViewHolder);
    }
    else
    {
      localAnswerViewHolder = (AnswerViewHolder)paramView.getTag();
    }
    localAnswerViewHolder.title.setText(((LabAnswerBean)this.answers.get(paramInt)).getLabTitle());
    localAnswerViewHolder.content.setText(((LabAnswerBean)this.answers.get(paramInt)).getCommentText());
    localAnswerViewHolder.praiseCount.setText(((LabAnswerBean)this.answers.get(paramInt)).getPraiseNum());
    localAnswerViewHolder.commentCount.setText(((LabAnswerBean)this.answers.get(paramInt)).getCommentNum());
    localAnswerViewHolder.authorName.setText(((LabAnswerBean)this.answers.get(paramInt)).getUsername());
    localAnswerViewHolder.collectCount.setText(((LabAnswerBean)this.answers.get(paramInt)).getCollectNum());
    ImageLoader.getInstance().displayImage(((LabAnswerBean)this.answers.get(paramInt)).getTouxiang(), localAnswerViewHolder.authorIcon);
    // The null check comes first, so a missing flag shows the not-collected icon instead of
    // throwing. Only "1" counts as collected.
    if ((((LabAnswerBean)this.answers.get(paramInt)).getIsCollect() != null) && (((LabAnswerBean)this.answers.get(paramInt)).getIsCollect().equals("1")))
    {
      localAnswerViewHolder.collectCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_collect_yes), null, null, null);
    }
    else
    {
      localAnswerViewHolder.collectCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_collect_no), null, null, null);
    }
    // Same rule for likes: null or any value other than "1" shows the unliked icon.
    if ((((LabAnswerBean)this.answers.get(paramInt)).getIsPraise() != null) && (((LabAnswerBean)this.answers.get(paramInt)).getIsPraise().equals("1")))
    {
      localAnswerViewHolder.praiseCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
    }
    else
    {
      localAnswerViewHolder.praiseCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
    }
    // Answer dates show the day only, with no time of day, unlike the comment lists.
    localAnswerViewHolder.time.setText(DateUtils.formatTime(((LabAnswerBean)this.answers.get(paramInt)).getLabDate(), "yyyy-MM-dd"));
    // New listeners capture this position on each bind and replace those left from the row's
    // earlier use.
    localAnswerViewHolder.authorName.setOnClickListener(new AnswerNameClickListener(this, paramInt));
    localAnswerViewHolder.authorIcon.setOnClickListener(new AnswerIconClickListener(this, paramInt));
    return paramView;
  }

  /**
   * Holds a row's views, found once when the row is inflated and kept in the view's tag.
   */
  private final class AnswerViewHolder
  {
    private TextView authorName;
    private TextView time;
    private TextView title;
    private TextView content;
    private TextView praiseCount;
    private TextView commentCount;
    private TextView collectCount;
    private CircleImageView authorIcon;//自定义的圆形头像

    public AnswerViewHolder(View view)
    {
      this.authorName = ((TextView)view.findViewById(R.id.labanswer_item_authorName));//authorName发布者名字
      this.time = ((TextView)view.findViewById(R.id.labanswer_item_time));//time发布时间
      this.title = ((TextView)view.findViewById(R.id.labanswer_item_title));//title问题标题
      this.content = ((TextView)view.findViewById(R.id.labanswer_item_content));//content问题内容
      this.praiseCount = ((TextView)view.findViewById(R.id.labanswer_item_praiseNum));//praiseCount赞的个数
      this.commentCount = ((TextView)view.findViewById(R.id.labanswer_item_msgNum));//commentCount回复个数
      this.collectCount = ((TextView)view.findViewById(R.id.labanswer_item_collectNum));//收藏的个数
      this.authorIcon = ((CircleImageView)view.findViewById(R.id.labanswer_item_authorIcon));//authorIcon发布者头像
    }
  }
}
