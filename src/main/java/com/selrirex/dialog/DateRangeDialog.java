/*
 * Shows the same bottom three-wheel date picker as DateDialog, but checks the picked day against
 * the constructor's startTime before reporting it. The start* wheels and the calendar field are
 * shared with the DateRange* listeners, which call updateDayWheel to keep the day wheel sized and
 * pull past dates back to today. A pick before startTime, or more than 92 days after it, only
 * shows a toast and leaves the dialog open. Otherwise the epoch milliseconds go to the
 * StringCallback as a string and the dialog closes.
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
import com.selrirex.utils.ToastUtil;
import com.selrirex.wheel.NumericWheelAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class is used as an alert dialog to ask input an end date, which must
 * not be before the given start time nor more than 92 days after it.
 */
public final class DateRangeDialog extends AlertDialog implements View.OnClickListener{

	private Window window = null;

	/** The context. */
	private Context context;

	/** The start year wheel. */
	WheelView startYearWheel;

	/** The start month wheel. */
	WheelView startMonthWheel;

	/** The start day wheel. */
	WheelView startDayWheel;

	/** The year adapter. */
	private NumericWheelAdapter yearAdapter;

	/** The month adapter. */
	private NumericWheelAdapter monthAdapter;

	/** The calendar. */
	Calendar calendar;

	/** The callback. */
	private StringCallback callback;

	/** The start time. */
	private Long startTime;

	/**
	 * Instantiates a new date range dialog.
	 * 
	 * @param context
	 *            the context
	 * @param startTime
	 *            the start time
	 * @param callback
	 *            the callback
	 */
	public DateRangeDialog(Context context, Long startTime,
			StringCallback callback) {
		super(context);
		this.context = context;

		// Compared with epoch milliseconds and unboxed on confirm, so it must not be null.
		this.startTime = startTime;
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
		
		startYearWheel = (WheelView) findViewById(R.id.popuptime_hour);
		startMonthWheel = (WheelView) findViewById(R.id.popuptime_minute);
		startDayWheel = (WheelView) findViewById(R.id.popuptime_second);

		// The cast requires the constructor's context to be an Activity.
		int width = ScreenUtils.getScreenWidth((Activity) context);

		window.setLayout(width, LayoutParams.WRAP_CONTENT);

		startYearWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		startMonthWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
		startDayWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));

		startYearWheel.applyDefaultStyle();
		startMonthWheel.applyDefaultStyle();
		startDayWheel.applyDefaultStyle();

		// Snapshot of today taken once; the listeners compare wheel positions against it.
		calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);

		// Offers 51 years from the current one, so year-wheel index i means year + i.
		yearAdapter = new NumericWheelAdapter(context, year, year + 50);
		monthAdapter = new NumericWheelAdapter(context, 1, 12);
		startYearWheel.setViewAdapter(yearAdapter);
		startMonthWheel.setViewAdapter(monthAdapter);

		findViewById(R.id.popuptime_left).setOnClickListener(
				this);
		findViewById(R.id.popuptime_right).setOnClickListener(
				this);

		startMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
		// The day adapter is sized for the month first, so today's index DATE - 1 fits it.
		updateDayWheel(startYearWheel.getCurrentItem(), startMonthWheel.getCurrentItem());
		startDayWheel.setCurrentItem(calendar.get(Calendar.DATE) - 1);

		// Attached only after the initial position is set, so that setup runs none of them.
		startYearWheel.addScrollingListener(new DateRangeYearWheelListener(this));
		startMonthWheel.addScrollingListener(new DateRangeMonthWheelListener(this));
		startDayWheel.addScrollingListener(new DateRangeDayWheelListener(this));
		startYearWheel.addChangingListener(new DateRangeYearScrollListener(this));
		startMonthWheel.addChangingListener(new MonthWheelListener(this));
		startDayWheel.addChangingListener(new DayWheelListener(this));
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
		// month is 0-based and year is the wheel offset; e.g. month 3 gives 30 days, month 0 gives
		// 31, and month 1 gives 29 only when curYear is divisible by 4.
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

		// Only the adapter changes; callers choose the day index afterwards.
		startDayWheel.setViewAdapter(new NumericWheelAdapter(context, 1, viewCount));
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.popuptime_left:
			this.dismiss();
			break;
		case R.id.popuptime_right:
			// get input information
			String time = (calendar.get(Calendar.YEAR) + startYearWheel.getCurrentItem())
					+ "-" + (startMonthWheel.getCurrentItem() + 1) + "-"
					+ (startDayWheel.getCurrentItem() + 1);
			// The unpadded string, such as current-year-5-9, parses to midnight of that day in the
			// default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			try {
				date = sdf.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			// check validation
			if (c.getTimeInMillis() < startTime) {
				// Reached when the picked midnight is earlier than startTime; the dialog stays
				// open.
				ToastUtil.showToast("结束时间不能小于开始时间~");
			} else {
				// The long literal keeps 86400000 * 92 = 7,948,800,000 from overflowing int; e.g.
				// 93 days after a midnight startTime is refused, while exactly 92 days passes.
				if (c.getTimeInMillis() - startTime > 86400000L * 92) {
					ToastUtil.showToast("不能超过三个月~");
				} else {
					// callback
					callback.onString(c.getTimeInMillis() + "");
					this.dismiss();
				}
			}
			break;
		}
	}

}
