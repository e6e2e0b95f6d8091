/*
 * Bottom-anchored picker with an hour wheel over 0 to 23 and a minute wheel over 0 to 59, both set
 * cyclic. Confirming sends the two wheel indices joined by a colon to the callback and closes;
 * cancel closes without a callback. HourWheelListener and MinuteWheelListener set each wheel to
 * the values it reports.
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

public final class TimeSelectDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Package-private so the change listeners can reach the wheels.
     */
    WheelView hourWheel;
    WheelView minuteWheel;
    NumericWheelAdapter hourAdapter;
    NumericWheelAdapter minuteAdapter;
    private StringCallback callback;
    private Context context;
    private Window window = null;

    public TimeSelectDialog(Context context, StringCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_campaign_time);
        window = this.getWindow();
        window.setWindowAnimations(R.style.popupAnimation);
        window.setGravity(Gravity.BOTTOM);
        hourWheel = (WheelView) findViewById(R.id.popuptime_hour);
        minuteWheel = (WheelView) findViewById(R.id.popuptime_minute);

        // The cast requires an Activity context; the window spans the full screen width.
        int w = ScreenUtils.getScreenWidth((Activity) context);
        window.setLayout(w, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        hourWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        minuteWheel.setWheelBackgroundColor(context.getResources().getColor(R.color.transparent));
        hourWheel.applyDefaultStyle();
        minuteWheel.applyDefaultStyle();
        hourWheel.enableCyclic();
        minuteWheel.enableCyclic();

        // The adapters start at 0, so a wheel index equals the hour or minute it shows.
        hourAdapter = new NumericWheelAdapter(this.context, 0, 23);
        minuteAdapter = new NumericWheelAdapter(this.context, 0, 59);

        hourWheel.setViewAdapter(hourAdapter);
        minuteWheel.setViewAdapter(minuteAdapter);

        findViewById(R.id.popuptime_left).setOnClickListener(this);
        findViewById(R.id.popuptime_right).setOnClickListener(this);

        // Only value-change listeners are attached; no scroll listener rejects any time.
        hourWheel.addChangingListener(new HourWheelListener(this));
        minuteWheel.addChangingListener(new MinuteWheelListener(this));

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.popuptime_right:
                // No zero padding: hour 9 and minute 5 give "9:5".
                callback.onString(hourWheel.getCurrentItem() + ":" + minuteWheel.getCurrentItem());
                this.dismiss();
                break;
            case R.id.popuptime_left:
                this.dismiss();
                break;

        }
    }
}
