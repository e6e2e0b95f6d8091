/*
 * On touch down it asks its parents not to intercept, so the strip keeps the gesture. Once a move
 * runs more vertically than sideways from the down point, it lets them intercept so the outer list
 * scrolls.
 */
package com.selrirex.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal strip of cards inside a vertical list: while it is dragged sideways it keeps the
 * list around it from taking the touch, so the strip scrolls instead of the list.
 */
public class MyRecyclerView extends RecyclerView {
	private float downX, downY;

	public MyRecyclerView(Context context) {
		super(context);
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// e.g. 5 px sideways and 12 px down gives 12 > 5, so the parent may take over.
			if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
