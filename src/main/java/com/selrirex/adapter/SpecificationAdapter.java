/*
 * Shows each product specification group as its name above a flow of option buttons built from the
 * group's children. Each child's type sets its look: "1" is drawn filled red with white text, "0"
 * is outlined with title_color_gray text, and anything else is outlined with time_color_gray text
 * and ignores taps. Taps change the types in the shared beans, report an empty string to the
 * StringCallback, and redraw the list.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.SpecificationBean;
import com.selrirex.bean.SpecificationChildBean;
import com.selrirex.callback.StringCallback;
import com.selrirex.utils.FlowLayout;
import com.yufan.selrirex.R;

import java.util.List;

/**
 * @描述：产品规格的适配器
 *
 */
public final class SpecificationAdapter extends BaseAdapter {
	private List<SpecificationBean> specifications;
	/**
	 * children and childCount are scratch values for the row being bound, and every getView
	 * overwrites them. Click listeners keep their own list reference instead of reading this
	 * field.
	 */
	private List<SpecificationChildBean> children;
	private StringCallback listener;
	private Context context;
	private int childCount;

	public SpecificationAdapter(Context context,
			List<SpecificationBean> specifications,StringCallback listener) {
		this.specifications = specifications;
		this.context = context;
		this.listener=listener;
	}

	@Override
	public final int getCount() {
		return specifications.size();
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		SpecificationViewHolder holder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_listview_specification, null);
			holder = new SpecificationViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SpecificationViewHolder) convertView.getTag();
		}
		holder.nameText.setText(specifications.get(position).getName());
		children = specifications.get(position).getList();
		childCount = children.size();
		//由于复用了，所以先把flowLayout中原有的TextView移除。
		holder.flowLayout.removeAllViews();
		for (int i = 0; i < childCount; i++) {
			// Inflated against the flow layout with attachToRoot false, so the button gets that
			// layout's params and is added explicitly below.
			TextView button = (TextView) LayoutInflater.from(context).inflate(
					R.layout.item_button_specification, holder.flowLayout,
					false);
			button.setText(children.get(i).getName());

			// The listener keeps this group's list and the index, so a tap updates the right bean
			// even after later rows have overwritten the fields.
			button.setOnClickListener(new SpecificationItemClickListener(children, i));

			holder.flowLayout.addView(button);
			// Only exact "1" and "0" have their own styles; for example "2" falls to the last
			// branch.
			if (children.get(i).getType().equals("1")) {
				button.setBackgroundResource(R.drawable.item_around_red);
				button.setTextColor(context.getResources().getColor(
						R.color.white));
			} else if (children.get(i).getType().equals("0")) {
				button.setBackgroundResource(R.drawable.item_around_line);
				button.setTextColor(context.getResources().getColor(
						R.color.title_color_gray));
			} else {
				button.setBackgroundResource(R.drawable.item_around_line);
				button.setTextColor(context.getResources().getColor(
						R.color.time_color_gray));
			}
		}

		return convertView;
	}

	private final class SpecificationViewHolder {
		private TextView nameText;
		private FlowLayout flowLayout;

		public SpecificationViewHolder(View contentView) {
			nameText = (TextView) contentView
					.findViewById(R.id.specification_item_tv_name);
			flowLayout = (FlowLayout) contentView
					.findViewById(R.id.specification_item_flowLayout);
		}
	}

	private final class SpecificationItemClickListener implements View.OnClickListener {
		private List<SpecificationChildBean> children;
		private int index;

		public SpecificationItemClickListener(
				List<SpecificationChildBean> children, int index) {
			this.children = children;
			this.index = index;
		}

		@Override
		public final void onClick(View v) {
			// Single choice within a group: every child, including ones with other types, is reset
			// to "0" before the tapped one becomes "1". For example, types [1,0,2] with index 1
			// tapped become [0,1,0].
			if (children.get(index).getType().equals("0")) {
				for (int j = 0; j < children.size(); j++) {
					children.get(j).setType("0");
				}
				children.get(index).setType("1");
				// The empty string carries no data; it only reports that this tap changed a type.
				listener.onString("");
				SpecificationAdapter.this.notifyDataSetChanged();
			} else if (children.get(index).getType().equals("1")) {
				children.get(index).setType("0");
				listener.onString("");
				SpecificationAdapter.this.notifyDataSetChanged();
			} 

		}
	}
}
