package com.selrirex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the circle page indicator (ViewPagerIndicator style) copied under
 * com.selrirex.utils: one dot a page of its ViewPager, the current page's dot filled, following
 * the pager as it is swiped.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private ViewPager viewPager;
	private int currentPage;
	private float pageOffset;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		// XML attributes give no style in this stub, unlike ViewPagerIndicator's
		// CirclePageIndicator, which reads its radius, colours and stroke from them.
		super(context, attrs);
		strokePaint.setStyle(Paint.Style.STROKE);
		initStyle();
	}

	/** Dots of 3dp radius, grey pages and a white filled dot. */
	public void initStyle() {
		radius = 3 * getResources().getDisplayMetrics().density;
		strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		pagePaint.setColor(0x88ffffff);
		fillPaint.setColor(0xffffffff);
		strokePaint.setColor(0x00000000);
		requestLayout();
		invalidate();
	}

	public void setViewPager(ViewPager pager) {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		// This stub has no adapter check, unlike the library, which throws IllegalStateException
		// for a pager without an adapter.
		viewPager.addOnPageChangeListener(this);
		currentPage = pager.getCurrentItem();
		refresh();
	}

	/** Reads the pager's page count and current page again. */
	public void refresh() {
		if (viewPager != null) {
			currentPage = viewPager.getCurrentItem();
		}
		requestLayout();
		invalidate();
	}

	public void setPageColor(int color) {
		pagePaint.setColor(color);
		invalidate();
	}

	public void setNormalColor(int color) {
		setPageColor(color);
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setSelectedColor(int color) {
		setFillColor(color);
	}

	public void setStrokeColor(int color) {
		strokePaint.setColor(color);
		invalidate();
	}

	private int getPageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + (count - 1) * radius + 1);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float step = 3 * radius;
		float left = (getWidth() - (count * 2 * radius + (count - 1) * radius)) / 2f + radius;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, radius, pagePaint);
			if (strokePaint.getAlpha() > 0) {
				canvas.drawCircle(left + i * step, cy, radius, strokePaint);
			}
		}
		canvas.drawCircle(left + (currentPage + pageOffset) * step, cy, radius, fillPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		pageOffset = 0;
		invalidate();
	}

	/**
	 * Empty in this stub, unlike the library, which keeps the scroll state and passes it on to its
	 * page change listener.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.currentPage = currentPage;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		currentPage = saved.currentPage;
		requestLayout();
	}

	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		int currentPage;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, byte unused) {
			super(in);
			currentPage = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(currentPage);
		}
	}
}
