/*
 * Draws the current section's header over the rows after they are drawn, and keeps one cached
 * header view that is rebuilt only when the top row's section changes. setAdapter decides whether
 * sectioning applies and drops the cache. dispatchDraw asks the adapter for the top row's section
 * and whether the next row is a header, which pushes the pinned one up. Clicks are mapped to a
 * section and an index through the same adapter.
 */
package com.selrirex.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.selrirex.adapter.SectionedAdapter;
import com.selrirex.utils.SectionClickHelper;

/**
 * Sectioned list (SectionedAdapter) whose current section header stays pinned at the top, with the
 * load-more footer and pull-down check of PullableListView.
 */
public class PullablePinnedHeaderListView extends PullableListView {

    /**
     * Null when the adapter is not a SectionedAdapter; then nothing is pinned and section clicks
     * are ignored.
     */
    private SectionedAdapter sectionedAdapter;
    private View pinnedHeader;
    /**
     * Section the cached header was built for; -1 matches no section, so the first draw always
     * builds one.
     */
    private int pinnedSection = -1;

    public PullablePinnedHeaderListView(Context context) {
        super(context);
    }

    public PullablePinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullablePinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Wraps the listener in a PullableListView.OnLoadListener whose loadMore calls onLoad.
     */
    public void setOnLoadListener(final OnLoadListener listener) {
        setOnLoadListener(new PullableListView.OnLoadListener() {
            @Override
            public void loadMore() {
                listener.onLoad();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sectionedAdapter = adapter instanceof SectionedAdapter ? (SectionedAdapter) adapter : null;
        // Dropping the cache keeps a header built by the old adapter from being drawn over the new
        // one.
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    /** Header rows are not reported; an item row gives its section and its index in it. */
    public void setOnItemClickListener(final SectionClickHelper.OnSectionItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's own header views come first; e.g. with one header view, clicked
                // position 3 is adapter row 2.
                int rawPosition = position - getHeaderViewsCount();
                if (sectionedAdapter == null || rawPosition < 0 || rawPosition >= sectionedAdapter.getCount()
                        || sectionedAdapter.isHeaderPosition(rawPosition)) {
                    return;
                }
                listener.onSectionItemClick(sectionedAdapter.sectionForPosition(rawPosition),
                        sectionedAdapter.positionInSection(rawPosition));
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Negative while one of the list's header views is the top child, and then nothing is
        // pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (sectionedAdapter == null || first < 0 || first >= sectionedAdapter.getCount() || getChildCount() == 0) {
            return;
        }
        int section = sectionedAdapter.sectionForPosition(first);
        if (pinnedHeader == null || section != pinnedSection) {
            pinnedHeader = sectionedAdapter.getHeaderView(section, pinnedHeader);
            pinnedSection = section;
            // Measured at the list's exact width and its own natural height, then laid out at the
            // top edge.
            pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedHeader.layout(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
        }
        // The next section's header pushes the pinned one up as it arrives.
        float offset = 0;
        View next = getChildAt(1);
        // e.g. a 40 px pinned header and a next header at top 25 give offset -15, so only its
        // lower 25 px show.
        if (next != null && first + 1 < sectionedAdapter.getCount() && sectionedAdapter.isHeaderPosition(first + 1)
                && next.getTop() < pinnedHeader.getMeasuredHeight()) {
            offset = next.getTop() - pinnedHeader.getMeasuredHeight();
        }
        // Saving and restoring keeps the translation from shifting anything drawn later.
        canvas.save();
        canvas.translate(0, offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
