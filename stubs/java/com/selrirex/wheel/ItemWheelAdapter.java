package com.selrirex.wheel;

import android.content.Context;

import com.selrirex.bean.Item;

import java.util.List;

/**
 * Stands in for the wheel adapter over area items (bean.Item) kept under com.selrirex.wheel: one
 * item per list entry, shown as its name.
 */
public class ItemWheelAdapter<T extends Item> extends AbstractWheelTextAdapter {
	private final List<T> items;

	public ItemWheelAdapter(Context context, List<T> items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return items.get(index).getName();
	}
}
