/*
 * Shows each CampaignDetailsTopicBean's title in a single gray text row, recycling rows through a
 * holder stored in the view tag. getItem returns null and every id is 0, so callers must index
 * topics themselves.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.CampaignDetailsTopicBean;
import com.yufan.selrirex.R;

import java.util.List;

public final class TopicAdapter extends BaseAdapter {

	private Context context;
	private List<CampaignDetailsTopicBean> topics;
	public TopicAdapter(Context context, List<CampaignDetailsTopicBean> topics){
		this.topics = topics;
		this.context = context;
	}
	
	@Override
	public final int getCount() {
		return topics.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return null;
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder;
		// Only fresh rows are inflated. Recycled rows reuse their holder and just receive the new
		// title.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_textview_gray, null);
			holder = new TopicViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		holder.titleView.setText(topics.get(position).getTopicTitle());
		return convertView;
	}
	private final class TopicViewHolder {
		private TextView titleView;
		public TopicViewHolder(View view) {
			titleView = (TextView) view.findViewById(R.id.tv_item_name);
		}
	}
}
