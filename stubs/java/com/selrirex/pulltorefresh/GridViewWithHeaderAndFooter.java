package com.selrirex.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the grid view with header and footer views (cube-views style
 * GridViewWithHeaderAndFooter) copied under com.selrirex.pulltorefresh: a GridView whose header
 * and footer views each take a whole row above and below the adapter's cells.
 */
public class GridViewWithHeaderAndFooter extends GridView {
	private final List<FixedView> headers = new ArrayList<FixedView>();
	private final List<FixedView> footers = new ArrayList<FixedView>();
	private ListAdapter adapter;
	private final RowAdapter rowAdapter = new RowAdapter();

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void addHeaderView(View view) {
		addHeaderView(view, null, true);
	}

	public void addHeaderView(View view, Object data, boolean selectable) {
		headers.add(new FixedView(view, data, selectable));
		rowAdapter.notifyDataSetChanged();
	}

	public void addFooterView(View view) {
		addFooterView(view, null, true);
	}

	public void addFooterView(View view, Object data, boolean selectable) {
		footers.add(new FixedView(view, data, selectable));
		rowAdapter.notifyDataSetChanged();
	}

	public boolean removeFooterView(View view) {
		for (FixedView fixed : footers) {
			if (fixed.view == view) {
				footers.remove(fixed);
				rowAdapter.notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}

	public int getHeaderViewsCount() {
		return headers.size();
	}

	public int getFooterViewsCount() {
		return footers.size();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(rowAdapter.observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(rowAdapter.observer);
		}
		super.setAdapter(rowAdapter);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	private int columns() {
		return Math.max(getNumColumns(), 1);
	}

	private static final class FixedView {
		final View view;
		final Object data;
		final boolean selectable;

		FixedView(View view, Object data, boolean selectable) {
			this.view = view;
			this.data = data;
			this.selectable = selectable;
		}
	}

	/** A cell that spans the grid's whole width, or an empty cell as tall as the row's view. */
	private final class RowCell extends FrameLayout {
		View rowView;

		RowCell(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth() - GridViewWithHeaderAndFooter.this.getPaddingLeft()
					- GridViewWithHeaderAndFooter.this.getPaddingRight();
			if (getChildCount() > 0) {
				super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			} else {
				int height = rowView == null || rowView.getVisibility() == GONE ? 0 : rowView.getMeasuredHeight();
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
			}
		}
	}

	/** Lays the fixed views and the adapter's cells out in rows: headers, cells, footers. */
	private final class RowAdapter extends BaseAdapter {
		final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		};

		private int adapterCount() {
			return adapter == null ? 0 : adapter.getCount();
		}

		private int paddedCount() {
			int count = adapterCount();
			int cols = columns();
			return (count + cols - 1) / cols * cols;
		}

		@Override
		public int getCount() {
			return (headers.size() + footers.size()) * columns() + paddedCount();
		}

		/** The fixed view at this position, or null for an adapter cell. */
		private FixedView fixedAt(int position) {
			int cols = columns();
			int headerCells = headers.size() * cols;
			if (position < headerCells) {
				return headers.get(position / cols);
			}
			int footerStart = headerCells + paddedCount();
			if (position >= footerStart) {
				return footers.get((position - footerStart) / cols);
			}
			return null;
		}

		private int adapterPosition(int position) {
			return position - headers.size() * columns();
		}

		@Override
		public Object getItem(int position) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				return fixed.data;
			}
			int p = adapterPosition(position);
			return p < adapterCount() ? adapter.getItem(p) : null;
		}

		@Override
		public long getItemId(int position) {
			int p = adapterPosition(position);
			return fixedAt(position) == null && p < adapterCount() ? adapter.getItemId(p) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				return fixed.selectable && position % columns() == 0;
			}
			int p = adapterPosition(position);
			return p < adapterCount() && adapter.isEnabled(p);
		}

		@Override
		public int getViewTypeCount() {
			return (adapter == null ? 1 : adapter.getViewTypeCount()) + 1;
		}

		@Override
		public int getItemViewType(int position) {
			int p = adapterPosition(position);
			if (fixedAt(position) != null || p >= adapterCount()) {
				return IGNORE_ITEM_VIEW_TYPE;
			}
			return adapter.getItemViewType(p);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				RowCell cell = new RowCell(parent.getContext());
				cell.rowView = fixed.view;
				if (position % columns() == 0) {
					if (fixed.view.getParent() instanceof ViewGroup) {
						((ViewGroup) fixed.view.getParent()).removeView(fixed.view);
					}
					cell.addView(fixed.view);
				}
				return cell;
			}
			int p = adapterPosition(position);
			if (p >= adapterCount()) {
				View empty = new View(parent.getContext());
				empty.setVisibility(View.INVISIBLE);
				return empty;
			}
			return adapter.getView(p, convertView, parent);
		}
	}
}
