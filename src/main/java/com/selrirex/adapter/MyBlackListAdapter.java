/*
 * Lists blocked users with their name, recipe and fan counts and avatar, and lets the user unblock
 * them. Tapping a row's icon opens a confirmation through ShieldClickListener; on confirmation
 * requestShield shows the loader and queues a ShieldRequest, and ShieldResponseListener removes
 * the row on success. It reuses the follow list's row layout and view ids.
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
import com.selrirex.bean.MyAttentionBlackListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyBlackListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Shown by requestShield and dismissed by both ShieldResponseListener and ShieldErrorListener.
	 */
	LoadingDialog loader;
	ArrayList<MyAttentionBlackListBean> list;
	
	public MyBlackListAdapter(Context context,
			ArrayList<MyAttentionBlackListBean> list) {
		this.context = context;
		this.list = list;
		loader = new LoadingDialog(context);
	}

	@Override
	public int getCount() {
		return list.size();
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
		BlackListViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmyattention_listview_item, null);
			holder = new BlackListViewHolder(convertView);
			// 动态设置图片高度setLayoutParams
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
					screenWidth / 6, screenWidth / 6);
			holder.icon.setLayoutParams(rp);
			convertView.setTag(holder);
		} else {
			holder = (BlackListViewHolder) convertView.getTag();
		}
		holder.author.setText(list.get(position).getUserName());
		// Counts are concatenated into one line, e.g. 12 and 30 give "12个菜谱/30个粉丝".
		holder.content.setText(list.get(position).getPeopleMenuNum() + "个菜谱/"
				+ list.get(position).getPeopleFansNum() + "个粉丝");
		ImageLoader.getInstance().displayImage(
				list.get(position).getUserIcon(), holder.icon);
		// Unlike MyAttentionAdapter2, no drawable is set on this icon, only a fresh listener bound
		// to this call's position.
		holder.type.setOnClickListener(new ShieldClickListener(this, position));
		return convertView;
	}

	private final class BlackListViewHolder {
		private TextView author;
		private TextView content;
		private CircleImageView icon;
		private ImageView type;

		public BlackListViewHolder(View convertView) {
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
	 * userId is sent as the shieldid field, and position is kept so the response listener can
	 * remove that index from list.
	 */
	public void requestShield(final String userId, final int position) {

		loader.show();
		Response.Listener listener = new ShieldResponseListener(this, position);
		String url = UrlsConfig.URL_PUBLIC("shieldUser.asp");
		StringRequest request = new ShieldRequest(this, url, listener,
				new ShieldErrorListener(this), userId);

		MyApplication.getInstance().getRequestQueue().add(request);
	}
}
