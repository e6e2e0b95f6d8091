/*
 * Binds a list of AddMaterialBean entries to rows that show each entry's name and num values.
 * Recycled rows are reused through a holder kept in the view tag. The adapter holds the caller's
 * list reference directly, so callers either change that list and refresh, or swap it through
 * setItems, which also triggers a redraw.
 */
package com.selrirex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrirex.bean.AddMaterialBean;
import com.yufan.selrirex.R;

import java.util.ArrayList;

/**
 * 发布菜谱-添加材料的adapter
 *
 */
public final class AddMaterialAdapter2 extends BaseAdapter {
	
	private Context context;
	private ArrayList<AddMaterialBean> items;
	/**
	 * Keeps the caller's list reference, which must be non-null because getCount reads its size.
	 */
	public AddMaterialAdapter2(Context context, ArrayList<AddMaterialBean> items){
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so they shift when entries are inserted or removed.
		return position;
	}
	/**
	 * Replaces the backing list and asks attached views to rebind, so the old list is no longer
	 * read.
	 */
	public final void setItems(ArrayList<AddMaterialBean> s) {
		this.items = s;
		notifyDataSetChanged();
	}
	@Override
	public final View getView(int position, View viewItem, ViewGroup viewGroup) {
		AddMaterialViewHolder holder ;
		// Only a fresh row is inflated and searched for its TextViews. A recycled row carries its
		// holder in the tag, and both texts are rewritten on every bind.
		if(viewItem == null){
			viewItem = LayoutInflater.from(context).inflate(R.layout.addmenu_head_item, null);
			holder = new AddMaterialViewHolder(viewItem);
			viewItem.setTag(holder);
		}else{
			holder = (AddMaterialViewHolder) viewItem.getTag();
		}
		holder.nameView.setText(items.get(position).getName());
		holder.numView.setText(items.get(position).getNum());
		return viewItem;
	}
	final class AddMaterialViewHolder {
		private TextView nameView;
		private TextView numView;
		
		public AddMaterialViewHolder(View view) {
			nameView = (TextView) view.findViewById(R.id.addmenu_head_item_name);
			numView = (TextView) view.findViewById(R.id.addmenu_head_item_num);
		}
	}
}
