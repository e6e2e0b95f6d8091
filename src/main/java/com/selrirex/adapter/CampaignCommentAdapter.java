/*
 * Renders campaign picture comments as an avatar sized from the screen width plus one styled text
 * line per comment. The line is "name：content" or, for a reply, "name：@target" followed by the
 * content. Spans colour the author and the reply target, then EmotionUtils turns tokens matching
 * emojiPattern into images. Tapping an avatar opens that commenter's home page through
 * CommentAvatarClickListener3.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.CampaignPicDetailsCommentBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class CampaignCommentAdapter extends BaseAdapter {
	Context context;
	List<CampaignPicDetailsCommentBean> comments;
	/**
	 * This field and the two names below are scratch values rebuilt on every getView call, so they
	 * hold only the most recently bound row.
	 */
	private SpannableStringBuilder spannedContent;
	/**
	 * Matches tokens such as [emoji_0a1b2]: the prefix, then exactly five lowercase hex digits, in
	 * square brackets.
	 */
	private String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";
	private String peopleName;
	private String toPeopleName;
	
	public CampaignCommentAdapter(Context context, List<CampaignPicDetailsCommentBean> comments){
		this.context = context;
		this.comments = comments;
	}
	
	@Override
	public final int getCount() {
		return comments.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_campaignpiccomment_listview, null);
			holder = new CommentViewHolder(convertView);
			convertView.setTag(holder);
			// The context must be an Activity. Avatars become a square one eleventh of the screen
			// width, for example 98px on a 1080px screen.
			int screenW = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(screenW/11, screenW/11);
			holder.avatarView.setLayoutParams(headParams);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(comments.get(position).getPeopleIcon(), holder.avatarView);
		peopleName = comments.get(position).getPeopleName();
		toPeopleName = comments.get(position).getToPeopleName();
		// An empty toPeopleId means a plain comment. The value must be non-null, or equals throws.
		if(comments.get(position).getToPeopleId().equals("")){
			spannedContent = new SpannableStringBuilder(peopleName+"："+comments.get(position).getContent());
			// The red span covers the name plus the full-width colon, so it ends at the name's
			// length plus one.
			spannedContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red)), 0, peopleName.length()+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}else {
			spannedContent = new SpannableStringBuilder(peopleName+"：@"+toPeopleName+comments.get(position).getContent());
			spannedContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tv_color_red)), 0, peopleName.length()+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// For name "Ann" and target "Bo" the text is "Ann：@Bo" and then the content. Red
			// covers 0–4, and the green span and the 10dp size span cover 4–7, which is exactly
			// "@Bo". The content follows with no separator.
			spannedContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_green)), peopleName.length()+1, peopleName.length()+toPeopleName.length()+2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spannedContent.setSpan(new AbsoluteSizeSpan(10, true),  peopleName.length()+1, peopleName.length()+toPeopleName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// EmotionUtils receives the styled text and the pattern.
		holder.textView.setText(EmotionUtils.getEmotionText(context, spannedContent, emojiPattern));
		holder.avatarView.setOnClickListener(new CommentAvatarClickListener3(this, position));
		return convertView;
	}
	private final class CommentViewHolder {
		private CircleImageView avatarView;
		private TextView textView;
		public CommentViewHolder(View view) {
			avatarView =  (CircleImageView) view.findViewById(R.id.campaignpiccomment_item_icon);
			textView = (TextView) view.findViewById(R.id.campaignpiccomment_item_tv);
		}
	}
}
