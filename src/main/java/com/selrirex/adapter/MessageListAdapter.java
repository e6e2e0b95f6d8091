/*
 * Binds a list of messages to rows showing the sender's avatar and name, a formatted time, the
 * content with emoji markers handed to EmotionUtils, and an unread badge. Each row view is
 * inflated once and its child views are cached in a MessageViewHolder kept as the view's tag, so
 * recycled views skip the lookups. The context must be an Activity because the avatar size comes
 * from the screen width.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.MessagelistBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

public final class MessageListAdapter extends BaseAdapter {

	private Context context;
	private List<MessagelistBean> messages;
	/**
	 * Matches markers made of "[emoji_", exactly five lowercase hex digits and "]"; it is passed
	 * with each message's content to EmotionUtils.getEmotionText.
	 */
	String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";

	public MessageListAdapter(Context context, List<MessagelistBean> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so callers must read items from the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmessage_leteer_listview_item, null);
			holder = new MessageViewHolder(convertView);
			// 动态设置图片高度setLayoutParams
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					screenWidth / 6, screenWidth / 6);
			holder.icon.setLayoutParams(rp);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call, badge included, because a recycled view still shows
		// the previous row's values.
		holder.time.setText(DateUtils.formatTime(
				messages.get(position).getMessageDate(), "yyyy-MM-dd HH:mm"));
		holder.author.setText(messages.get(position).getMessageUserName());
		ImageLoader.getInstance().displayImage(
				messages.get(position).getMessageUserIcon(), holder.icon);

		holder.content.setText(EmotionUtils.getEmotionText(context, messages.get(
				position).getMessageContent(), emojiPattern));
		// Only "0" shows the badge and any other value hides it; a null isRead would throw here.
		if (messages.get(position).getIsRead().equals("0")) {
			holder.isNew.setVisibility(View.VISIBLE);
		} else {
			holder.isNew.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the five child views of one row so getView rebinds them without searching the layout
	 * again.
	 */
	final class MessageViewHolder {

		private TextView author;
		private TextView time;
		private TextView content;

		private CircleImageView icon;
		private ImageView isNew;

		public MessageViewHolder(View convertView) {
			this.author = (TextView) convertView
					.findViewById(R.id.messageleteer_item_author);
			this.time = (TextView) convertView
					.findViewById(R.id.messageleteer_item_time);
			this.content = (TextView) convertView
					.findViewById(R.id.messageleteer_item_content);
			this.icon = (CircleImageView) convertView
					.findViewById(R.id.messageleteer_item_icon);
			this.isNew = (ImageView) convertView
					.findViewById(R.id.messageleteer_item_isNew);
		}
	}

}
