/*
 * Overrides the height spec with AT_MOST of a huge size, so ListView measures every row and
 * reports their summed height rather than a scrolling window.
 */
package com.selrirex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List shown unfolded: as tall as all its rows, so it does not scroll itself and can sit inside a
 * scrolling parent or another list's header.
 */
public class ListViewUnfold extends ListView {
	public ListViewUnfold(Context context) {
		super(context);
	}

	public ListViewUnfold(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted by 2 so the size fits below the spec's two mode bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
