/*
 * Backs a list of comments under a lab post. getView builds each row and attaches listeners that
 * open screens, open a menu dialog, or call praise, collect, report or delete. Those four methods
 * show the shared loading dialog and start a request whose reply reaches a RequestCallback that
 * remembers the row index. The callback's index argument (0 collect, 1 praise, 2 report, 3 delete)
 * matches the value each method sends and selects how the matching comment is updated before the
 * dialog is dismissed. The comments list belongs to the caller, which the VoidCallback notifies
 * after a delete.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.activity.SeeImage;
import com.selrirex.net.HttpHelper;
import com.selrirex.bean.comment;
import com.selrirex.callback.HttpCallback;
import com.selrirex.callback.VoidCallback;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.dialog.OtherMenuDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DetailCommentAdapter extends BaseAdapter
{
  Context context;
  /**
   * One LayoutParams instance, wrap_content in both directions (-2), is reused for every text and
   * image view built for comments that mix text and images.
   */
  LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(-2, -2);
  /**
   * Called after a comment is deleted successfully, so the owner can react to the shorter list.
   */
  private VoidCallback callback;
  /**
   * The constructor stores the caller's list itself, and RequestCallback changes and removes
   * entries in that same list.
   */
  List<comment> comments;
  /**
   * Matches tokens made of "[emoji_", five lowercase hex digits and "]". It is passed to
   * EmotionUtils with every piece of comment text shown.
   */
  private String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";
  /**
   * Shared by all four request methods: each one shows it, and RequestCallback dismisses it on
   * success or failure.
   */
  private LoadingDialog progressDialog;

  public DetailCommentAdapter(Context paramContext, List<comment> paramList, VoidCallback callback)
  {
    this.context = paramContext;
    this.callback = callback;
    this.comments = paramList;

    // Built once per adapter from the same context, so it belongs to that screen.
    this.progressDialog = new LoadingDialog(this.context);
  }

  public final int getCount()
  {
    return this.comments.size();
  }

  /**
   * getItem and getItemId return constants; this adapter reads rows from the comments list by
   * position.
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
   * Binds one row. A row is inflated and its avatar sized only when there is no recycled view.
   * Texts, icons, content views and all click listeners are set again on every call, because a
   * recycled view may have shown a different comment.
   */
  public final View getView(int position, View view, ViewGroup paramViewGroup)
  {
    if (view == null)
    {
      view = LayoutInflater.from(this.context).inflate(R.layout.labdetailsnews_item, null);
      DetailViewHolder localDetailViewHolder = new DetailViewHolder(view);
      // The cast requires the adapter's context to be an Activity.
      int screenWidth = ScreenUtils.getScreenWidth((Activity)this.context);
      // The avatar is a square one tenth of the screen width, for example 108 by 108 pixels on a
      // 1080-pixel-wide screen. Recycled rows keep this size.
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
      localDetailViewHolder.icon.setLayoutParams(localLayoutParams);
      view.setTag(localDetailViewHolder);
    }
    DetailViewHolder localDetailViewHolder = (DetailViewHolder)view.getTag();
    localDetailViewHolder.moreButton.setOnClickListener(new MenuClickListener(position));//菜单
    //点击评论
    localDetailViewHolder.replyCount.setOnClickListener(new OpenCommentsClickListener(this, position));
    localDetailViewHolder.praiseCount.setText(this.comments.get(position).getPraiseNum());
    localDetailViewHolder.replyCount.setText(this.comments.get(position).getCommentNum());

    // Only the exact string "1" shows the points-earned tip. Any other value clears the text,
    // which matters on a recycled row.
    if ((this.comments).get(position).getIsGetIntegral().equals("1"))
      localDetailViewHolder.integralTip.setText("已获得积分");
    else
      localDetailViewHolder.integralTip.setText("");
    // As with the tip, "1" picks the liked icon and any other value picks the unliked one.
    if (((comment)this.comments.get(position)).getIsPraise().equals("1"))
    {
      localDetailViewHolder.praiseCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_praise_lab_yes), null, null, null);
    }
    else
    {
      localDetailViewHolder.praiseCount.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.icon_praise_lab_no), null, null, null);
    }
    localDetailViewHolder.authorName.setText(((comment)this.comments.get(position)).getUserName());
    ImageLoader.getInstance().displayImage(((comment)this.comments.get(position)).getUserIcon(), localDetailViewHolder.icon);
    localDetailViewHolder.time.setText(DateUtils.formatTime((this.comments.get(position)).getCommentDate(), "yyyy-MM-dd HH:mm"));
    localDetailViewHolder.praiseCount.setOnClickListener(new PraiseClickListener2(this, position));
    localDetailViewHolder.icon.setOnClickListener(new CommentAuthorClickListener(this, position));
    localDetailViewHolder.authorName.setOnClickListener(new CommentAvatarClickListener(this, position));

    // The container is emptied first, because a recycled row still holds the views built for its
    // previous comment.
    localDetailViewHolder.contentContainer.removeAllViews();
    // A comment with no image entries is shown as one text view, with its emoji tokens passed
    // through EmotionUtils.
    if (((comment)this.comments.get(position)).getUserCommenturl().length == 0) {
        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));


        textView.setText(EmotionUtils.getEmotionText(this.context, ((comment)this.comments.get(position)).getUserCommentDatils(), this.emojiPattern));

        localDetailViewHolder.contentContainer.addView(textView);
    } else {
        // The text marks where image i belongs with a literal "{[i]}". Each pass splits at the
        // marker for i, adds the text before it and then image i, and carries the rest forward.
        // For example, "A{[0]}B{[1]}C" with two images gives text A, image 0, text B, image 1,
        // then the trailing text C on the last pass.
        String content = ((comment)this.comments.get(position)).getUserCommentDatils();
        int len = ((comment)this.comments.get(position)).getUserCommenturl().length;
        // 分割部分{内容}{图片}{内容}{图片}{内容}{图片}{内容}
        for(int i = 0; i < len; i ++) {
            // The limit of 2 keeps everything after the first marker in one piece, including an
            // empty tail. So "A{[0]}" yields ["A", ""], and no trailing text view is added.
            String[] split = content.split("\\{\\["+i+"\\]\\}", 2); // 文字 {图片序号} 文字
            if(split.length == 2) {
                //textView
                TextView textView = new TextView(this.context);
                textView.setLayoutParams(contentParams);
                textView.setText(EmotionUtils.getEmotionText(this.context, split[0], this.emojiPattern));
                // 增加一个 TextView
                localDetailViewHolder.contentContainer.addView(textView);
                //imageView
                ImageView imageView = new ImageView(this.context);
                imageView.setLayoutParams(contentParams);
                ImageLoader.getInstance().displayImage(((comment)this.comments.get(position)).getUserCommenturl()[i].getUrl(), imageView);
                // 增加一个 ImageView
                localDetailViewHolder.contentContainer.addView(imageView);

                //截取下一半
                content = split[1];

                //设置点击监听
                imageView.setOnClickListener(new ImageClickListener(((comment)this.comments.get(position)).getUserCommenturl()[i].getUrl()));

                // 加上尾部的 text
                if(i == len - 1) {
                    // Trailing text is added only after the last image, and only if it is not
                    // empty.
                    if(!content.equals("")) {
                        TextView newtText = new TextView(this.context);
                        newtText.setLayoutParams(contentParams);
                        newtText.setText(EmotionUtils.getEmotionText(this.context, content, this.emojiPattern));
                        // 增加一个 TextView
                        localDetailViewHolder.contentContainer.addView(newtText);
                    }
                }
            } else if(split.length == 1) {
                //imageView
                ImageView imageView = new ImageView(this.context);
                imageView.setLayoutParams(contentParams);
                ImageLoader.getInstance().displayImage(((comment)this.comments.get(position)).getUserCommenturl()[i].getUrl(), imageView);
                // 增加一个 ImageView
                localDetailViewHolder.contentContainer.addView(imageView);

                //截取下一半
                content = split[0];

                //设置点击监听
                imageView.setOnClickListener(new ImageClickListener(((comment)this.comments.get(position)).getUserCommenturl()[i].getUrl()));
                // 加上尾部的 text
                if(i == len - 1) {
                    // Same rule as above: leftover text is appended after the last image only if
                    // it is non-empty.
                    if(!content.equals("")) {
                        TextView newtText = new TextView(this.context);
                        newtText.setLayoutParams(contentParams);
                        newtText.setText(EmotionUtils.getEmotionText(this.context, content, this.emojiPattern));
                        // 增加一个 TextView
                        localDetailViewHolder.contentContainer.addView(newtText);
                    }
                }
            }
        }
    }

    return view;
  }


    /**
     * Toggles the like on a comment. The caller passes the comment id as the labId argument, and
     * index 1 routes the reply to the like branch of RequestCallback.
     */
    public final void praise(String labId, int position) {
    this.progressDialog.show();
    MyApplication.getLabApi().praiseLab(1, labId, "hd", new RequestCallback(position));}
  /**
   * Toggles the favourite flag. Index 0 routes the reply to the collect branch, which sets the
   * flag from collecState.
   */
  public final void collect(String labId, int position) {
        this.progressDialog.show();
        MyApplication.getLabApi().collectLab(0, labId, "hd", new RequestCallback(position));
  }
  /**
   * Sends a report with the author id, content and reason. Index 2 only produces a success toast
   * in RequestCallback.
   */
  public final void report(String userId, String labId, String content, String reason, int position) {
    this.progressDialog.show();
    MyApplication.getLabApi().reportLab(2, labId, userId, content, reason, new RequestCallback(position));
  }

  /**
   * 删除评论
   */
  public final void delete(String commentId, int position) {
      // Unlike the other three methods, this request goes straight through HttpHelper. Its reply
      // removes the row at the position given here, so that index must still refer to the same
      // comment when the reply arrives.
      this.progressDialog.show();
      MyApplication.getLabApi();
      RequestCallback requestCallback = new RequestCallback(position);
      Map<String, String> params = new HashMap<>();
      params.put("commentId", commentId);
      // Delete posts commentId to "delComment.asp" through HttpHelper with index 3.
      HttpHelper.sendPostWithParams("delComment.asp", 3, requestCallback, params);
  }

  /**
   * Holds a row's child views, looked up once when the row is inflated and kept in the row's tag.
   */
  private final class DetailViewHolder
  {
    private TextView praiseCount;
    private TextView replyCount;
    private TextView authorName;
    private TextView time;
    private TextView integralTip;
    private CircleImageView icon;
    private ImageView moreButton;
    private LinearLayout contentContainer;

    public DetailViewHolder(View paramView)
    {
      this.moreButton = ((ImageView)paramView.findViewById(R.id.labdetails_item_other));
      this.replyCount = ((TextView)paramView.findViewById(R.id.labdetails_item_msg));
      this.praiseCount = ((TextView)paramView.findViewById(R.id.labdetails_item_praise));
      this.authorName = ((TextView)paramView.findViewById(R.id.labdetails_item_authorName));
      this.time = ((TextView)paramView.findViewById(R.id.labdetails_item_time));
      this.icon = ((CircleImageView)paramView.findViewById(R.id.labdetails_item_icon));
      this.integralTip = ((TextView)paramView.findViewById(R.id.labdetails_item_IsGetIntegral));//积分提示
        // Receives the text and image views that getView builds for the comment body.
        this.contentContainer = ((LinearLayout)paramView.findViewById(R.id.labdetails_item_webview));
    }
  }

  /**
   * One instance is made per request and remembers the row index that request was for. The index
   * passed to HttpSucceed picks the branch.
   */
  private final class RequestCallback
          implements HttpCallback
  {
    private int position;

    public RequestCallback(int position)
    {
      this.position = position;
    }

    public final <T> void HttpSucceed(int index, String result, T t)
    {
      switch (index)
      {
        // Collect: a collecState of "ok" sets the flag to "1"; any other value sets it to "0". The
        // dialog is dismissed even when the JSON cannot be parsed.
        case 0:
          try
          {
            String str = new JSONObject(result).getString("collecState");
            if (str.equals("ok"))
            {
              ToastUtil.showToast("收藏成功了！");
              (DetailCommentAdapter.this.comments.get(this.position)).setIsCollect("1");
            }
            else
            {
              ToastUtil.showToast("取消收藏成功了！");
              (DetailCommentAdapter.this.comments.get(this.position)).setIsCollect("0");
            }
          }
          catch (Exception localException4)
          {
            localException4.printStackTrace();
          }
          DetailCommentAdapter.this.progressDialog.dismiss();
          break;
        case 1:
          try
          {
            // Like: the stored count is parsed and moved by one in the direction praiseState
            // gives. For example, "5" becomes "6" on "ok" and "4" otherwise. If the count is not
            // numeric, parsing throws before the flag or count change, and only the dialog is
            // dismissed.
            JSONObject info = new JSONObject(result);
            int praiseNum = Integer.parseInt(((comment)DetailCommentAdapter.this.comments.get(this.position)).getPraiseNum());
            if (info.getString("praiseState").equals("ok"))
            {
              (DetailCommentAdapter.this.comments.get(this.position)).setIsPraise("1");
              praiseNum++;
            }
            else
            {
              (DetailCommentAdapter.this.comments.get(this.position)).setIsPraise("0");
              praiseNum--;
            }

            (DetailCommentAdapter.this.comments.get(this.position)).setPraiseNum(String.valueOf(praiseNum));
            DetailCommentAdapter.this.notifyDataSetChanged();
          }
          catch (Exception localException3)
          {
            localException3.printStackTrace();
          }
          DetailCommentAdapter.this.progressDialog.dismiss();
          break;
        case 2:
          ToastUtil.showToast(R.string.tips_Report_Succ);
          DetailCommentAdapter.this.progressDialog.dismiss();
          break;
          // Delete: the entry at the stored position is removed, the owner is told through the
          // VoidCallback, and the list is then redrawn.
          case 3:
              ToastUtil.showToast("删除评论成功！");
              DetailCommentAdapter.this.comments.remove(this.position);
              callback.onDone();
              DetailCommentAdapter.this.notifyDataSetChanged();
              DetailCommentAdapter.this.progressDialog.dismiss();
              break;
        default:
          break;
      }
    }

    /**
     * A failed request only closes the dialog; no comment data changes and no message is shown.
     */
    public final void HttpFail(int paramInt)
    {
      DetailCommentAdapter.this.progressDialog.dismiss();
    }
  }

  /**
   * Opens SeeImage for one comment image, passing its URL as "url_image", with a slide transition.
   * The context must be an Activity.
   */
  private final class ImageClickListener implements View.OnClickListener {
    String url;

    public ImageClickListener(String url) {
      this.url = url;
    }

    @Override
    public void onClick(View v) {
      context
              .startActivity(new Intent(context, SeeImage.class)
                      .putExtra("url_image", this.url));

      ((Activity) context)
              .overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
                      R.anim.umeng_fb_slide_out_from_left);
    }
  }

  /**
   * Opens the per-comment menu dialog with the comment author's id and favourite flag. The
   * dialog's choices come back through CommentMenuItemListener, which receives this listener.
   */
  final class MenuClickListener
    implements View.OnClickListener
  {
    final DetailCommentAdapter adapter = DetailCommentAdapter.this;
    int position;

    public MenuClickListener(int position)
    {
      this.position = position;
    }

    public final void onClick(View paramView)
    {
      new OtherMenuDialog(DetailCommentAdapter.this.context, ((comment)DetailCommentAdapter.this.comments.get(this.position)).getUserId(), ((comment)DetailCommentAdapter.this.comments.get(this.position)).getIsCollect(), new CommentMenuItemListener(this)).show();
    }
  }
}
