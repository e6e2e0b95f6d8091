package com.selrirex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Stands in for the reveal layout (a button-like layout with a touch ripple) copied under
 * com.selrirex.utils: a layout that is clicked like a button, a touch spreading a light circle
 * from the finger until it covers the view.
 */
public class RevealLayout extends LinearLayout {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float touchX, touchY, radius;
	private boolean revealing;

	public RevealLayout(Context context) {
		this(context, null);
	}

	public RevealLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setColor(0x33ffffff);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
			touchX = event.getX();
			touchY = event.getY();
			radius = 0;
			revealing = true;
			invalidate();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (revealing) {
			float full = (float) Math.hypot(getWidth(), getHeight());
			canvas.drawCircle(touchX, touchY, radius, paint);
			radius += full / 10;
			if (radius < full) {
				postInvalidateDelayed(16);
			} else {
				revealing = false;
				postInvalidate();
			}
		}
	}
}
