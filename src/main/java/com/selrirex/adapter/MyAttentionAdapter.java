/*
 * ListView adapter for the people the user follows, showing each person's name, menu and fan
 * counts, avatar and a follow-state icon. Tapping the icon goes through AttentionClickListener2 to
 * requestAttention. That method snapshots the row's state into attentionState, shows the loading
 * dialog and posts to attentionUser.asp. AttentionResponseListener then reads the snapshot to set
 * the row's new state and redraw. Both the response and error listeners dismiss the dialog.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyAttentionAdapter extends BaseAdapter
{
	private final class MyAttentionViewHolder
	{

		public MyAttentionViewHolder(View view)
		{
			nameView = (TextView)view.findViewById(R.id.myattention_item_author);
			contentView = (TextView)view.findViewById(R.id.myattention_item_content);
			avatarView = (CircleImageView)view.findViewById(R.id.myattention_item_icon);
			typeView = (ImageView)view.findViewById(R.id.myattention_item_type);
		}

		private TextView contentView;
		private CircleImageView avatarView;
		private TextView nameView;
		private ImageView typeView;
	}


	public MyAttentionAdapter(Context context, ArrayList<MainMyAttentionBean> arraylist)
	{
		this.context = context;
		attentions = arraylist;
		dialog = new LoadingDialog(context);
	}

	@Override
	public final int getCount()
	{
		return attentions.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		MyAttentionViewHolder viewholder;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(R.layout.mainmyattention_listview_item, null);
			viewholder = new MyAttentionViewHolder(view);
			// Avatar sizing happens only at inflation: a sixth of the screen width, e.g. 180 px on
			// a 1080 px screen. The context must be an Activity for this cast.
			int k = ScreenUtils.getScreenWidth((Activity)context);
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(k / 6, k / 6);
			viewholder.avatarView.setLayoutParams(layoutparams);
			view.setTag(viewholder);
		} else
		{
			viewholder = (MyAttentionViewHolder)view.getTag();
		}
		viewholder.nameView.setText(((MainMyAttentionBean)attentions.get(i)).getPeopleName());
		// The menu and fan counts are joined with fixed text suffixes into a single line.
		viewholder.contentView.setText((new StringBuilder()).append(((MainMyAttentionBean)attentions.get(i)).getPeopleMenuNum()).append("\u4E2A\u83DC\u8C31/").append(((MainMyAttentionBean)attentions.get(i)).getPeopleFansNum()).append("\u4E2A\u7C89\u4E1D").toString());
		ImageLoader.getInstance().displayImage(((MainMyAttentionBean)attentions.get(i)).getPeopleIcon(), viewholder.avatarView);
		String attentionState = ((MainMyAttentionBean)attentions.get(i)).getIsAttention();
		// Follow states: null, 0 and -1 show icon_friend_no, 1 shows icon_friend_ok, and 2 shows
		// icon_friend_yes. Any other value leaves the ImageView untouched.
		if (attentionState == null || attentionState.equals("0") || attentionState.equals("-1"))
		{
			viewholder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_no));
		} else
		if (attentionState != null && attentionState.equals("1"))
		{
			viewholder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_ok));
		} else
		if (attentionState != null && attentionState.equals("2"))
		{
			viewholder.typeView.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_friend_yes));
		}
		// The listener is rebound on every call so it carries this call's position.
		viewholder.typeView.setOnClickListener(new AttentionClickListener2(this, i));
		return view;
	}

	public final void requestAttention(String s, int i)
	{
		dialog.show();
		// Taken before the request so the reply can choose the new value from the state at tap
		// time; e.g. a row at -1 that gets a follow reply becomes 2.
		attentionState = ((MainMyAttentionBean)attentions.get(i)).getIsAttention();
		String url = UrlsConfig.URL_PUBLIC("attentionUser.asp");
		AttentionResponseListener attentionresponselistener = new AttentionResponseListener(this, i);
		AttentionRequest2 request = new AttentionRequest2(this, url, attentionresponselistener, new AttentionErrorListener2(this), s);
		MyApplication.getInstance();
		MyApplication.getRequestQueue().add(request);
	}

	Context context;
	/**
	 * Last state read by requestAttention. It is shared by all rows, so it reflects only the most
	 * recent request.
	 */
	String attentionState;
	ArrayList<MainMyAttentionBean> attentions;
	LoadingDialog dialog;

}
