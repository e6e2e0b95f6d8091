/*
 * Binds the user's posted works to rows with a picture, title, content, praise count, date and a
 * status badge. Views are inflated once and cached in a WorksViewHolder kept as the view's tag,
 * and every call rebinds all fields because recycled rows keep the previous row's content. The
 * context must be an Activity for the screen width lookup.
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

import com.selrirex.bean.MyWorksBean;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MyWorksAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<MyWorksBean> works;

	public MyWorksAdapter(Context context, ArrayList<MyWorksBean> works) {
		this.context = context;
		this.works = works;
	}

	@Override
	public int getCount() {
		return works.size();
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
		WorksViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mainmyworks_listview_item, null);
			holder = new WorksViewHolder(convertView);

			// 动态设置图片高度
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			// The picture fills the screen width at 3:2, with the division done first: 1080 gives
			// 1080 x 720, and 1000 gives 1000 x 666.
			RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
					screenWidth, screenWidth / 3 * 2);
			holder.image.setLayoutParams(rp);

			convertView.setTag(holder);
		} else {
			holder = (WorksViewHolder) convertView.getTag();
		}
		holder.praise.setText(works.get(position).getPraiseNum());
		holder.content.setText(works.get(position).getWorksContent());
		// The title comes from getCp_name rather than from a works title field.
		holder.title.setText(works.get(position).getCp_name());
		ImageLoader.getInstance().displayImage(
				works.get(position).getWorksPic(), holder.image);
		// Status "0" shows the draft badge and "1" the examine badge; a null status would throw
		// here.
		if (works.get(position).getWorksStatus().equals("0")) {
			holder.status.setBackgroundResource(R.drawable.icon_draft);
		} else if (works.get(position).getWorksStatus().equals("1")) {
			holder.status.setBackgroundResource(R.drawable.icon_examine);
		} else {
			// Any other status clears the background so a recycled row drops the previous row's
			// badge.
			holder.status.setBackgroundDrawable(null);
		}
		// The date is formatted to day precision.
		holder.time.setText(DateUtils.formatTime(works.get(position).getWorksDate(), "yyyy-MM-dd"));
		return convertView;
	}

	/**
	 * Caches the six child views of one row so getView rebinds them without searching the layout
	 * again.
	 */
	private final class WorksViewHolder {

		private ImageView image;
		private ImageView status;
		private TextView title;
		private TextView content;
		private TextView praise;
		private TextView time;

		public WorksViewHolder(View convertView) {
			this.time = (TextView) convertView
					.findViewById(R.id.mainmyworks_listview_item_time);
			this.title = (TextView) convertView
					.findViewById(R.id.mainmyworks_listview_item_title);
			this.praise = (TextView) convertView
					.findViewById(R.id.mainmyworks_listview_item_praise);
			this.content = (TextView) convertView
					.findViewById(R.id.mainmyworks_listview_item_content);
			this.image = (ImageView) convertView
					.findViewById(R.id.mainmyworks_listview_item_img);
			this.status = (ImageView) convertView
					.findViewById(R.id.mainmyworks_listview_item_status);
		}
	}
}
