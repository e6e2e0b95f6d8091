/*
 * Sets up three numeric wheels in onCreate, each with its own adapter and value-change listener.
 * The right button turns the selected indices into minute, second and total-second strings for the
 * OnTimeSetListener and then dismisses; the left button dismisses without reporting. The wheels
 * and adapters are package-visible, so the listener classes in this package can reach them.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.NumericWheelAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

/**
 * Picker anchored to the bottom of the screen with hour, minute and second wheels. Pressing the
 * right button reports the chosen time to an OnTimeSetListener.
 */
public class TimerDialog extends AlertDialog implements View.OnClickListener {
	NumericWheelAdapter hourAdapter;
	NumericWheelAdapter minuteAdapter;
	NumericWheelAdapter secondAdapter;
	private Context context;
	private Window window;
	/**
	 * Supplied by the constructor and never null-checked; the right button calls it directly.
	 */
	private OnTimeSetListener listener;
	WheelView hourWheel;
	WheelView minuteWheel;
	WheelView secondWheel;
	
	/**
	 * Runs when the dialog is first shown. The wheel and adapter fields stay null until then, so
	 * nothing may touch them before that point.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.popup_time);
		window = getWindow();
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		hourWheel = (WheelView) this.findViewById(R.id.popuptime_hour);
		minuteWheel = (WheelView) this.findViewById(R.id.popuptime_minute);
		secondWheel = (WheelView) this.findViewById(R.id.popuptime_second);
		// The context must be an Activity, or this cast throws. The window is made as wide as the
		// screen.
		int width = ScreenUtils.getScreenWidth((Activity) context);
		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		hourWheel.setWheelBackground(context.getResources().getColor(R.color.transparent));
		minuteWheel.setWheelBackground(context.getResources().getColor(R.color.transparent));
		secondWheel.setWheelBackground(context.getResources().getColor(R.color.transparent));
		hourWheel.initAppearance();
		minuteWheel.initAppearance();
		secondWheel.initAppearance();
		hourWheel.initBehavior();
		minuteWheel.initBehavior();
		secondWheel.initBehavior();
		// Hours run 0–23, minutes and seconds 0–59. Every range starts at 0, so a wheel's item
		// index equals its value.
		hourAdapter = new NumericWheelAdapter(context, 0, 23);
		minuteAdapter = new NumericWheelAdapter(context, 0, 59);
		secondAdapter = new NumericWheelAdapter(context, 0, 59);
		hourWheel.setAdapter(hourAdapter);
		minuteWheel.setAdapter(minuteAdapter);
		secondWheel.setAdapter(secondAdapter);
		this.findViewById(R.id.popuptime_left).setOnClickListener(this);
		this.findViewById(R.id.popuptime_right).setOnClickListener(this);
		// Each listener is given this dialog; what it does with the wheels is defined in its own
		// class.
		hourWheel.setOnValueChangeListener(new HourWheelListener2(this));
		minuteWheel.setOnValueChangeListener(new MinuteWheelListener2(this));
		secondWheel.setOnValueChangeListener(new SecondWheelListener(this));
	}

	/**
	 * Clicks from any other view id fall through the switch and leave the dialog open.
	 */
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.popuptime_left:
			this.dismiss();
			break;
		case R.id.popuptime_right:
			// Hours are folded into minutes. For example, 1 h 30 min 15 s reports minute "90",
			// second "15" and total "5415" (90 × 60 + 15).
			int minute = hourWheel.getCurrentItem() * 60 + minuteWheel.getCurrentItem();
			int second = secondWheel.getCurrentItem();
			// With all three wheels at 0, the listener still gets called and receives "0", "0" and
			// "0".
			listener.onTimeSet("" + minute, "" + second, "" + (minute * 60 + second));
			this.dismiss();
			break;
		}
	}

	/**
	 * Because it is protected, code outside this package constructs it only through a subclass
	 * such as TimePickerDialog. The context is kept for the Activity cast and the resource lookups
	 * in onCreate.
	 */
	protected TimerDialog(Context context, OnTimeSetListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
	}

	/**
	 * All values are decimal strings. minute can exceed 59 because it includes the hours.
	 */
	public interface OnTimeSetListener {
		void onTimeSet(String minute, String second, String totalSeconds);
	}
}
