package com.selrirex.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the wheel picker view (android-wheel style WheelView) copied under
 * com.selrirex.wheel: a vertical wheel of an adapter's texts that is dragged and flung, comes to
 * rest on one item, holds that current item, and tells its listeners when a scroll starts and ends
 * and when the current item changes.
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final long FRAME = 16;

	private AbstractWheelTextAdapter adapter;
	private int currentItem;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean cyclic;
	private int backgroundColor = Color.TRANSPARENT;
	private int textColor;
	private int selectedTextColor;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Pixels the items are moved off their resting place by a drag or fling. */
	private int scrollingOffset;
	private boolean scrollingPerformed;
	private int lastScrollY;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private boolean justifying;

	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final List<ValueChangeListener> changingListeners = new ArrayList<ValueChangeListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyDefaultStyle();
		initBehavior();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		// No data set observer is registered here, unlike android-wheel's WheelView, so later
		// adapter changes do not redraw the wheel on their own.
		this.adapter = adapter;
		int count = getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setAdapter(AbstractWheelTextAdapter adapter) {
		setViewAdapter(adapter);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Out-of-range items wrap round on a cyclic wheel and are ignored otherwise. */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			currentItem = index;
			for (ValueChangeListener listener : new ArrayList<ValueChangeListener>(changingListeners)) {
				listener.onValueChanged(index);
			}
			invalidate();
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addChangingListener(ValueChangeListener listener) {
		changingListeners.add(listener);
	}

	public void setOnValueChangeListener(ValueChangeListener listener) {
		changingListeners.clear();
		changingListeners.add(listener);
	}

	public void setWheelBackgroundColor(int color) {
		backgroundColor = color;
		invalidate();
	}

	public void setWheelBackground(int color) {
		setWheelBackgroundColor(color);
	}

	/** Five visible items, dark grey texts and a black current item. */
	public void applyDefaultStyle() {
		visibleItems = DEFAULT_VISIBLE_ITEMS;
		textColor = 0xff999999;
		selectedTextColor = 0xff333333;
		requestLayout();
		invalidate();
	}

	public void initAppearance() {
		applyDefaultStyle();
	}

	/** Sets up dragging and flinging, stopping any scroll in progress. */
	public void initBehavior() {
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), new WheelGestureListener());
		gestureDetector.setIsLongpressEnabled(false);
		scrollingOffset = 0;
	}

	public void initLayout() {
		requestLayout();
	}

	public void enableCyclic() {
		cyclic = true;
		invalidate();
	}

	private int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int getItemHeight() {
		float size = adapter == null ? 18 : adapter.textSize;
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				getResources().getDisplayMetrics()) * 2.2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(backgroundColor);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		float textSize = itemHeight / 2.2f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? selectedTextColor : textColor);
			float y = centerY + i * itemHeight + scrollingOffset + textSize / 3;
			canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y, paint);
		}
		// This stub marks the middle item with two grey lines, unlike android-wheel's WheelView,
		// which draws a centre drawable and top and bottom shadows.
		paint.setColor(0xffdddddd);
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/** Moves the items by delta pixels, turning whole item heights into a new current item. */
	private void doScroll(int delta) {
		scrollingOffset += delta;
		int itemHeight = getItemHeight();
		int steps = scrollingOffset / itemHeight;
		int target = currentItem - steps;
		int count = getItemsCount();
		if (!cyclic) {
			if (target < 0) {
				steps = currentItem;
				target = 0;
				scrollingOffset = Math.min(scrollingOffset, steps * itemHeight + itemHeight / 2);
			} else if (target >= count) {
				steps = currentItem - count + 1;
				target = count - 1;
				scrollingOffset = Math.max(scrollingOffset, steps * itemHeight - itemHeight / 2);
			}
		}
		scrollingOffset -= steps * itemHeight;
		if (target != currentItem) {
			setCurrentItem(target);
		}
		invalidate();
	}

	private void startScrolling() {
		if (!scrollingPerformed) {
			scrollingPerformed = true;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingStarted();
			}
		}
	}

	/** Scrolls the nearest item into the middle, then reports the end of the scroll. */
	private void justify() {
		int itemHeight = getItemHeight();
		int offset = scrollingOffset;
		if (Math.abs(offset) > itemHeight / 2) {
			offset += offset < 0 ? itemHeight : -itemHeight;
		}
		if (Math.abs(offset) > 1) {
			justifying = true;
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, -offset, 200);
			postDelayed(animation, FRAME);
		} else {
			scrollingOffset = 0;
			invalidate();
			finishScrolling();
		}
	}

	private void finishScrolling() {
		justifying = false;
		if (scrollingPerformed) {
			scrollingPerformed = false;
			for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
				listener.onScrollingFinished(this);
			}
		}
	}

	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			boolean running = scroller.computeScrollOffset();
			int y = scroller.getCurrY();
			doScroll(y - lastScrollY);
			lastScrollY = y;
			if (running && !scroller.isFinished()) {
				postDelayed(this, FRAME);
			} else if (justifying) {
				scrollingOffset = 0;
				invalidate();
				finishScrolling();
			} else {
				justify();
			}
		}
	};

	private final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			if (!scroller.isFinished()) {
				scroller.forceFinished(true);
				removeCallbacks(animation);
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			doScroll((int) -distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			startScrolling();
			justifying = false;
			lastScrollY = 0;
			scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7fffffff / 2, 0x7fffffff / 2);
			postDelayed(animation, FRAME);
			return true;
		}
	}
}
