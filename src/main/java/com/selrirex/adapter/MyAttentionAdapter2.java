/*
 * Lists users with their name, recipe and fan counts, avatar and a follow icon, and sends a follow
 * toggle to the server. Tapping the icon goes through AttentionClickListener3 to requestAttention,
 * which shows the loader, records the row's current state and queues an AttentionRequest3.
 * AttentionResponseListener2 then rewrites that row's state and calls notifyDataSetChanged, which
 * redraws the icon. The package-private fields are read directly by those helper classes.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.activity.MyApplication;
import com.selrirex.bean.MainMyAttentionBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyAttentionAdapter2 extends BaseAdapter {

	Context context;
	/**
	 * The adapter holds this list rather than a copy, so the response listener's state changes
	 * land in the caller's list too.
	 */
	ArrayList<MainMyAttentionBean> people;
	/**
	 * One dialog per adapter, shown by requestAttention and dismissed by both the response and the
	 * error listener.
	 */
	LoadingDialog loader;
	/**
	 * Shared across rows. requestAttention sets it just before sending. The response listener
	 * reads it to pick the new state.
	 */
	String attentionState;

	public MyAttentionAdapter2(Context context,
			ArrayList<MainMyAttentionBean> people) {
		this.context = context;
		this.people = people;
		loader = new LoadingDialog(context);
	}

	@Override
	public int getCount() {
		return people.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AttentionViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmyattention_listview_item, null);
			holder = new AttentionViewHolder(convertView);
			// 动态设置图片高度setLayoutParams
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
					screenWidth / 6, screenWidth / 6);
			holder.icon.setLayoutParams(rp);
			convertView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) convertView.getTag();
		}
		holder.author.setText(people.get(position).getPeopleName());
		// Counts are concatenated into one line, e.g. 12 and 30 give "12个菜谱/30个粉丝".
		holder.content.setText(people.get(position).getPeopleMenuNum() + "个菜谱/"
				+ people.get(position).getPeopleFansNum() + "个粉丝");
		ImageLoader.getInstance().displayImage(
				people.get(position).getPeopleIcon(), holder.icon);
		String attentionState = people.get(position).getIsAttention();
		// null, "0" and "-1" show the not-following icon, "1" the ok icon and "2" the yes icon;
		// any other value sets nothing, so a recycled view keeps its old icon.
		if (attentionState == null || attentionState.equals("0")
				|| attentionState.equals("-1")) {
			holder.type.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_no));
		} else if (attentionState != null && attentionState.equals("1")) {
			holder.type.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_ok));
		} else if (attentionState != null && attentionState.equals("2")) {
			holder.type.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_friend_yes));
		}

		// A new listener is attached on every bind so the tap uses this call's position, not the
		// one the recycled view was first built for.
		holder.type.setOnClickListener(new AttentionClickListener3(this, position));
		return convertView;
	}

	private final class AttentionViewHolder {
		private TextView author;
		private TextView content;
		private CircleImageView icon;
		private ImageView type;
		public AttentionViewHolder(View convertView) {
			this.author = (TextView) convertView
					.findViewById(R.id.myattention_item_author);
			this.content = (TextView) convertView
					.findViewById(R.id.myattention_item_content);
			this.icon = (CircleImageView) convertView
					.findViewById(R.id.myattention_item_icon);
			this.type = (ImageView) convertView
					.findViewById(R.id.myattention_item_type);
		}
	}

	/**
	 * The position is kept by the response listener and used again when the reply arrives, to
	 * update that index in people.
	 */
	public void requestAttention(final String attentionUserId,
			final int position) {

		loader.show();
		// Recorded before sending because AttentionResponseListener2 picks the new state from the
		// state before the toggle.
		attentionState = people.get(position).getIsAttention();

		Response.Listener listener = new AttentionResponseListener2(this, position);

		String url = UrlsConfig.URL_PUBLIC("attentionUser.asp");
		StringRequest request = new AttentionRequest3(this, url, listener,
				new AttentionErrorListener3(this),
				attentionUserId);

		MyApplication.getInstance().getRequestQueue().add(request);
	}
}
