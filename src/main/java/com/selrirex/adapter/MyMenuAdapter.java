/*
 * Binds the user's recipes to rows with a cover picture, title, date, counts and a status badge.
 * Views are inflated once and cached in a MenuViewHolder kept as the view's tag. Every call
 * rebinds all fields and clears the badge when needed, because recycled rows still carry the
 * previous row's content. The context must be an Activity for the screen width lookup.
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

import com.selrirex.bean.MyMenuBean;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyMenuAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyMenuBean> menus;

	public MyMenuAdapter(Context context, ArrayList<MyMenuBean> menus) {
		this.context = context;
		this.menus = menus;
	}

	@Override
	public int getCount() {
		return menus.size();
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
		MenuViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmymenu_listview_item, null);
			holder = new MenuViewHolder(convertView);
			// 动态设置图片高度setLayoutParams
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			// The cover fills the screen width at 3:2, with the division done first: 1080 gives
			// 1080 x 720, and 1000 gives 1000 / 3 = 333, times 2 = 666.
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					screenWidth, screenWidth / 3 * 2);
			holder.image.setLayoutParams(rp);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		
		
		// The date is formatted to day precision, unlike the minute precision used for messages.
		holder.time.setText(DateUtils.formatTime(
				menus.get(position).getMenuDate(), "yyyy-MM-dd"));
		holder.collect.setText(menus.get(position).getCollectNum());
		// The make count is joined with a text suffix, e.g. 5 gives "5人已做过".
		holder.make.setText(menus.get(position).getMakeNum() + "人已做过");
		holder.comment.setText(menus.get(position).getCommentNum());
		holder.praise.setText(menus.get(position).getPraiseNum());
		holder.title.setText(menus.get(position).getMenuTitle());
		
		ImageLoader.getInstance().displayImage(
				menus.get(position).getMenuPic(), holder.image);
		// Status "0" shows the draft badge and "1" the examine badge; a null status would throw
		// here.
		if (menus.get(position).getMenuStatus().equals("0")) {
			holder.status.setBackgroundResource(R.drawable.icon_draft);
		} else if(menus.get(position).getMenuStatus().equals("1")){
			holder.status.setBackgroundResource(R.drawable.icon_examine);
		} else {
			// Any other status clears the background, which is needed because a recycled row may
			// still show the previous row's badge.
			holder.status.setBackgroundDrawable(null);
		}
		
			
		return convertView;
	}
	
	/**
	 * Caches the eight child views of one row so getView rebinds them without searching the layout
	 * again.
	 */
	private final class MenuViewHolder {

		private ImageView image;
		private ImageView status;
		private TextView title;
		private TextView time;
		private TextView make;
		private TextView comment;
		private TextView collect;
		private TextView praise;

		public MenuViewHolder(View convertView) {
			this.image = (ImageView) convertView
					.findViewById(R.id.mainmymenu_listview_item_img);
			this.title = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_title);
			this.time = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_time);
			this.make = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_make);
			this.comment = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_msg);
			this.collect = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_collect);
			this.praise = (TextView) convertView
					.findViewById(R.id.mainmymenu_listview_item_praise);
			this.status = (ImageView) convertView
					.findViewById(R.id.mainmymenu_listview_item_status);
		}
	}

}
