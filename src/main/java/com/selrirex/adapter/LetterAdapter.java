/*
 * Renders a conversation of LetterBean messages as chat bubbles. Each row has a left and a right
 * avatar and message, and getView shows one pair and hides the other according to the message's
 * isTarget flag. It fills the text through EmotionUtils with the emoji pattern and shows a
 * timestamp based on the gap between this row's talkdate and the previous row's. The other party's
 * avatar URL and user id come from the constructor; the own avatar is read from the logged-in user
 * on each call.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.LetterBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.EmotionUtils;
import com.selrirex.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LetterAdapter extends BaseAdapter {
	Context context;
	String otherIcon;
	String userId;
	/**
	 * Regular expression for emoji tokens: '[emoji_' followed by exactly five lowercase hex digits
	 * and ']'.
	 */
	String emojiPattern = "\\[emoji_[a-f0-9]{5}\\]";

	public LetterAdapter(Context paramContext,
			ArrayList<LetterBean> paramArrayList, String paramString1,
			String paramString2) {
		this.context = paramContext;
		this.letters = paramArrayList;
		this.otherIcon = paramString1;
		this.userId = paramString2;
	}

	public final int getCount() {
		return this.letters.size();
	}

	public final Object getItem(int paramInt) {
		return this.letters.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		LetterViewHolder localLetterViewHolder;
		View localView;
		if (paramView == null) {
			localView = LayoutInflater.from(this.context).inflate(
					R.layout.leteer_listview_item, null);
			localLetterViewHolder = new LetterViewHolder(localView);
			localView.setTag(localLetterViewHolder);
		} else {
			localLetterViewHolder = (LetterViewHolder) paramView.getTag();
			localView = paramView;
		}
		// An isTarget of "0" puts the message on the right with the logged-in user's image; any
		// other value puts it on the left with otherIcon. Both sides' visibility is set every time
		// because a recycled row may show the opposite layout.
		if(((LetterBean) letters.get(paramInt)).getIsTarget().equals("0")) {
			localLetterViewHolder.leftIcon.setVisibility(View.GONE);
			localLetterViewHolder.leftMessage.setVisibility(View.GONE);
			localLetterViewHolder.rightIcon.setVisibility(View.VISIBLE);
			localLetterViewHolder.rightMessage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					MyApplication.getLoginBean().getUserImage(),
					localLetterViewHolder.rightIcon);

			localLetterViewHolder.rightMessage.setText(EmotionUtils
					.getEmotionText(
							this.context,
							StringUtil.trimWhitespace(this.letters
									.get(paramInt).getTalkContent()),
							emojiPattern));
		} else {
			
			localLetterViewHolder.leftIcon.setVisibility(View.VISIBLE);
			localLetterViewHolder.leftMessage.setVisibility(View.VISIBLE);
			localLetterViewHolder.rightIcon.setVisibility(View.GONE);
			localLetterViewHolder.rightMessage.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(otherIcon,
					localLetterViewHolder.leftIcon);
		
			localLetterViewHolder.leftMessage.setText(EmotionUtils
					.getEmotionText(
							this.context,
							StringUtil.trimWhitespace(this.letters
									.get(paramInt).getTalkContent()), emojiPattern));
		}
		
		// The timestamp shows on the first row and whenever the talkdate gap to the previous row
		// exceeds 120; the || short-circuits, so position 0 never reads index -1. With 1000 then
		// 1121 the gap of 121 shows it, and with 1000 then 1120 it stays hidden. Both values go
		// through Integer.parseInt, so non-numeric dates throw.
		if ((!(paramInt != 0))
				|| (120 < Integer.parseInt(this.letters.get(paramInt)
						.getTalkdate())
						- Integer.parseInt(this.letters.get(paramInt - 1)
								.getTalkdate()))) {
			localLetterViewHolder.timeView.setVisibility(View.VISIBLE);
			localLetterViewHolder.timeView.setText(DateUtils.formatTime(
					this.letters.get(paramInt).getTalkdate(),
					"yyyy-MM-dd HH:mm"));
		} else {
			localLetterViewHolder.timeView.setVisibility(View.GONE);
		}
		// A new listener is set on every bind; whichever row is clicked, it opens the home of the
		// userId passed to the constructor.
		localLetterViewHolder.leftIcon
				.setOnClickListener(new LetterAvatarClickListener(this));
		return localView;
	}

	private ArrayList<LetterBean> letters;
	final class LetterViewHolder {
		private CircleImageView leftIcon;
		private TextView leftMessage;
		private CircleImageView rightIcon;
		private TextView rightMessage;
		private TextView timeView;

		public LetterViewHolder(View localView) {
			this.leftIcon = ((CircleImageView) localView
					.findViewById(R.id.letter_listview_left_icon));
			this.leftMessage = ((TextView) localView
					.findViewById(R.id.letter_listview_left_message));
			this.rightIcon = ((CircleImageView) localView
					.findViewById(R.id.letter_listview_right_icon));
			this.rightMessage = ((TextView) localView
					.findViewById(R.id.letter_listview_right_message));
			this.timeView = ((TextView) localView
					.findViewById(R.id.letter_listview_item_time));
		}
	}
}
