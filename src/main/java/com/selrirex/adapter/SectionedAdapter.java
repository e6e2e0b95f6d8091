/*
 * Flattens sections of items into one list, with a header row before each section. Subclasses
 * supply only the section count, the item counts and the views. getCount, sectionForPosition,
 * positionInSection and isHeaderPosition each walk the sections, adding an item count plus one
 * header per section. The counts and the per-position answers are memoized in sparse arrays. Both
 * notify methods clear every cache before telling observers, so a subclass must call one of them
 * whenever its data changes, or stale positions are returned.
 */
package com.selrirex.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrirex.utils.HeaderListView;

public abstract class SectionedAdapter extends BaseAdapter implements HeaderListView.SectionHeaderAdapter {
	
	/**
	 * The section and index caches are keyed by flat position; the count cache is keyed by
	 * section.
	 */
	private SparseArray<Integer> sectionCache = new SparseArray<Integer>();
	private SparseArray<Integer> itemIndexCache = new SparseArray<Integer>();
	private SparseArray<Integer> itemCountCache = new SparseArray<Integer>();
	
	/**
	 * Both types are 0, so headers report type 1 and items type 0, which fits getViewTypeCount of
	 * 2.
	 */
	private static int headerViewType = 0;
	private static int itemViewType = 0;
	
	/**
	 * A value of -1 marks the count as not yet computed.
	 */
	private int cachedCount = -1;
	private int cachedSectionCount = -1;
	
	@Override
	public void notifyDataSetChanged() {
		this.sectionCache.clear();
		this.itemIndexCache.clear();
		this.itemCountCache.clear();
		this.cachedCount = -1;
		this.cachedSectionCount = -1;
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		this.sectionCache.clear();
		this.itemIndexCache.clear();
		this.itemCountCache.clear();
		this.cachedCount = -1;
		this.cachedSectionCount = -1;
		super.notifyDataSetInvalidated();
	}
	
	private int cachedItemCountInSection(int section) {
		Integer cached = this.itemCountCache.get(section);
		int result;
		if (cached != null) {
			result = cached.intValue();
		} else {
			result = getItemCountInSection(section);
			this.itemCountCache.put(section, result);
		}
		return result;
	}
	
	private int getSectionCountCached() {
	    if (this.cachedSectionCount >= 0) {
	      return this.cachedSectionCount;
	    }
	    this.cachedSectionCount = getSectionCount();
	    return this.cachedSectionCount;
	}
	
	@Override
	public final int getCount() {
		if (this.cachedCount >= 0) {
			return this.cachedCount;
		}
		int result = 0;
		
	    int i = 0;
	    while (i < getSectionCountCached()) {
	    	// Each section adds its items plus one header row, so sections of 2 and 3 items give 3
	    	// + 4 = 7 rows.
	    	result += cachedItemCountInSection(i) + 1;
	    	i++;
	    }
	    
		this.cachedCount = result;
	    return this.cachedCount;
	}
	
	@Override
	public final Object getItem(int position) {
		// This only resolves and caches the position; no item object is returned.
		sectionForPosition(position);
		positionInSection(position);
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		sectionForPosition(position);
		positionInSection(position);
		return 0L;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int section = sectionForPosition(position);
		// A position is a header when it equals a section's starting offset; otherwise the index
		// within the section selects the item view.
		return this.isHeaderPosition(position)
				? getHeaderView(section, convertView)
				: getItemView(section, positionInSection(position), convertView);
	}
	
	@Override
	public final int getItemViewType(int position) {
		if (this.isHeaderPosition(position)) {
			sectionForPosition(position);
			// Separate types for headers and items keep ListView from handing a header view to an
			// item row, or an item view to a header row.
			return getHeaderViewType() + 1;
		}
		sectionForPosition(position);
		positionInSection(position);
		return itemViewType;
	}
	
	@Override
	public final int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public final int sectionForPosition(int position) {
		Integer cached = this.sectionCache.get(position);
		int section;
		if (cached == null) {
			section = 0;
			int offset = 0;
			// With sections of 2 and 3 items, section 0 spans positions 0–2 and section 1 spans
			// 3–6, so position 4 returns 1. A position past the end falls through, returns 0 and
			// is not cached.
			for (int i = 0; i < getSectionCountCached(); i++) {
				int size = offset + cachedItemCountInSection(i) + 1;
				if ((position >= offset) && (position < size)) {
					this.sectionCache.put(position, Integer.valueOf(i));
					return i;
				}
				offset = size;
			}
		} else {
			section = cached.intValue();
		}
		return section;
	}

	public final int positionInSection(int position) {
		int result;
		Integer cached = this.itemIndexCache.get(position);
		if (cached == null) {
			result = 0;
			int offset = 0;
			for (int i = 0; i < getSectionCountCached(); i++) {
			  int size = offset + cachedItemCountInSection(i) + 1;
			  if ((position >= offset) && (position < size)) {
			    // Subtracting the header slot numbers the first item 0 and the header -1. With
			    // sizes 2 and 3, position 4 gives 4 - 3 - 1 = 0.
			    result = position - offset - 1;
			    this.itemIndexCache.put(position, Integer.valueOf(result));
			    return result;
			  }
			  offset = size;
			}
		} else {
			result = cached.intValue();
		}
		return result;
	}
	
	@Override
	public final boolean isHeaderPosition(int position) {
		boolean result = false;
		int s = 0;
		int offset = 0;
		// The result is not cached, so each call walks the sections again. The loop stops once the
		// offset passes the position; with sizes 2 and 3, position 3 matches offset 3 and is a
		// header.
		while (s < getSectionCountCached()) {
			if (position == offset) {
				result = true;
				break;
			}
			if (position < offset) {
				break;
			}
			offset += cachedItemCountInSection(s) + 1;
			s++;
		}
		return result;
	}
	
	@Override
	public final int getHeaderViewType() {
		return headerViewType;
	}
	
	/**
	 * The section count is cached after the first call until a notify method clears it.
	 */
	public abstract int getSectionCount();
	
	public abstract int getItemCountInSection(int section);
	
	public abstract View getItemView(int section, int position, View convertView);

	@Override
	public abstract View getHeaderView(int section, View convertView);
}
