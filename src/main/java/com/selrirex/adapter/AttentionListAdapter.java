/*
 * Lists followed users with their name, recipe and fan counts, avatar, and an icon for their
 * follow state. Tapping the avatar or the name opens that user's home page. Tapping the icon goes
 * through AttentionToggleListener, which either asks for login or calls toggleAttention.
 * toggleAttention shows the loading dialog, saves the row's current state in attentionState and
 * queues an AttentionRequest4. AttentionResponseListener3 then derives the new state from that
 * saved value and refreshes, while AttentionErrorListener4 only closes the dialog.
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
import com.selrirex.bean.WorksPraiesListBean;
import com.selrirex.dialog.LoadingDialog;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.utils.UrlsConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class AttentionListAdapter extends BaseAdapter {

	Context context;
	ArrayList<WorksPraiesListBean> items;
	public AttentionListAdapter (Context context,ArrayList<WorksPraiesListBean> items){
		this.context = context;
		this.items = items;
		// Created once per adapter and shared by every toggle and by both response listeners.
		loadingDialog = new LoadingDialog(context);
	}
	

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View viewItem, ViewGroup viewGroup) {
		AttentionViewHolder holder ;
		if(viewItem == null){
			viewItem = LayoutInflater.from(context).inflate(R.layout.mainmyattention_listview_item, null);
			holder = new AttentionViewHolder(viewItem);
			// The context must be an Activity. Avatars become a square one sixth of the screen
			// width, for example 180px on a 1080px screen, replacing the layout's own params.
			int screenW = ScreenUtils.getScreenWidth((Activity)context);
			LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(screenW/6, screenW/6);
			holder.avatarView.setLayoutParams(headParams);
			viewItem.setTag(holder);
		}else{
			holder = (AttentionViewHolder) viewItem.getTag();
		}
		// Builds text such as "12个菜谱/30个粉丝" from the menu and fans counts.
		holder.contentView.setText(items.get(position).getMenuNum() + "个菜谱/" + items.get(position).getFansNum() + "个粉丝");
		holder.nameView.setText(items.get(position).getUserName());
		ImageLoader.getInstance().displayImage(items.get(position).getUserIcon(),holder.avatarView);
		
		String attentionState = items.get(position).getIsAttention();
		// null, "0" and "-1" share the first icon, while "1" and "2" each have their own. Any
		// other value leaves whatever icon a recycled row last showed.
		if(attentionState == null || attentionState.equals("0") || attentionState.equals("-1")){
			holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_no));
		}else if(attentionState != null && attentionState.equals("1")){
			holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_ok));
		}else if(attentionState != null && attentionState.equals("2")){
			holder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_yes));
		}
		
		// New listeners are made on every bind, so each one captures this row's current position.
		holder.avatarView.setOnClickListener(new AvatarClickListener(this, position));
		holder.nameView.setOnClickListener(new NameClickListener(this, position));
		
		holder.typeView.setOnClickListener(new AttentionToggleListener(this, position));
		
		return viewItem;
	}
	LoadingDialog loadingDialog;
	// 发请求前的关注状态，响应时据此计算新状态
	String attentionState;
	/**
	 * position must still be valid in items. attentionState is a single field that each call
	 * overwrites, so the response listener reads whatever the latest call stored.
	 */
	public final void toggleAttention(String uid, final int position) {
		loadingDialog.show();
		attentionState = items.get(position).getIsAttention();
		AttentionRequest4 attentionRequest = new AttentionRequest4(this, UrlsConfig.URL_PUBLIC("attentionUser.asp")
				, new AttentionResponseListener3(this,position),
				new AttentionErrorListener4(this), uid);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(attentionRequest);
	}
	private final class AttentionViewHolder {
		private TextView nameView;
		private TextView contentView;
		private CircleImageView avatarView;
		private ImageView typeView;
		
		public AttentionViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.myattention_item_author);
			contentView = (TextView) view.findViewById(R.id.myattention_item_content);
			avatarView = (CircleImageView) view.findViewById(R.id.myattention_item_icon);
			typeView = (ImageView) view.findViewById(R.id.myattention_item_type);
		}
	}
}
