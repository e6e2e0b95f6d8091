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

import com.selrirex.bean.MessageNotificationBean;
import com.selrirex.imageview.CircleImageView;
import com.selrirex.utils.DateUtils;
import com.selrirex.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * List adapter for message notifications. Each inflated row keeps one ViewHolder in its tag, and
 * later rows reuse it.
 */
public final class MessageNotificationAdapter extends BaseAdapter {

	// ----------------自定义变量----------------
	private Context context;
	private List<MessageNotificationBean> notifications;
	private String sysDate;
	// ----------------自定义变量----------------

	public MessageNotificationAdapter(Context context, List<MessageNotificationBean> notifications) {
		this.context = context;
		this.notifications = notifications;
	}

	@Override
	public int getCount() {
		return notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mainmessage_notification_listview_item, null);
			viewHolder = new ViewHolder(convertView);
			// The icon is a square one sixth of the screen width, e.g. 1080 px wide gives 180 x
			// 180. This runs only when a row is first inflated, and the cast needs context to be
			// an Activity.
			int screenWidth = ScreenUtils.getScreenWidth((Activity) context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 6, screenWidth / 6);
			viewHolder.icon.setLayoutParams(params);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		sysDate = notifications.get(position).getSysDate();
		// Only a non-null, non-empty date is formatted, as year-month-day.
		if(sysDate!=null&&!sysDate.equals("")){
			viewHolder.time.setText(DateUtils.formatTime(sysDate, "yyyy-MM-dd"));
		}
		viewHolder.content.setText(notifications.get(position).getContent());
		// "0" marks the notification unread and shows the new marker. Any other value hides it
		// with INVISIBLE, which keeps its space in the layout.
		if(notifications.get(position).getIsRead().equals("0")){
			viewHolder.isNew.setVisibility(View.VISIBLE);
		}else{
			viewHolder.isNew.setVisibility(View.INVISIBLE);
		}
		if(notifications.get(position).getTargetIcon().equals("")){
			ImageLoader.getInstance().displayImage("drawable://2130837808", viewHolder.icon);
		}else{
			ImageLoader.getInstance().displayImage(notifications.get(position).getTargetIcon(), viewHolder.icon);
		}
		
		return convertView;
	}

	// ----------------定义操作类----------------
	final class ViewHolder {
		private TextView time;
		private TextView content;
		private CircleImageView icon;
		private ImageView isNew;

		public ViewHolder(View view) {
			time = (TextView) view.findViewById(R.id.messagenotification_item_time);
			content = (TextView) view.findViewById(R.id.messagenotification_item_content);
			icon = (CircleImageView) view.findViewById(R.id.messagenotification_item_icon);
			isNew = (ImageView) view.findViewById(R.id.messagenotification_item_isNew);
		}
	}
	// ----------------定义操作类----------------
}
