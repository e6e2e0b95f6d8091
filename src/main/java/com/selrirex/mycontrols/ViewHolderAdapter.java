/*
 * Provides a list adapter over a List<T> in which every row uses one layout id. getView gets or
 * reuses a ViewHolder and then calls the subclass's convert to bind the item at that position. The
 * list is held by reference, so it must not be changed without telling the adapter.
 */
package com.selrirex.mycontrols;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 *  封装好了 ListView 的 getView()
 */
public abstract class ViewHolderAdapter<T> extends BaseAdapter{

	public Context context;
	
	protected List<T> items;
	
	protected LayoutInflater inflater;
	
	private int layoutId;
	
	public ViewHolderAdapter(Context context,List<T> items,int layoutId){
		this.context=context;
		this.inflater=LayoutInflater.from(context);
		this.items=items;
		this.layoutId=layoutId;
	}
	
	public int getCount() {
		return items.size();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position serves as the id, so ids are not stable when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, layoutId, position);
		convert(viewHolder, getItem(position));
		return viewHolder.getRootView();
	}
	
	/**
	 * Called for both new and recycled rows, so it must set every view it touches to avoid showing
	 * state left from an earlier item.
	 */
	public abstract void convert(ViewHolder holder,T item);

}
