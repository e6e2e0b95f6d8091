/*
 * Feeds a list or grid in one of two modes, chosen by the constructor: material rows that show a
 * name and weight from a menuMaterial array, or select cells built from SelectBean items. Neither
 * field is reassigned after construction, so each adapter keeps one mode and recycled views always
 * come from that mode's layout. getView checks selects first and hands those cells to selectView,
 * while material rows use a ViewHolder cached in the view tag.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrirex.bean.SelectBean;
import com.selrirex.bean.menuMaterial;
import com.yufan.selrirex.R;

import java.util.ArrayList;

public final class MaterialAdapter extends BaseAdapter {

	private menuMaterial[] materials;
	
	private Context context;

	/** SelectActivity's chosen materials: a grid of pictures with names, cell 0 the search cell. */
	private ArrayList<SelectBean> selects;

	public MaterialAdapter(Context context,
			menuMaterial[] materials) {
		super();
		this.context = context;
		this.materials = materials;
	}

	public MaterialAdapter(Context context, ArrayList<SelectBean> selects) {
		this.context = context;
		this.selects = selects;
	}

	@Override
	public int getCount() {
		// The count uses the same mode test as getView: a non-null selects list wins, and
		// otherwise the array length is used.
		return selects != null ? selects.size() : materials.length;
	}

	/**
	 * getItem and getItemId carry no data here, because rows are built straight from the fields by
	 * position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (selects != null) {
			return selectView(selects.get(position), convertView);
		}
		final ViewHolder holder;
		// The row is inflated with a null parent, so the layout params on the XML root are not
		// applied.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.recipematerial_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameView.setText(materials[position].getMaterialName());
		holder.weightView.setText(materials[position].getMaterialWeight());

		return convertView;
	}

	/** A cell of the chosen materials: the picture ("0" for the search cell), the name, and "删除" once marked. */
	private View selectView(SelectBean bean, View convertView) {
		// Select cells keep no holder, so both child views are looked up again on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.select_gridview_item, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.select_item_image);
		TextView name = (TextView) convertView.findViewById(R.id.select_item_name);
		if (bean.getMaterialPic().equals("0")) {
			image.setImageResource(R.drawable.icon_add);
		} else {
			ImageLoader.getInstance().displayImage(bean.getMaterialPic(), image);
		}
		name.setText(bean.getIsDelete() ? bean.getName() + " 删除" : bean.getName());
		return convertView;
	}

	static final class ViewHolder {
		private TextView nameView;
		private TextView weightView;
		

		public ViewHolder(View view) {
			nameView = (TextView) view
					.findViewById(R.id.RecipeMaterial_item_Name);
			weightView = (TextView) view
					.findViewById(R.id.RecipeMaterial_item_weight);
		}

	}

}
