/*
 * Bottom-anchored year, month and day wheel picker whose years run from the year of startTime to
 * the year of endTime, both given as epoch seconds in decimal strings. onCreate builds the wheels,
 * points month and day at today and attaches the scroll listeners, which read startYear, calendar
 * and the wheels directly to keep the pick from falling before today. Confirming parses the wheels
 * into local midnight of the chosen day and, if it lies between the start day's midnight and
 * endTime, passes its epoch milliseconds to the callback as a string and closes; otherwise a toast
 * is shown and the dialog stays open.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.selrirex.callback.StringCallback;
import com.selrirex.utils.ScreenUtils;
import com.selrirex.wheel.NumericWheelAdapter;
import com.selrirex.wheel.WheelView;
import com.yufan.selrirex.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BoundedCampaignDateDialog extends AlertDialog implements View.OnClickListener {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    Context context;
    /**
     * Current moment taken in onCreate; the scroll listeners treat it as today, so it must be set
     * before any wheel scrolls.
     */
    Calendar calendar;
    private StringCallback callback;
    private String startTime;
    private String endTime;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private Window window = null;
    /**
     * Year of startTime; year wheel index i stands for startYear + i.
     */
    int startYear;

    public BoundedCampaignDateDialog(Context context, String startTime, String endTime, StringCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_campaign_date);
        window = this.getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);

        Calendar calendar1 = Calendar.getInstance();
        // Seconds are scaled to milliseconds; a non-numeric string throws NumberFormatException
        // here.
        calendar1.setTimeInMillis(Long.parseLong(startTime) * 1000);
        startYear = calendar1.get(Calendar.YEAR);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(Long.parseLong(endTime) * 1000);

        yearWheel = (WheelView) findViewById(R.id.popuptime_hour);
        monthWheel = (WheelView) findViewById(R.id.popuptime_minute);
        dayWheel = (WheelView) findViewById(R.id.popuptime_second);

        // The cast requires the dialog's context to be an Activity.
        int w = ScreenUtils.getScreenWidth((Activity) context);
        window.setLayout(w, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        yearWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        monthWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        dayWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));

        yearWheel.applyDefaultStyle();
        monthWheel.applyDefaultStyle();
        dayWheel.applyDefaultStyle();
        this.calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        // Year entries are built from the start time's year to the end time's year.
        yearAdapter = new NumericWheelAdapter(context, calendar1.get(Calendar.YEAR), calendar2.get(Calendar.YEAR));
        monthAdapter = new NumericWheelAdapter(context, 1, 12);

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);

        findViewById(R.id.popuptime_left).setOnClickListener(this);
        findViewById(R.id.popuptime_right).setOnClickListener(this);

        // The month index is zero-based, matching Calendar.MONTH, while the adapter shows 1 to 12.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day adapter must exist for the chosen month before the day index is set on the next
        // line.
        updateDays(yearWheel.getCurrentItem(), monthWheel.getCurrentItem());
        // The day index is the date minus one because the day adapter starts at 1.
        dayWheel.setCurrentItem(calendar.get(Calendar.DATE) - 1);

        yearWheel.addScrollingListener(new YearScrollListener(this));
        monthWheel.addScrollingListener(new MonthScrollListener(this));
        dayWheel.addScrollingListener(new DayScrollListener(this));
        yearWheel.addChangingListener(new YearValueListener(this));
        monthWheel.addChangingListener(new MonthValueListener(this));
        dayWheel.addChangingListener(new DayValueListener(this));

    }

    /**
     * Rebuilds the day wheel's adapter for a year wheel index and a zero-based month index; the
     * scroll listeners call it whenever month or year moves.
     */
    final void updateDays(int year, int month) {
        // year is the year wheel's index, added to the start year.
        int c_year = startYear + year;
        int maxDay = 30;

        switch (month + 1) {
            case 2:
                // February gets 29 days when the year divides by 4, else 28.
                maxDay = c_year % 4 == 0 ? 29 : 28;
                break;
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
        }

        dayWheel.setViewAdapter(new NumericWheelAdapter(this.context, 1, maxDay));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.popuptime_right:
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(Long.parseLong(startTime) * 1000);
                // Left-to-right evaluation adds the year and the index as integers before any
                // string is built. Example: start year Y, indices 1, 2, 14 give "Y+1-3-15".
                String selectedTime = startCalendar.get(Calendar.YEAR) + yearWheel.getCurrentItem() + "-" + (monthWheel.getCurrentItem() + 1) + "-" + (dayWheel.getCurrentItem() + 1);
                // SimpleDateFormat ignores field width when parsing dash-separated numbers, so
                // unpadded values such as 3 and 15 parse; the result is local midnight of that
                // day.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = format.parse(selectedTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Inclusive range in milliseconds, compared against local midnight. The start
                // bound is the start day's local midnight, so the start day itself is accepted.
                startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                startCalendar.set(Calendar.MINUTE, 0);
                startCalendar.set(Calendar.SECOND, 0);
                startCalendar.set(Calendar.MILLISECOND, 0);
                // The upper bound is the exact endTime instant, not the end of its day.
                if (startCalendar.getTimeInMillis() <= calendar.getTimeInMillis() && calendar.getTimeInMillis() <= Long.parseLong(endTime) * 1000) {
                    // Returns milliseconds, though the inputs were seconds.
                    this.callback.onString("" + calendar.getTimeInMillis());
                    this.dismiss();
                } else {
                    // Out of range: the dialog stays open for another pick.
                    Toast.makeText(context, "请选择正确的活动时间~", 500).show();
                }
                break;
            // Cancel closes without calling the callback.
            case R.id.popuptime_left:
                this.dismiss();
                break;

        }
    }
}
