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
 * Stands in for the underline page indicator (ViewPagerIndicator style) copied under
 * com.selrirex.utils: a line under the current page's share of the width that follows its
 * ViewPager as it is swiped, fading out after a pause when fades are on. It hands page changes on
 * to the listener set on it.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private static final int FADE_DELAY = 300;
	private static final int FADE_LENGTH = 400;
	private static final int FADE_FRAME = 30;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	boolean fades = true;
	/** Alpha taken off at each fade frame. */
	int fadeBy;
	final Runnable fadeRunnable = new IndicatorFadeRunnable(this);
	private final Runnable startFade = new IndicatorRedrawRunnable(this);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private float positionOffset;

	public UnderlinePageIndicator(Context context) {
		this(context, null);
	}

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// XML attributes are not read in this stub, unlike ViewPagerIndicator's
		// UnderlinePageIndicator, which takes its colour, fades and fade timings from them.
		paint.setColor(0xff33b5e5);
		fadeBy = 0xff / (FADE_LENGTH / FADE_FRAME);
	}

	public void setFades(boolean fades) {
		if (fades != this.fades) {
			this.fades = fades;
			removeCallbacks(startFade);
			removeCallbacks(fadeRunnable);
			if (fades) {
				postDelayed(startFade, FADE_DELAY);
			} else {
				paint.setAlpha(0xff);
			}
			invalidate();
		}
	}

	public void setSelectedColor(int color) {
		int alpha = paint.getAlpha();
		paint.setColor(color);
		paint.setAlpha(fades ? alpha : 0xff);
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
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		this.positionOffset = positionOffset;
		if (fades) {
			removeCallbacks(startFade);
			removeCallbacks(fadeRunnable);
			paint.setAlpha(0xff);
			if (positionOffset == 0) {
				postDelayed(startFade, FADE_DELAY);
			}
		}
		invalidate();
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		positionOffset = 0;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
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
		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator2();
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
