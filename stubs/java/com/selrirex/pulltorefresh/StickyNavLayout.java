package com.selrirex.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stands in for the sticky navigation layout copied under com.selrirex.pulltorefresh: a vertical
 * layout of a top part, a navigation bar and a content part. Dragging up scrolls the top part away
 * until the navigation bar reaches the top and sticks there; the content then fills the rest of
 * the view, less the sticky height kept free at the bottom. Dragging down with the content at its
 * start brings the top part back.
 */
public class StickyNavLayout extends LinearLayout {
	private int stickyHeight;
	private int topHeight;
	private float lastY;
	private boolean dragging;
	private final int touchSlop;

	public StickyNavLayout(Context context) {
		this(context, null);
	}

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Height kept free below the content (e.g. for a bar laid over the bottom). */
	public void setStickyHeight(int stickyHeight) {
		this.stickyHeight = stickyHeight;
		requestLayout();
	}

	/** Measures the parts again after their contents changed, keeping the scroll in range. */
	public void initLayout() {
		requestLayout();
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, Math.min(getScrollY(), topHeight));
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int count = getChildCount();
		if (count < 2) {
			return;
		}
		int middle = 0;
		for (int i = 1; i < count - 1; i++) {
			middle += getChildAt(i).getMeasuredHeight();
		}
		View content = getChildAt(count - 1);
		ViewGroup.LayoutParams params = content.getLayoutParams();
		int height = Math.max(getMeasuredHeight() - middle - stickyHeight, 0);
		if (params.height != height) {
			params.height = height;
			content.setLayoutParams(params);
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		topHeight = getChildAt(0).getMeasuredHeight();
		setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		topHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			if (Math.abs(dy) > touchSlop) {
				boolean topShown = getScrollY() < topHeight;
				boolean contentAtStart = getChildCount() == 0 || !canScrollUp(getChildAt(getChildCount() - 1));
				if ((topShown && dy < 0) || (dy > 0 && getScrollY() > 0 && contentAtStart)) {
					dragging = true;
					lastY = ev.getY();
					return true;
				}
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - lastY;
			lastY = event.getY();
			if (!dragging && Math.abs(dy) > 0) {
				dragging = true;
			}
			scrollTo(0, (int) Math.max(0, Math.min(topHeight, getScrollY() - dy)));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return super.onTouchEvent(event);
	}

	private static boolean canScrollUp(View view) {
		if (view.getVisibility() != VISIBLE) {
			return false;
		}
		if (view.canScrollVertically(-1)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (canScrollUp(group.getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
