/*
 * Binds recipe comments into rows that show an avatar, author name, emoji-aware content, date and
 * an optional reply name. The comments list and the context are package-visible because the three
 * click listeners read them at click time. The author name and the avatar open the commenter's
 * friend home, and the reply name opens the friend home for getCommentUserID. Rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.bean.RecipeCommentBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class RecipeCommentAdapter extends BaseAdapter {
	ArrayList<RecipeCommentBean> comments;
	Context context;
	/**
	 * This regular expression matches "[emoji_" followed by exactly five lowercase hex digits and
	 * a closing bracket, as in [emoji_1f60a]. It is passed together with the content to
	 * EmotionUtils.getEmotionText.
	 */
	private String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";
	public RecipeCommentAdapter(Context context,
			ArrayList<RecipeCommentBean> comments) {
		super();
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recipecomment_item, null);
			holder = new ViewHolder(convertView);
			// 设置头像的大小
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ScreenUtils.getScreenWidth((Activity) context) / 6,
					ScreenUtils.getScreenWidth((Activity) context) / 6);
			// The avatar is a square one sixth of the screen width, for example 1080 / 6 = 180
			// pixels, and it is set only when the row is first inflated.
			holder.avatarView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(comments.get(position).getUserIcon(),
				holder.avatarView);
		holder.authorNameView.setText(comments.get(position)
				.getUserName());
		holder.contentView.setText(EmotionUtils.getEmotionText(context,comments
				.get(position).getCommentContent(),emojiPattern));
		holder.timeView.setText(DateUtils.formatTime(comments.get(position)
				.getCommentDate(), "yyyy-MM-dd HH:mm"));

		// A getCommentUserID of "0" hides the reply label and name with INVISIBLE, so the row
		// keeps its layout. Any other value shows the reply name.
		if (!comments.get(position).getCommentUserID().equals("0")) {
			holder.replyLabel.setVisibility(View.VISIBLE);
			holder.replyUserNameView.setVisibility(View.VISIBLE);
			holder.replyUserNameView.setText(comments.get(position)
					.getCommentUserName());
		} else {
			holder.replyLabel.setVisibility(View.INVISIBLE);
			holder.replyUserNameView.setVisibility(View.INVISIBLE);
		}
		// The listeners are recreated on every bind, so taps on a recycled row follow its new
		// position.
		holder.authorNameView
				.setOnClickListener(new CommentAuthorClickListener2(this,
						position));
		holder.replyUserNameView
				.setOnClickListener(new CommentReplyClickListener(this,
						position));
		holder.avatarView.setOnClickListener(new CommentAvatarClickListener2(this,
				position));
		return convertView;
	}


	private final class ViewHolder {

		private CircleImageView avatarView;
		private TextView authorNameView;
		private TextView replyUserNameView;
		private TextView replyLabel;
		private TextView timeView;
		private TextView contentView;

		public ViewHolder(View view) {
			avatarView = (CircleImageView) view
					.findViewById(R.id.recipecomment_item_icon);
			authorNameView = (TextView) view
					.findViewById(R.id.recipecomment_item_authorName);
			replyUserNameView = (TextView) view
					.findViewById(R.id.recipecomment_item_replyUserName);
			replyLabel = (TextView) view
					.findViewById(R.id.recipecomment_item_reply);
			timeView = (TextView) view
					.findViewById(R.id.recipecomment_item_time);
			contentView = (TextView) view
					.findViewById(R.id.recipecomment_item_content);
		}

	}

}
