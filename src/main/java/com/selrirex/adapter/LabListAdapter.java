/*
 * Binds a list of lab topics to item_mylab_topic rows, reusing recycled rows through a holder kept
 * in the view's tag. Each bind fills the title, content, comment, praise and collect counts and
 * the date, then picks the praise and collect icons from the item's flags. getItem and getItemId
 * return placeholders, so callers must read items from the list they passed in.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.LabBean;
import com.selrirex.utils.DateUtils;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class LabListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<LabBean> labs;

	public LabListAdapter(Context context, ArrayList<LabBean> labs) {
		this.context = context;
		this.labs = labs;
	}

	@Override
	public final int getCount() {
		return labs.size();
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
	public final View getView(int position, View view, ViewGroup parent) {
		LabViewHolder holder;
		// A row is inflated and its holder stored as the tag only when no recycled view is given;
		// a recycled view hands back its stored holder, which avoids repeated findViewById.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_mylab_topic, null);
			holder = new LabViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (LabViewHolder) view.getTag();
		}
		holder.contentText.setText(labs.get(position).getLabCommentDetails());
		holder.msgText.setText(labs.get(position).getCommentNum());
		holder.praiseText.setText(labs.get(position).getPraiseNum());
		holder.titleText.setText(labs.get(position).getLabTitle());
		holder.collectText.setText(labs.get(position).getCollectNum());
		// 赞
		if (labs.get(position).getIsPraies() != null
				&& labs.get(position).getIsPraies().equals("1")) {// 赞过
			holder.praiseText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources()
					.getDrawable(R.drawable.icon_praise_lab_yes), null, null,
					null);// 已
		} else {// 没有赞
			holder.praiseText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources()
					.getDrawable(R.drawable.icon_praise_lab_no), null, null,
					null);// 未
		}
		// 收藏
		if (labs.get(position).getIsCollect() != null
				&& labs.get(position).getIsCollect().equals("1")) {// 收藏过
			holder.collectText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.icon_collect_yes),
					null, null, null);// 已
		} else {// 没有收藏
			holder.collectText.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.icon_collect_no),
					null, null, null);// 未
		}
		// The lab date is formatted as year-month-day by DateUtils.formatTime.
		holder.timeText.setText(DateUtils.formatTime(labs.get(position).getLabDate(), "yyyy-MM-dd"));
		return view;
	}

	/**
	 * Caches the six text views of one row, so rebinding a recycled row only sets text and icons.
	 */
	private final class LabViewHolder {
		private TextView timeText, titleText, contentText, praiseText, msgText,
				collectText;

		public LabViewHolder(View view) {
			timeText = (TextView) view.findViewById(R.id.lab_item_time);
			titleText = (TextView) view.findViewById(R.id.lab_item_title);
			contentText = (TextView) view.findViewById(R.id.lab_item_content);
			praiseText = (TextView) view.findViewById(R.id.lab_item_praiseNum);// 赞
			msgText = (TextView) view.findViewById(R.id.lab_item_msgNum);// 评论数
			collectText = (TextView) view.findViewById(R.id.lab_item_collectNum);// 收藏数
		}
	}
}
