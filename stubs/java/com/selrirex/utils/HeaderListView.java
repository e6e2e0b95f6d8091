package com.selrirex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stands in for the pinned-header list view (PinnedHeaderListView style) copied under
 * com.selrirex.utils: a list over a section adapter that keeps the header of the section at its
 * top pinned there, the next header pushing it up as it arrives.
 */
public class HeaderListView extends ListView implements AbsListView.OnScrollListener {
	private SectionHeaderAdapter sectionAdapter;
	private OnScrollListener scrollListener;
	private View header;
	private int headerSection = -1;
	private int headerOffset;

	public HeaderListView(Context context) {
		this(context, null);
	}

	public HeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		sectionAdapter = adapter instanceof SectionHeaderAdapter ? (SectionHeaderAdapter) adapter : null;
		header = null;
		headerSection = -1;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		int position = firstVisibleItem - getHeaderViewsCount();
		int count = sectionAdapter == null ? 0 : ((ListAdapter) sectionAdapter).getCount();
		if (position < 0 || position >= count || getWidth() == 0) {
			header = null;
			return;
		}
		int section = sectionAdapter.sectionForPosition(position);
		header = sectionAdapter.getHeaderView(section, headerSection == section ? header : null);
		headerSection = section;
		header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		headerOffset = 0;
		View next = getChildAt(1);
		if (position + 1 < count && sectionAdapter.isHeaderPosition(position + 1) && next != null
				&& next.getTop() < header.getMeasuredHeight()) {
			headerOffset = next.getTop() - header.getMeasuredHeight();
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (header != null) {
			canvas.save();
			canvas.translate(0, headerOffset);
			header.draw(canvas);
			canvas.restore();
		}
	}

	/** The adapter's list without the list view's own header and footer views. */
	static ListAdapter unwrap(ListAdapter adapter) {
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	public interface SectionHeaderAdapter {
		View getHeaderView(int section, View convertView);

		int getHeaderViewType();

		boolean isHeaderPosition(int position);

		int sectionForPosition(int position);
	}
}
