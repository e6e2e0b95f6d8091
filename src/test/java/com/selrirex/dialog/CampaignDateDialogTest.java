/*
 * Turns the dialog's year, month and day wheels to 29 February of a leap year. It then checks that
 * the confirm button hands the callback that day's local midnight as epoch milliseconds in a
 * string.
 */
package com.selrirex.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.selrirex.AppTest;
import com.selrirex.callback.StringCallback;
import com.yufan.selrirex.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The date dialog's three wheels give the local midnight of the day they are turned to. */
public class CampaignDateDialogTest extends AppTest {
    @Test
    public void wheelsGiveTheChosenDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] got = new String[1];
        CampaignDateDialog dialog = new CampaignDateDialog(activity, new StringCallback() {
            @Override public void onString(String s) { got[0] = s; }
        });
        dialog.show();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Rounding down to a multiple of 4 gives a year that has 29 February for any year from
        // 1901 to 2099; for example, 2026 gives 2024.
        int leap = thisYear - thisYear % 4;
        // Item 100 is taken to be the current year, so stepping back (thisYear - leap) items
        // selects the leap year; for example, 100 - 2 = 98 selects 2024 when the current year is
        // 2026.
        dialog.yearWheel.setCurrentItem(100 - (thisYear - leap));
        dialog.monthWheel.setCurrentItem(1);
        // Month item 1 and day item 28 count from zero, so they are February and the 29th.
        dialog.dayWheel.setCurrentItem(28);
        dialog.findViewById(R.id.popuptime_right).performClick();
        assertEquals(midnight(leap, 29), got[0]);
    }

    static String midnight(int year, int februaryDay) {
        Calendar day = Calendar.getInstance();
        // clear() drops the current time of day, so the value is midnight in the default time
        // zone.
        day.clear();
        day.set(year, Calendar.FEBRUARY, februaryDay);
        return String.valueOf(day.getTimeInMillis());
    }
}
