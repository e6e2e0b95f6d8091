/*
 * RecyclerView adapter that shows hot menus, each as a picture, an author icon and a title, with
 * images loaded through Universal Image Loader. onCreateViewHolder inflates a row, caches its
 * three views in the holder and sizes them from the screen width. onBindViewHolder fills those
 * views for a position. When an item click listener is set, it also attaches a
 * HotMenuClickListener that reports the position.
 */
package com.selrirex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrirex.bean.hotMenu;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class HotMenuAdapter extends RecyclerView.Adapter
{
	public static final class HotMenuViewHolder extends RecyclerView.ViewHolder
	{

		public HotMenuViewHolder(View view)
		{
			super(view);
		}

		private TextView titleView;
		private ImageView imageView;
		private CircleImageView iconView;
	}

	public static interface OnItemClickListener
	{

		public abstract void onItemClick(int i);
	}


	public HotMenuAdapter(Context context, ArrayList<hotMenu> menus)
	{
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.menus = menus;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
	{
		// The holder always comes from onCreateViewHolder, so this cast holds.
		viewholder = (HotMenuViewHolder)viewholder;
		ImageLoader.getInstance().displayImage(((hotMenu)menus.get(i)).getMenuPic(), ((HotMenuViewHolder) (viewholder)).imageView);
		ImageLoader.getInstance().displayImage(((hotMenu)menus.get(i)).getUserIcon(), ((HotMenuViewHolder) (viewholder)).iconView);
		((HotMenuViewHolder) (viewholder)).titleView.setText(((hotMenu)menus.get(i)).getMenuTitle());
		// itemClickListener is package-private and is read at bind time; with none set, no click
		// listener is attached to the row.
		if (itemClickListener != null)
		{
			((HotMenuViewHolder) (viewholder)).itemView.setOnClickListener(new HotMenuClickListener(this, ((HotMenuViewHolder) (viewholder)), i));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
	{
		View view = inflater.inflate(R.layout.homemenu_item, viewgroup, false);
		HotMenuViewHolder holder = new HotMenuViewHolder(view);
		holder.titleView = (TextView)view.findViewById(R.id.homemenu_item_title);
		holder.imageView = (ImageView)view.findViewById(R.id.homemenu_item_img);
		holder.iconView = (CircleImageView)view.findViewById(R.id.homemenu_item_icon);
		// The context must be an Activity for this cast.
		int j = ScreenUtils.getScreenWidth((Activity)context);
		// The picture is square, two thirds of the screen width, with the integer division done
		// first: width 1080 gives 360*2 = 720 px, and width 1000 gives 666.
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(j / 3 * 2, j / 3 * 2);
		holder.imageView.setLayoutParams(layoutparams);
		// The author icon is a tenth of the screen width, e.g. 108 px on a 1080 px screen.
		RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(j / 10, j / 10);
		// Rule 11 with -1 is RelativeLayout ALIGN_PARENT_RIGHT set to TRUE, which pins the icon to
		// the parent's right edge.
		layoutparams1.addRule(11, -1);
		holder.iconView.setLayoutParams(layoutparams1);
		return holder;
	}

	@Override
	public final int getItemCount()
	{
		return menus.size();
	}

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<hotMenu> menus;
	OnItemClickListener itemClickListener;
}
