/*
 * Bottom-anchored year, month and day wheel picker covering the hundred years up to the current
 * year, with no range check on confirm. onCreate takes today's date once, sets the month and day
 * wheels to it and attaches the scroll and value listeners. Confirming turns the three wheel
 * indices into local midnight of the chosen day and passes its epoch milliseconds to the callback
 * as a decimal string before closing.
 */
package com.selrirex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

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

public final class CampaignDateDialog extends AlertDialog implements View.OnClickListener {
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    /**
     * Taken once in onCreate; its year is the base for the year range, for updateDays and for the
     * year read back in onClick.
     */
    Calendar calendar;
    private Context context;
    private StringCallback callback;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private Window window = null;

    public CampaignDateDialog(Context context, StringCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_campaign_date);
        window = this.getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);

        yearWheel = (WheelView) findViewById(R.id.popuptime_hour);
        monthWheel = (WheelView) findViewById(R.id.popuptime_minute);
        dayWheel = (WheelView) findViewById(R.id.popuptime_second);

        // The cast requires an Activity context; the window then spans the full screen width.
        int w = ScreenUtils.getScreenWidth((Activity) context);
        window.setLayout(w, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        yearWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        monthWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        dayWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));

        yearWheel.applyDefaultStyle();
        monthWheel.applyDefaultStyle();
        dayWheel.applyDefaultStyle();
        calendar = Calendar.getInstance();
        int c_year = calendar.get(Calendar.YEAR);

        // The year wheel runs from 100 years back through the current year, so index 0 is the
        // oldest year.
        yearAdapter = new NumericWheelAdapter(context, c_year - 100, c_year);
        monthAdapter = new NumericWheelAdapter(context, 1, 12);

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);

        findViewById(R.id.popuptime_left).setOnClickListener(this);
        findViewById(R.id.popuptime_right).setOnClickListener(this);

        // Calendar.MONTH is zero-based like the wheel index; the adapter labels the months 1 to
        // 12.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // The day adapter is built for the month first so today's day index exists when it is set
        // below.
        updateDays(yearWheel.getCurrentItem(), monthWheel.getCurrentItem());
        dayWheel.setCurrentItem(calendar.get(Calendar.DATE) - 1);

        yearWheel.addScrollingListener(new DateScrollListener(this));
        monthWheel.addScrollingListener(new DatePickerWheelListener(this));
        yearWheel.addChangingListener(new DateYearValueListener(this));
        monthWheel.addChangingListener(new DateMonthValueListener(this));
        dayWheel.addChangingListener(new DateDayValueListener(this));

    }

    /**
     * Sets the day wheel's range for a month index 0 to 11; the leap test adds the given year
     * index to the current calendar year.
     */
    final void updateDays(int year, int month) {
        int c_year = calendar.get(Calendar.YEAR) + year;
        int maxDay = 30;

        switch (month + 1) {
            case 2:
                // Years divisible by 4 get a 29-day February, others 28.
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
                // An index maps back to a year as the current year minus 100 plus the index, so
                // index 100 is the current year; month and day indices get 1 added.
                String afterTime = (calendar.get(Calendar.YEAR) - 100 + yearWheel.getCurrentItem()) + "-" + (monthWheel.getCurrentItem() + 1) + "-" + (dayWheel.getCurrentItem() + 1);
                // Dash-separated numbers parse regardless of padding, giving local midnight of the
                // chosen day.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = format.parse(afterTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Passes epoch milliseconds as a string, without any range check.
                callback.onString("" + cal.getTimeInMillis());
                this.dismiss();
                break;
            case R.id.popuptime_left:
                this.dismiss();
                break;

        }
    }
}
