/*
 * Builds an expandable list in which each Integer item is a section index that picks a
 * MainClassifyBean. The title row shows the bean's name, an icon and an open or close arrow, and
 * the content row shows its sub-classifications in a grid. Binding a title records its arrow view
 * by section and installs a ClassifyExpandListener, so expand events can swap the icon later. Grid
 * clicks go through ClassifyItemClickListener.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.bean.MainClassifyBean;
import com.selrirex.utils.DrawableResolver;
import com.selrirex.utils.NoScrollGridView;
import com.nhaarman.listviewanimations.MyAnimatorListener;
import com.nhaarman.listviewanimations.itemmanipulation.ExpandableListItemAdapter;
import com.yufan.selrirex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClassifyExpandableAdapter extends
		ExpandableListItemAdapter<Integer> {
	/**
	 * Holds the latest arrow ImageView bound for each section; ClassifyExpandListener reads it,
	 * and it is overwritten whenever a title row is rebound.
	 */
	Map<Integer, View> views = new HashMap<Integer, View>();
	Context context;
	/**
	 * Indexed by section, so it needs an entry for every section the items list produces.
	 */
	ArrayList<MainClassifyBean> classifyBeans;

	public ClassifyExpandableAdapter(Context context, List<Integer> items,
			ArrayList<MainClassifyBean> classifyBeans,
			MyAnimatorListener myAnimatorListener) {
		super(context, items, myAnimatorListener);
		this.context = context;
		this.classifyBeans = classifyBeans;
	}

	@Override
	public final View getContentView(int section, View convertView,
			ViewGroup parent) {
		ContentViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classify_content_item, null);
			viewHolder = new ContentViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContentViewHolder) convertView.getTag();
		}

		// A new grid adapter and click listener are made on each bind, recycled rows included, so
		// the grid always shows and opens the current section.
		viewHolder.gridView.setAdapter(new ClassifyAdapter(context,
				classifyBeans.get(section).getClassifyList()));
		viewHolder.gridView
				.setOnItemClickListener(new ClassifyItemClickListener(this,section));

		return convertView;
	}

	@Override
	public final void toggle(int section) {
		super.toggle(section);
	}

	@Override
	public final View getTitleView(final int section, View convertView,
			ViewGroup parent) {
		TitleViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.classify_title_item, null);
			viewHolder = new TitleViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TitleViewHolder) convertView.getTag();
		}

		viewHolder.titleText.setText(classifyBeans.get(section)
				.getClassifyName());
		// The tag lets ClassifyExpandListener tell whether this arrow still belongs to the section
		// it was stored under.
		viewHolder.animView.setTag(section);
		views.put(section, viewHolder.animView);
		// The icon is looked up by name, e.g. classify id 12 gives "classify_12". Any failure,
		// such as no drawable by that name, clears the icon so a reused row does not keep another
		// section's icon.
		try {
			viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
					.getDrawable(
							DrawableResolver.getDrawableId(context,
									"classify_"
											+ classifyBeans.get(section)
													.getClassifyId())), null,
					null, null);
		} catch (Exception e) {
			viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		setExpandCollapseListener(new ClassifyExpandListener(this));
		// Recycled rows keep their old arrow, so it is reset here from the adapter's expanded
		// state.
		if (isExpanded(section)) {
			viewHolder.animView
					.setBackgroundResource(R.drawable.icon_close_gray);
		} else {
			viewHolder.animView
					.setBackgroundResource(R.drawable.icon_open_gray);
		}
		return convertView;
	}

	final class TitleViewHolder {
		private TextView titleText;
		private ImageView animView;

		public TitleViewHolder(View view) {
			titleText = (TextView) view
					.findViewById(R.id.classify_title_item_title);
			animView = (ImageView) view
					.findViewById(R.id.classify_title_item_anim);
		}
	}

	final class ContentViewHolder {
		private NoScrollGridView gridView;

		public ContentViewHolder(View view) {
			gridView = (NoScrollGridView) view
					.findViewById(R.id.classify_content_item_gridview);
		}
	}
}
