package com.selrirex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the spinning progress wheel (materialish-progress style ProgressWheel) copied
 * under com.selrirex.utils: an arc turning round a circle for as long as the view is shown.
 */
public class ProgressWheel extends View {
	private static final float DEGREES_PER_SECOND = 230f;
	private static final float ARC_LENGTH = 270f;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private float progress;
	private long lastTime;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * density);
		// The colour is fixed and XML attributes are not read here, unlike materialish-progress's
		// ProgressWheel, which reads them.
		paint.setColor(0xffff5a5a);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth() / 2;
		float side = Math.min(getWidth(), getHeight());
		bounds.set(inset, inset, side - inset, side - inset);
		long now = SystemClock.uptimeMillis();
		if (lastTime != 0) {
			progress = (progress + (now - lastTime) * DEGREES_PER_SECOND / 1000f) % 360f;
		}
		lastTime = now;
		// The arc is always 270 degrees here, while the library's spinning arc grows and shrinks.
		canvas.drawArc(bounds, progress - 90, ARC_LENGTH, false, paint);
		if (getVisibility() == VISIBLE) {
			postInvalidateOnAnimation();
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
		state.progress = progress;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		WheelSavedState saved = (WheelSavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		progress = saved.progress;
	}

	static class WheelSavedState extends BaseSavedState {
		@SuppressWarnings("unchecked")
		public static final Parcelable.Creator<WheelSavedState> CREATOR = new WheelSavedStateCreator();
		float progress;

		WheelSavedState(Parcelable superState) {
			super(superState);
		}

		WheelSavedState(Parcel in, byte unused) {
			super(in);
			progress = in.readFloat();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeFloat(progress);
		}
	}
}
