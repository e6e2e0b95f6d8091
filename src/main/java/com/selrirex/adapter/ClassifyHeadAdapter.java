/*
 * Binds an array of classifyList entries to rows that show each entry's name with a left-hand
 * icon. The icon comes from a switch that matches the numeric id against a fixed set of ids, each
 * mapped to its own drawable; any other id gets no icon.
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

public final class ClassifyHeadAdapter extends BaseAdapter {
	private Context context;
	private classifyList[] classifies;

	public ClassifyHeadAdapter(Context context, classifyList[] classifies) {
		this.context = context;
		this.classifies = classifies;
	}

	@Override
	public final int getCount() {
		return classifies.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * The icon set by the switch is left-side only; the top, right and bottom drawables are passed
	 * as null in every case.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HeadViewHolder viewHolder;
		// Rows are inflated once and reused; the holder stored as the tag carries the text view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classify_headview_item, null);
			viewHolder = new HeadViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HeadViewHolder) convertView.getTag();
		}

		viewHolder.title.setText(classifies[position].getName());
		// Ids arrive as strings and are parsed to int, so each must be a decimal number or
		// parseInt throws NumberFormatException, which nothing here catches. Example: id "1209"
		// matches its case and shows classify_1209, while "1265" falls to the default.
		switch (Integer.parseInt(classifies[position].getId())) {
		case 1206:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1206),
					null, null, null);
			break;

		case 1207:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1207),
					null, null, null);
			break;

		case 1208:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1208),
					null, null, null);
			break;

		case 1209:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1209),
					null, null, null);
			break;

		case 1210:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1210),
					null, null, null);
			break;

		case 1211:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1211),
					null, null, null);
			break;

		case 1212:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1212),
					null, null, null);
			break;

		case 1264:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1264),
					null, null, null);
			break;

		case 1266:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1266),
					null, null, null);
			break;

		case 1267:
			viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.classify_1267),
					null, null, null);
			break;

		default:
			// Clearing the drawable is needed because convertView may be a recycled row still
			// showing the previous entry's icon.
			viewHolder.title
					.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
							null);
			break;
		}
		return convertView;
	}

	/**
	 * Holds the title TextView so recycled rows skip findViewById.
	 */
	static final class HeadViewHolder {
		private TextView title;

		public HeadViewHolder(View view) {
			title = (TextView) view
					.findViewById(R.id.classify_headview_item_title);
		}
	}
}
