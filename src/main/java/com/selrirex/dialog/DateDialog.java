/*
 * Shows a bottom, screen-wide dialog with year, month and day wheels and returns the picked date
 * as epoch milliseconds in a string. The year index is an offset from the current year, the month
 * index equals Calendar.MONTH, and the day index is the day minus one. The Date* listener classes
 * read these package-private fields and call updateDayWheel to keep the day wheel sized for the
 * month and to pull past dates back to today. On confirm the three indices are formatted, parsed
 * and passed to a StringCallback.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.selrirex.callback.StringCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.NumericWheelAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The Class DateDialog is used as a dialog to ask user to input the date, the input information will transfer into
 * timestamp to return.
 */
public final class DateDialog extends AlertDialog implements View.OnClickListener{

	private Window window = null;

	/** The context. */
	private Context context;

	/** The year wheel. */
	WheelView yearWheel;

	/** The month wheel. */
	WheelView monthWheel;

	/** The day wheel. */
	WheelView dayWheel;

	/** The year adapter. */
	private NumericWheelAdapter yearAdapter;

	/** The month adapter. */
	private NumericWheelAdapter monthAdapter;

	/** The calendar. */
	Calendar calendar;

	/** The callback. */
	private StringCallback callback;

	/**
	 * Instantiates a new date dialog.
	 *
	 * @param context
	 *            the context
	 * @param callback
	 *            the callback
	 */
	public DateDialog(Context context, StringCallback callback) {
		super(context);
		this.context = context;

		this.callback = callback;

	}

	/* (non-Javadoc)
	 * @see android.app.AlertDialog#onCreate(android.os.Bundle)
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_campaign_date);

		window = this.getWindow();
		window.setWindowAnimations(R.style.popupAnimation);
		window.setGravity(Gravity.BOTTOM);
		
		yearWheel = (WheelView) findViewById(R.id.popuptime_hour);
		monthWheel = (WheelView) findViewById(R.id.popuptime_minute);
		dayWheel = (WheelView) findViewById(R.id.popuptime_second);

		// The cast requires the constructor's context to be an Activity.
		int width = ScreenUtils.getScreenWidth((Activity) context);

		window.setLayout(width, LayoutParams.WRAP_CONTENT);

		yearWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		monthWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		dayWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));

		yearWheel.applyDefaultStyle();
		monthWheel.applyDefaultStyle();
		dayWheel.applyDefaultStyle();

		// Captured once in onCreate; every listener measures today against this instance, so it
		// does not advance while the dialog is open.
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);

		// Offers 51 years starting with the current one, so index i stands for year + i.
		yearAdapter = new NumericWheelAdapter(context, year, year + 50);
		// The wheel shows months 1 to 12, while its index stays 0-based like Calendar.MONTH.
		monthAdapter = new NumericWheelAdapter(context, 1, 12);
		yearWheel.setViewAdapter(yearAdapter);
		monthWheel.setViewAdapter(monthAdapter);

		findViewById(R.id.popuptime_left).setOnClickListener(
				this);
		findViewById(R.id.popuptime_right).setOnClickListener(
				this);

		monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
		// The day adapter must be sized for the chosen month before the day is moved to today's
		// index, DATE - 1.
		updateDayWheel(yearWheel.getCurrentItem(), monthWheel.getCurrentItem());
		dayWheel.setCurrentItem(calendar.get(Calendar.DATE) - 1);

		// Listeners are attached only after the initial position is set, so that setup runs none
		// of them.
		yearWheel.addScrollingListener(new DateYearWheelListener(this));
		monthWheel.addScrollingListener(new DateMonthWheelListener(this));
		dayWheel.addScrollingListener(new DateDayWheelListener(this));
		yearWheel.addChangingListener(new DateYearScrollListener(this));
		monthWheel.addChangingListener(new DateMonthScrollListener(this));
		dayWheel.addChangingListener(new DateDayScrollListener(this));
	}

	/**
	 * On change month, will notify dayWheel.
	 *
	 * @param year
	 *            the year
	 * @param month
	 *            the month
	 */
	final void updateDayWheel(int year, int month) {
		// year is the year-wheel offset and month is 0-based; e.g. month 1 gives 29 days when
		// curYear is divisible by 4 and 28 otherwise, month 8 gives 30, and month 11 gives 31.
		int curYear = calendar.get(Calendar.YEAR) + year;
		boolean flag = false;
		int viewCount;
		if (month + 1 == 2) {
			flag = (curYear % 4 == 0);
			viewCount = flag ? 29 : 28;
		} else {
			if ((month + 1 == 1) || (month + 1 == 3) || (month + 1 == 5)
					|| (month + 1 == 7) || (month + 1 == 8)
					|| (month + 1 == 10) || (month + 1 == 12)) {
				viewCount = 31;
			} else {
				viewCount = 30;
			}
		}

		// Only the adapter is replaced; callers set the day index themselves afterwards.
		dayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, viewCount));
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.popuptime_left:
			this.dismiss();
			break;
		case R.id.popuptime_right:
			// callback
			String time = (calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem()) + "-"
					+ (monthWheel.getCurrentItem() + 1) + "-" + (dayWheel.getCurrentItem() + 1);
			// The string has no zero padding, e.g. indices 0, 4 and 8 give current-year-5-9, which
			// this pattern still parses to midnight of that day in the default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			try {
				date = sdf.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// The millisecond timestamp is passed as a decimal string, and the dialog closes
			// afterwards.
			callback.onString(c.getTimeInMillis() + "");
			this.dismiss();
			break;
		}
	}
}
