/*
 * Shows an array of classifyList entries as grid cells, each a mainclassify_gridview_item whose
 * title is the entry's name. getCount follows the array length, and getView reuses a recycled cell
 * through the ClassifyViewHolder kept in its tag, inflating a new cell only when none is passed.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.classifyList;
import com.yufan.selrirex.R;

public final class ClassifyAdapter extends BaseAdapter {
	private Context context;
	private classifyList[] classifies;
	
	public ClassifyAdapter(Context paramContext, classifyList[] paramArrayOfclassifyList) {
		this.context = paramContext;
		this.classifies = paramArrayOfclassifyList;
	}

	private final class ClassifyViewHolder {
		private TextView titleView;

		public ClassifyViewHolder(View paramView) {
			titleView = ((TextView) paramView.findViewById(R.id.mainclassify_item_gridview_title));
		}
	}

	public final int getCount() {
		return this.classifies.length;
	}

	public final Object getItem(int paramInt) {
		return null;
	}

	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ClassifyAdapter.ClassifyViewHolder localClassifyViewHolder;
		View localView;
		// Only a null convertView triggers inflation; the new holder is tagged on the view so
		// later recycling finds it.
		if (paramView == null) {
			localView = LayoutInflater.from(this.context).inflate(
					R.layout.mainclassify_gridview_item, null);
			localClassifyViewHolder = new ClassifyAdapter.ClassifyViewHolder(
					localView);
			localView.setTag(localClassifyViewHolder);
		} else {
			localClassifyViewHolder = (ClassifyAdapter.ClassifyViewHolder) paramView
					.getTag();
			localView = paramView;
		}
		// The title is rewritten on every call because a recycled cell still holds the previous
		// entry's name.
		localClassifyViewHolder.titleView
				.setText(this.classifies[paramInt].getName());
		return localView;
	}
}
